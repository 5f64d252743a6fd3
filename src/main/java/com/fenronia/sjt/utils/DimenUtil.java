/*
 * Converts dp to px and reads the screen width using the system display metrics, without a
 * Context.
 */
package com.fenronia.sjt.utils;

import android.content.res.Resources;

/**
 * 尺寸转换（按系统屏幕密度，不需要 Context）
 */
public class DimenUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度 px
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
