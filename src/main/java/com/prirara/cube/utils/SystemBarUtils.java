/*
 * Switches the status bar's icons and text to dark, for light backgrounds such as the white strip
 * from SystemBarTintManager.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class SystemBarUtils {

    /**
     * 状态栏文字和图标改为深色（6.0 及以上）
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag in, so other system UI flags that are already set are kept; below API
            // 23 nothing changes.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
