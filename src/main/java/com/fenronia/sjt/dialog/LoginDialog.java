/*
 * Flyco dialog: onCreateView sets the width, entry animation and outside-touch cancel, then
 * inflates dialog_login and wires two buttons. setUiBeforShow has nothing left to do.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 未登录提示：去登录打开短信登录页（登录后回到原页面），取消只关闭。
 */
public class LoginDialog extends BaseDialog<LoginDialog> {

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Width is 0.8 of the screen width.
        widthScale(0.8f);
        showAnim(new BounceTopEnter());
        // Touching outside closes it, the same as cancel.
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(mContext, R.layout.dialog_login, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone when the user comes back from login.
                dismiss();
                SmsLoginActivity.newInstance(mContext, false);
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
