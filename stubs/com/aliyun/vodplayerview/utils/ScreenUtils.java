// Stand-in for the video player view's helpers (Aliyun VOD player demo UI).
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    /** 屏幕宽度（像素） */
    public static int getWight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
