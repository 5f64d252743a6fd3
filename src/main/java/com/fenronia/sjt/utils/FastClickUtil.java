/*
 * Suppresses repeated clicks across the whole app with one shared timestamp that both overloads
 * read and update.
 */
package com.fenronia.sjt.utils;

public class FastClickUtil {


    /**
     * Both overloads share this value, so a click checked by one counts against the other.
     */
    private static long lastClickTime = 0;

    /**
     * 防止快速点击
     **/
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // E.g. calls at 1000 ms and then 1500 ms give true for the second; a rejected call leaves
        // lastClickTime unchanged, so a call at 1800 ms passes.
        if (time - lastClickTime < 800) {//时间少于0.8秒 不生效
            return true;
        }

        lastClickTime = time;
        return false;
    }
    /**
     * 防止快速点击
     **/
    public static boolean isFastClick(long time) {
        long times = System.currentTimeMillis();
        // Works like the 800 ms check, with the caller choosing the interval in milliseconds.
        if (times - lastClickTime <time) {//时间少于指定间隔 不生效
            return true;
        }

        lastClickTime = times;
        return false;
    }
}
