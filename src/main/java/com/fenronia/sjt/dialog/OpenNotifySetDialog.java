/*
 * Same flyco dialog pattern as the login prompt. onCreateView sizes, animates and inflates
 * dialog_open_notify_set, wires cancel to dismiss, and wires the open button to dismiss and then
 * hand the context to CommonUtil.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.CommonUtil;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 提醒开启通知：去开启打开本应用的系统设置页。
 */
public class OpenNotifySetDialog extends BaseDialog<OpenNotifySetDialog> {

    public OpenNotifySetDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // 80% of the screen width, entering with a bounce from the top.
        widthScale(0.8f);
        showAnim(new BounceTopEnter());
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(mContext, R.layout.dialog_open_notify_set, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog closes before settings open, so it is gone when the user returns.
        inflate.findViewById(R.id.tv_now_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CommonUtil.showInstalledAppDetails(mContext);
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
