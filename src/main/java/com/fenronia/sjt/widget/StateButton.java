/*
 * Draws a button on a rounded background, 4dp in pixels, whose fill follows the enabled state.
 * setEnabled switches it between the two fixed colours, and the text stays white throughout.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 提交按钮：可用时为主题绿，不可用时为灰色。
 */
public class StateButton extends Button {

    private static final int COLOR_ENABLED = Color.parseColor("#00B062");
    private static final int COLOR_DISABLED = Color.parseColor("#CECECE");

    private final GradientDrawable mBackground = new GradientDrawable();

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp turned into pixels, for example 8px at density 2.
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setBackground(mBackground);
        // The field initialiser runs only after super returns, so a setEnabled made during View
        // construction could not colour the background; reading isEnabled here applies that state.
        mBackground.setColor(isEnabled() ? COLOR_ENABLED : COLOR_DISABLED);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The constructor of View may call this before the field is set.
        if (mBackground != null) {
            mBackground.setColor(enabled ? COLOR_ENABLED : COLOR_DISABLED);
        }
    }
}
