/*
 * Shows a centred chat warning dialog with bounce enter and exit animations, at a width scale of
 * 0.85. When built with showCount, it blocks dismissal during a five-second countdown and offers a
 * checkbox to opt out of further warnings. Otherwise the button is available at once and the
 * checkbox row is hidden. The button saves the opt-out, when chosen, before dismissing.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.BounceTopRightOut;
import com.fenronia.sjt.widget.countdownview.CountdownView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.prirara.cube.utils.SpUtil;

public class ChatWarnDialog extends BaseDialog<ChatWarnDialog> {

    FrameLayout mLayoutCountDown;
    CountdownView mCountDownView;
    TextView mBtnState;
    FrameLayout flNextNoWarning;
    CheckBox mCheckBox;
    private boolean showCount = true;

    public ChatWarnDialog(Context context, boolean showCount) {
        super(context);
        this.showCount = showCount;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());

        View inflate = View.inflate(mContext, R.layout.dialog_chat_warn, null);
        mLayoutCountDown = (FrameLayout) inflate.findViewById(R.id.layout_countdown);
        mCountDownView = (CountdownView) inflate.findViewById(R.id.countdownView);
        mBtnState = (TextView) inflate.findViewById(R.id.tv_btn);
        flNextNoWarning = (FrameLayout) inflate.findViewById(R.id.fl_next_no_warning);
        mCheckBox = (CheckBox) inflate.findViewById(R.id.checkbox);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // 5 * 1000L is 5000 ms. Back press and outside taps stay disabled until the countdown's
        // end listener swaps the countdown for the button and turns both back on.
        if (showCount) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            flNextNoWarning.setVisibility(View.VISIBLE);
            mCountDownView.start(5 * 1000L);
            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    mLayoutCountDown.setVisibility(View.GONE);
                    mBtnState.setVisibility(View.VISIBLE);
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                }
            });
        } else {
            // Without the countdown the checkbox row is hidden, which also stops the button below
            // from saving the opt-out.
            mLayoutCountDown.setVisibility(View.GONE);
            mBtnState.setVisibility(View.VISIBLE);
            flNextNoWarning.setVisibility(View.GONE);
        }

        mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written only when the checkbox row was shown and ticked. It is saved
                // as false under SHOW_CHAT_WARN and is never set back to true here.
                if (flNextNoWarning.getVisibility() == View.VISIBLE && mCheckBox.isChecked()) {
                    SpUtil.setBoolean(mContext, "SHOW_CHAT_WARN", false);
                }
                dismiss();
            }
        });
    }

    public void onShowDialog() {
        show();
    }
}
