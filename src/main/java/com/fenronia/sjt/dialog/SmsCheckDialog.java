/*
 * Shows a centred notice with a mobile number and dismisses it two seconds after it is set up.
 * showDialog shows the dialog first and then fills in the number.
 */
package com.fenronia.sjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class SmsCheckDialog extends com.flyco.dialog.widget.base.BaseDialog<SmsCheckDialog> {
    TextView mTvMobile;
    private Context mContext;

    public SmsCheckDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sms_login, null);
        mTvMobile = (TextView) inflate.findViewById(R.id.tv_mobile);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Posting on the text view delays the dismiss by 2000 ms instead of closing the dialog
        // immediately.
        mTvMobile.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dismiss is skipped when the context is not an Activity or the Activity is
                // finishing, and in that case the dialog stays open.
                if (mContext != null && mContext instanceof Activity) {
                    if (!((Activity) mContext).isFinishing()) {
                        dismiss();
                    }

                }

            }
        }, 2000);
    }

    public void showDialog(String mobile) {
        // mTvMobile is assigned in onCreateView, which runs when the dialog is shown, so show()
        // must come before setText.
        show();
        // A null or empty mobile becomes "", which clears the field.
        mobile = TextUtils.isEmpty(mobile) ? "" : mobile;
        mTvMobile.setText(mobile);
    }


}
