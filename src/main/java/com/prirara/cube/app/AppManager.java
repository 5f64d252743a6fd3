/*
 * Keeps one process-wide stack of activities. Callers push each activity with addActivity, read
 * the newest with currentActivity, and pop and finish activities through finishActivity or
 * AppExit. The stack only knows activities that were added, and it holds a reference to each one
 * until it is removed.
 */
package com.prirara.cube.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：页面创建时入栈、销毁时出栈，退出应用时全部关闭
 */
public class AppManager {
    /**
     * Created lazily by the synchronized getter, so every caller shares one stack.
     */
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前（最后入栈的）Activity，没有时为 null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 出栈并关闭
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is not finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有 Activity
     */
    public void AppExit(Context context) {
        // The loop runs over a copy because finishActivity removes entries from the stack, which
        // would break iteration over the stack itself.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        activityStack.clear();
    }
}
