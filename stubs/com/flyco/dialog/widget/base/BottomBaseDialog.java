// Working replacement for FlycoDialog's widget.base.BottomBaseDialog (not served), written from this app's callers.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/**
 * 从屏幕底部弹出、占满宽度的对话框
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        mGravity = Gravity.BOTTOM;
        mWidthScale = 1f;
    }
}
