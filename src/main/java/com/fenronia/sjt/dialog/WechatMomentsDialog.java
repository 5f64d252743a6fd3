/*
 * Flyco dialog built in onCreateView from dialog_wechat_moments. Cancel only dismisses; the share
 * button dismisses and then calls the listener given to the constructor.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 分享到朋友圈后免费观看：分享按钮交给 OnShareClickListener。
 */
public class WechatMomentsDialog extends BaseDialog<WechatMomentsDialog> {

    /**
     * May be null, in which case the share button only closes the dialog.
     */
    private OnShareClickListener onShareClickListener;

    public WechatMomentsDialog(Context context, OnShareClickListener onShareClickListener) {
        super(context);
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new BounceTopEnter());
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(mContext, R.layout.dialog_wechat_moments, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Checked at click time, so a null listener never throws here.
                if (onShareClickListener != null) {
                    onShareClickListener.share();
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Single callback run after the dialog has been dismissed. It takes no arguments, so the
     * caller must hold any state the share needs.
     */
    public interface OnShareClickListener {
        void share();
    }
}
