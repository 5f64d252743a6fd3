/*
 * Centred popup prompting the user to open the Wx service, with close, don't-remind and open-now
 * buttons. Each button dismisses the popup and reports an operation code to the OnDismissListener:
 * 0 for close and 1 for the other two, with open-now also launching OpenWxServiceActivity.
 * delayShow posts show() to the main looper 800 ms later and skips it if the hosting activity is
 * finishing.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenronia.sjt.R;
import com.fenronia.sjt.module.wx_service.OpenWxServiceActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class OpenWxServiceWarnDialog extends BaseDialog<OpenWxServiceWarnDialog> implements View.OnClickListener {

    private OnDismissListener onDismissListener;

    /**
     * Bound to the main looper so the delayed show runs on the UI thread whichever thread calls
     * delayShow.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public OpenWxServiceWarnDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_open_wx_service_warn, null);
        inflate.findViewById(R.id.tv_no_remind).setOnClickListener(this);
        inflate.findViewById(R.id.tv_now_open).setOnClickListener(this);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Back key and outside taps cannot close it, so the user leaves only through the three
        // buttons, each of which reports an operation.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_close) { //关闭
            dismiss();
            if (onDismissListener != null)onDismissListener.onDismiss(0);
        } else if (id == R.id.tv_no_remind) { //不在提醒
            dismiss();
            if (onDismissListener != null)onDismissListener.onDismiss(1);
        } else if (id == R.id.tv_now_open) { //立即开启
            dismiss();
            // The listener hears 1 before the activity is launched.
            if (onDismissListener != null)onDismissListener.onDismiss(1);
            OpenWxServiceActivity.newInstance(mContext);
        }
    }

    /**
     * 延时显示
     */
    public void delayShow() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast requires mContext to be an Activity; any other Context throws
                // ClassCastException when the delay fires.
                if (!((Activity)mContext).isFinishing()) {
                    show();
                }
            }
        },800);
    }

    /**
     * 设置关闭监听
     * @param onDismissListener
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener{
        void onDismiss(int operation); //0-关闭，1-不在提醒或立即开启
    }

}
