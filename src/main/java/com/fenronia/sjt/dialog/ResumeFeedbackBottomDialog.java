/*
 * Shows a bottom sheet that asks the user to pick one of three resume feedback options and reports
 * the pick through a callback. The constructor flag decides whether the middle option row can be
 * seen. Tapping a row stores its index in chooseItem and swaps the three radio images so only that
 * row stands out. The confirm button will not proceed until a row has been picked; it then passes
 * the index to the registered FeedbackListener and closes the sheet.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ResumeFeedbackBottomDialog extends BottomBaseDialog<ResumeFeedbackBottomDialog> {
    private FeedbackListener feedbackListener;
    /**
     * Read in onCreateView to show or hide the ll_need_chat row, which is index 1.
     */
    private boolean isChat;
    public ResumeFeedbackBottomDialog(Context context, boolean isChat) {
        super(context);
        this.isChat=isChat;
    }

    /**
     * -1 means nothing is picked yet; 0, 1 and 2 stand for ll_interview, ll_need_chat and
     * ll_no_fit. The value holds until another row is tapped.
     */
    private int chooseItem = -1;
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_resume_feedback, null);
        inflate.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        final  ImageView imv1 = (ImageView) inflate.findViewById(R.id.imv_radio1);
        final  ImageView imv2 = (ImageView) inflate.findViewById(R.id.imv_radio2);
        final  ImageView imv3 = (ImageView) inflate.findViewById(R.id.imv_radio3);
        // When isChat is false the row is GONE and cannot be tapped, so only 0 or 2 can reach the
        // listener.
        if (isChat) {
            inflate.findViewById(R.id.ll_need_chat).setVisibility(View.VISIBLE);
        }else{
            inflate.findViewById(R.id.ll_need_chat).setVisibility(View.GONE);
        }

        inflate.findViewById(R.id.ll_interview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row handler sets its own index, gives its radio ic_buycurri_pay3 and gives
                // the other two ic_buycurri_pay2, so exactly one radio differs.
                chooseItem=0;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            }
        });
        inflate.findViewById(R.id.ll_need_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseItem=1;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            }
        });
        inflate.findViewById(R.id.ll_no_fit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseItem=2;
                imv1.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv2.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                imv3.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
            }
        });

        inflate.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While chooseItem is still -1, a toast asks for a selection and the sheet stays
                // open.
                if (chooseItem<0){
                    ToastUtils.showBottomToast("请选择列表项");
                    return;
                }
                // With no listener set, the choice is dropped but the sheet still closes.
                if (feedbackListener!=null) {
                    feedbackListener.onFeedbackListener(chooseItem);
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Receives the chosen index, which is 0, 1 or 2.
     */
    public interface FeedbackListener{
        void  onFeedbackListener(int index);
    }
}
