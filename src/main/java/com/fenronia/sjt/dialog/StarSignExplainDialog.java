/*
 * Shows an explanation popup at 85% width that bounces in from the top and leaves with
 * BounceTopRightOut. The close icon, the back key or a tap outside can close it. Showing it and
 * closing it through the icon both first check that the context is an Activity that is not
 * finishing, and do nothing otherwise.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class StarSignExplainDialog extends com.flyco.dialog.widget.base.BaseDialog<StarSignExplainDialog> implements View.OnClickListener {
    private Context mContext;

    public StarSignExplainDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_star_sign_explain, null);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Call this rather than show() so the popup never opens over a finishing Activity or for a
     * non-Activity context.
     */
    public void showDialog() {
        if (mContext != null && mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                show();

            }

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                // Same guard as showDialog; if it fails, the tap does nothing.
                if (mContext != null && mContext instanceof Activity) {
                    if (!((Activity) mContext).isFinishing()) {
                        dismiss();

                    }

                }
                break;
        }
    }
}
