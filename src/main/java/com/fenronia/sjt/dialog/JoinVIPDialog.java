/*
 * Centred dialog at 80% width that can be closed by the back key or a tap outside. It offers
 * either a phone call to a fixed service number through CallDialog, or the membership flow in
 * CommonUtil.openMember. Each button closes the dialog after starting its action.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.CommonUtil;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class JoinVIPDialog extends com.flyco.dialog.widget.base.BaseDialog<JoinVIPDialog> {
    public JoinVIPDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new BounceTopEnter());
        // Cancel behaviour is set here in onCreateView, since setUiBeforShow is left empty.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        View inflate = View.inflate(mContext, R.layout.dialog_join_vip, null);

        inflate.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CallDialog.showDialg(mContext, "", "400-555-0100");
                dismiss();
            }
        });

        inflate.findViewById(R.id.btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.openMember(mContext);
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }
}
