/*
 * Places a white view, as tall as the status bar, at the top of the window's decor view, so
 * content laid out under a translucent status bar has a light strip behind the bar. The view is
 * only built if FLAG_TRANSLUCENT_STATUS is already set when the constructor runs, and it stays
 * hidden until setStatusBarTintEnabled(true) is called.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏着色：窗口设了 FLAG_TRANSLUCENT_STATUS 时，在状态栏下面垫一块状态栏高度的色块（白色，配合深色状态栏文字）
 */
public class SystemBarTintManager {
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        boolean translucent = (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        // Without the flag no view is made and mStatusBarTintView stays null, which
        // setStatusBarTintEnabled checks for.
        if (!translucent) {
            return;
        }
        int height = 0;
        // The height comes from the platform dimen status_bar_height; if the lookup fails, the
        // strip is 0 pixels tall.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setBackgroundColor(Color.WHITE);
        // The view starts hidden and is then added last to the decor view, so once shown it draws
        // over the top of the content.
        mStatusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) win.getDecorView()).addView(mStatusBarTintView);
    }

    /**
     * 显示/隐藏状态栏色块（窗口不是透明状态栏时无效）
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
