/*
 * Small helpers for an underscore version tag, two strings stored through SpUtil under fixed keys,
 * and a check of where a package sits in the running task list.
 */
package com.fenronia.sjt.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.prirara.cube.utils.SpUtil;

import java.util.List;

public class AppUtils {
    /**
     * 获取app版本号
     *
     */
    public static String getVersion() {
        // Dots become underscores, e.g. "2.3.1" gives "2_3_1"; a failed lookup gives "".
        return AppInfoUtils.getVersionName().replace(".", "_");
    }

    public static String getEvaluateTag(Context context) {
        // Uses the same "EvaluateTag" key that setEvaluateTag writes.
        return SpUtil.getString(context, "EvaluateTag");
    }

    public static void setEvaluateTag(Context context, String tag) {
        SpUtil.setString(context, "EvaluateTag", tag);
    }

    public static String getBasicInfo(Context context) {
        return SpUtil.getString(context, "BasicInfo");
    }

    public static void setBasicInfo(Context context, String tag) {
        SpUtil.setString(context, "BasicInfo", tag);
    }

    /**
     * 获取app进程表里的信息
     * 1:栈顶 2：后台  3:没启动
     *
     * @param packageName
     * @return
     */
    public static int getAppSatus(Context context, String packageName) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the 20 most recent tasks are inspected, so a package whose task falls outside them
        // is reported as 3.
        List<ActivityManager.RunningTaskInfo> appProcesses = mActivityManager.getRunningTasks(20);
        // The first entry is the foreground task, so a match there means the package is on top
        // (1); a match further down means it is in the background (2); no match gives 3.
        if (!appProcesses.isEmpty() && appProcesses.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        } else {
            for (ActivityManager.RunningTaskInfo _ActivityManager : appProcesses) {
                if (_ActivityManager.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
            return 3;
        }
    }
}
