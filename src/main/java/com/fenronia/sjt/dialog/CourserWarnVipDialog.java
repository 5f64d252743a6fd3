/*
 * Centred dialog at 85% width with a bounce-in from the top, offering two buttons. btn1 just
 * closes it; btn_join calls the optional OnItemJoinClickCallBack and then closes it.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class CourserWarnVipDialog extends com.flyco.dialog.widget.base.BaseDialog<CourserWarnVipDialog> {
    public CourserWarnVipDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_warn_collage_course, null);
        inflate.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        inflate.findViewById(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. With no callback set, the button only closes
                // the dialog.
                if(mCallBack!=null){
                    mCallBack.onJoin();
                }
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    public interface OnItemJoinClickCallBack {
        void onJoin();
    }

    /**
     * Public and also settable through setmCallBack; null is allowed and simply skips the
     * callback.
     */
    public OnItemJoinClickCallBack mCallBack;

    public void setmCallBack(OnItemJoinClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

}
