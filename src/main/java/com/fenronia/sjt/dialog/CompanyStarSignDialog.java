/*
 * Centred dialog at 85% of the screen width, with a bounce-in from the top and BounceTopRightOut
 * on exit. It closes by its close image, the back key or a tap outside. Showing it through
 * showDialog, and closing it through the close image, both happen only when the stored context is
 * an Activity that is not finishing.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;

/**
 * 打开明星认证的弹窗
 */
public class CompanyStarSignDialog extends com.flyco.dialog.widget.base.BaseDialog<StarSignExplainDialog> implements View.OnClickListener {

    /**
     * The dialog's own copy of the constructor's context, used for inflating and for the Activity
     * checks in showDialog and onClick.
     */
    private Context mContext;

    public CompanyStarSignDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_company_star_sign, null);
        ImageView imv = inflate.findViewById(R.id.imv_close);
        imv.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (null != mContext && mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                if (null != mContext && mContext instanceof Activity) {
                    if (!((Activity) mContext).isFinishing()) {
                        dismiss();
                    }
                }
                break;

        }
    }

}
