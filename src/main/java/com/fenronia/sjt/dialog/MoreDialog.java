/*
 * Builds a pop-up menu of order actions and forwards taps to a listener supplied by the caller.
 * Which rows are visible depends on an order status code, a host flag and two booleans. A
 * constructor stores those values and creates the Dialog. showDialog then inflates the layout,
 * shows or hides each row for the status, registers this object as the click handler of each row's
 * text view, and shows the dialog. onClick maps the tapped view id to one listener method and
 * passes the Dialog along, so the listener decides whether to dismiss it; hideDialog dismisses it
 * from outside.
 */
package com.fenronia.sjt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;

public class MoreDialog implements View.OnClickListener{
    /**
     * Created once per instance in the constructor and reused by every showDialog call, which
     * replaces its content view.
     */
    Dialog dialog;
    /**
     * Set by showDialog; until then onClick ignores taps.
     */
    MoreItemClickListner moreItemClickListner;

    Context context;
    /**
     * When true, showDialog hides the see-result row before the status switch runs. For statuses
     * 6, 10 and 12 with isResult true, the switch makes that row visible again.
     */
    boolean isListEnter = false;
    /**
     * Consulted only for statuses 6, 10 and 12, where it decides whether the see-result row is
     * shown.
     */
    boolean isResult = false;
    /**
     * Order status code that showDialog switches on. Values other than 1, 2, 3, 5, 6, 7, 9, 10 and
     * 12 leave every row at its layout default, apart from the isListEnter hide.
     */
    int status = 0;
    /**
     * Compared only with 1, and only for status 3, where it decides whether the pay row is shown.
     */
    int isHost = 0;

    /**
     * Callbacks for the ten menu rows. Each receives the underlying Dialog so the implementer can
     * dismiss it, because this class does not dismiss on tap.
     */
    public interface MoreItemClickListner {
        void confirm(Dialog dialog);

        void cancel(Dialog dialog);

        void pay(Dialog dialog);

        void comment(Dialog dialog);

        void seeResult(Dialog dialog);

        void reStart(Dialog dialog);

        void termination(Dialog dialog);

        void openMember(Dialog dialog);

        void change(Dialog dialog);

        void stop(Dialog dialog);
    }

    /**
     * Leaves isListEnter and isResult false, so no listed status shows the see-result row.
     */
    public MoreDialog(Context context,int status,int isHost) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
        this.status = status;
        this.isHost = isHost;
    }

    /**
     * Works like the three-argument form but can also hide the see-result row; isResult stays
     * false.
     */
    public MoreDialog(Context context,int status,int isHost,boolean isListEnter) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
        this.status = status;
        this.isHost = isHost;
        this.isListEnter = isListEnter;
    }

    /**
     * The only constructor that can set isResult, which is needed for the see-result row to appear
     * under statuses 6, 10 and 12.
     */
    public MoreDialog(Context context,int status,int isHost,boolean isListEnter,boolean isResult) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
        this.status = status;
        this.isHost = isHost;
        this.isListEnter = isListEnter;
        this.isResult = isResult;
    }

//status;//状态  ORDER_STATE_WAITCONFIRM = 1, ORDER_STATE_UNPAY = 2,ORDER_STATE_PUNDING = 3,ORDER_STATE_DEPOSITPAY = 5,ORDER_STATE_DEALING = 6,ORDER_STATE_OVER = 7,
//    ORDER_STATE_UNCOMMENT = 9,ORDER_STATE_COMMENTED = 10,ORDER_STATE_REFUNDING = 12,
    public void showDialog(MoreItemClickListner moreItemClickListner) {
        this.moreItemClickListner = moreItemClickListner;
        // A fresh view is inflated on every call, so visibility set by an earlier call does not
        // carry over.
        View view = View.inflate(context, R.layout.dialog_more, null);
        TextView tv_change = (TextView) view.findViewById(R.id.tv_change);
        TextView tv_stop = (TextView) view.findViewById(R.id.tv_stop);
        TextView tv_termination = (TextView) view.findViewById(R.id.tv_termination);
        TextView tv_openMember = (TextView) view.findViewById(R.id.tv_openMember);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        TextView tv_seeResult = (TextView) view.findViewById(R.id.tv_seeResult);
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        TextView tv_reStart = (TextView) view.findViewById(R.id.tv_reStart);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);


        RelativeLayout rl_change = (RelativeLayout) view.findViewById(R.id.rl_change);
        RelativeLayout rl_stop = (RelativeLayout) view.findViewById(R.id.rl_stop);
        RelativeLayout rl_termination = (RelativeLayout) view.findViewById(R.id.rl_termination);
        RelativeLayout rl_openMember = (RelativeLayout) view.findViewById(R.id.rl_openMember);
        RelativeLayout rl_confirm = (RelativeLayout) view.findViewById(R.id.rl_confirm);
        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        RelativeLayout rl_seeResult = (RelativeLayout) view.findViewById(R.id.rl_seeResult);
        RelativeLayout rl_reStart = (RelativeLayout) view.findViewById(R.id.rl_reStart);
        // This runs before the switch. For the listed statuses the switch then sets this row
        // again, to hidden or, for 6, 10 and 12 with isResult true, to visible.
        if (isListEnter) rl_seeResult.setVisibility(View.GONE);
        RelativeLayout rl_pay = (RelativeLayout) view.findViewById(R.id.rl_pay);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);


        // Clicks are registered on the text views, not on the RelativeLayout rows, which is why
        // onClick switches on the tv_ ids.
        tv_change.setOnClickListener(this);
        tv_stop.setOnClickListener(this);
        tv_termination.setOnClickListener(this);
        tv_openMember.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_seeResult.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        tv_reStart.setOnClickListener(this);
        // Every listed case keeps the cancel row visible and hides both the change and the
        // open-member rows.
        switch (status){
            // Statuses 1 and 2 produce the same menu: confirm plus cancel.
            case 1:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.VISIBLE);
                rl_comment.setVisibility(View.GONE);
                rl_pay.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.VISIBLE);
                rl_comment.setVisibility(View.GONE);
                rl_pay.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            case 3:
                // For status 3, pay appears only when isHost is exactly 1; any other value,
                // including 0, hides it.
                rl_pay.setVisibility(isHost==1?View.VISIBLE:View.GONE);
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            // Status 7 offers restart plus cancel.
            case 7:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.GONE);
                rl_pay.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.VISIBLE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            // Status 6 offers stop and termination, plus see-result when isResult is true.
            case 6:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.VISIBLE);
                rl_termination.setVisibility(View.VISIBLE);
                rl_openMember.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.GONE);
                rl_pay.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                if (isResult){
                    rl_seeResult.setVisibility(View.VISIBLE);
                }else {
                    rl_seeResult.setVisibility(View.GONE);
                }
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            // Unlike status 3, status 5 shows pay whatever isHost is.
            case 5:
                rl_pay.setVisibility(View.VISIBLE);
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            // Status 9 offers comment plus cancel; see-result stays hidden even when isResult is
            // true.
            case 9:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_openMember.setVisibility(View.GONE);
                rl_seeResult.setVisibility(View.GONE);
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.VISIBLE);
                rl_pay.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                break;
            // Statuses 12 and 10 produce the same menu: comment, cancel, and see-result when
            // isResult is true.
            case 12:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                if (isResult){
                    rl_seeResult.setVisibility(View.VISIBLE);
                }else {
                    rl_seeResult.setVisibility(View.GONE);
                }
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.VISIBLE);
                rl_pay.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                rl_openMember.setVisibility(View.GONE);
                break;
            case 10:
                rl_change.setVisibility(View.GONE);
                rl_stop.setVisibility(View.GONE);
                rl_termination.setVisibility(View.GONE);
                rl_reStart.setVisibility(View.GONE);
                if (isResult){
                    rl_seeResult.setVisibility(View.VISIBLE);
                }else {
                    rl_seeResult.setVisibility(View.GONE);
                }
                rl_confirm.setVisibility(View.GONE);
                rl_comment.setVisibility(View.VISIBLE);
                rl_pay.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                rl_openMember.setVisibility(View.GONE);
                break;
        }

        // The content must be set before show; a second showDialog call replaces the previous view
        // with the newly inflated one.
        dialog.setContentView(view);
        dialog.show();
    }

    public void setNull(){

    }

    public void hideDialog() {
        // The guard makes a call while the dialog is not on screen do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before showDialog has stored a listener, or after a null listener was
        // passed, are dropped.
        if (moreItemClickListner==null)return;
        // Ids of rows set to GONE never reach this switch, because views that are gone receive no
        // taps.
        switch (view.getId()){
            case R.id.tv_cancel:
                moreItemClickListner.cancel(dialog);
                break;
            case R.id.tv_confirm:
                moreItemClickListner.confirm(dialog);
                break;
            case R.id.tv_comment:
                moreItemClickListner.comment(dialog);
                break;
            case R.id.tv_pay:
                moreItemClickListner.pay(dialog);
                break;
            case R.id.tv_seeResult:
                moreItemClickListner.seeResult(dialog);
                break;
            case R.id.tv_reStart:
                moreItemClickListner.reStart(dialog);
                break;
            case R.id.tv_termination:
                moreItemClickListner.termination(dialog);
                break;
            case R.id.tv_openMember:
                moreItemClickListner.openMember(dialog);
                break;
            case R.id.tv_change:
                moreItemClickListner.change(dialog);
                break;
            case R.id.tv_stop:
                moreItemClickListner.stop(dialog);
                break;
        }
    }
}
