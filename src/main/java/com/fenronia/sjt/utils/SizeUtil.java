/*
 * Converts dp to px with a given Context's density and reports the screen width and height in
 * pixels from the system display metrics.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 尺寸工具，com.prirara.cube.utils.SizeUtil 继承它
 */
public class SizeUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The value is rounded by adding 0.5 before the cast: 3 dp at density 1.5 gives 4.5 + 0.5,
        // which is 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度 px
     */
    public static float getScreenWidth() {
        // The integer pixel width is widened to float; the system metrics are used, so no Context
        // is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度 px
     */
    public static float getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
