/*
 * Reads facts about the running app from the package manager, using the application instance from
 * SampleApplicationLike as its context, and compares a downloaded APK against the installed
 * version. The version and package lookups catch failures and return an empty string or zero
 * instead of throwing; getApplicationName, getMetaData and setMetaData do not fall back this way.
 * getApkInfo parses an archive on disk, and compare takes that result, matching package names
 * first and then version names to decide whether the download differs. getClassName reads the top
 * entry of the running task list, as AppUtils.getAppSatus also does.
 */
package com.fenronia.sjt.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenronia.sjt.base.SampleApplicationLike;

import java.util.List;

/***********************************
 * App相关信息
 ***********************************/


public class AppInfoUtils {
    /***
     * 获取应用程序VersionName
     *
     */
    public static String getVersionName() {
        try {
            // Flag 0 asks for no extra sections, because versionName is part of the basic package
            // info.
            PackageInfo pi = SampleApplicationLike.getInstance().getPackageManager().getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            // Any failure, including the package not being found, yields an empty string, so
            // AppUtils.getVersion gets "" here.
            return "";
        }
    }

    /***
     * 获取应用程序VersionCode
     *
     */
    public static int getVersionCode() {
        // Starts at 0, so a failed lookup returns 0.
        int versionCode = 0;
        try {
            PackageInfo pi = SampleApplicationLike.getInstance().getPackageManager().getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /***
     * 获取包名
     */
    public static String getPackageName() {
        try {
            // The lookup uses the app's own package name, so when it succeeds the result equals
            // that name.
            PackageInfo pi = SampleApplicationLike.getInstance().getPackageManager().getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            return pi.packageName;
        } catch (Exception e) {
            return "";
        }
    }

    /***
     * 获取应用名称
     */
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = SampleApplicationLike.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // getApplicationLabel returns a CharSequence, which is cast to String here.
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 获取meta-data
     *
     * @param key
     * @return
     */
    public static int getMetaData(String key) {

        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for the metaData Bundle to be filled in.
            appInfo = SampleApplicationLike.getInstance().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing Bundle gives 0, and Bundle.getInt also returns 0 for an absent key, so 0
        // cannot be told apart from a stored zero.
        return appInfo.metaData == null ? 0 : appInfo.metaData.getInt(key);
    }

    /**
     * 添加meta-data
     *
     * @param key
     * @param value
     */
    public static void setMetaData(String key, int value) {

        ApplicationInfo appInfo = null;
        try {
            appInfo = SampleApplicationLike.getInstance().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appInfo.metaData.putInt(key, value);

    }


    public static PackageInfo getApkInfo(Context context, String apkpath) {
        PackageManager pm = context.getPackageManager();
        // GET_ACTIVITIES also fills the activities array; getPackageArchiveInfo returns null when
        // the file cannot be parsed, and that null is passed on to the caller.
        PackageInfo info = pm.getPackageArchiveInfo(apkpath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }

    /***
     * 两个版本的包名
     * @param downLoadL
     */
    public static boolean compare(PackageInfo downLoadL, Context context) {
        // A null from getApkInfo means there is nothing to compare, which is reported as false.
        if (downLoadL == null) {
            return false;
        }
        // 下载的包名
        String packageName1 = downLoadL.packageName;
        String packageName2 = context.getPackageName();
        // Only a download of this same app is compared; a different package name gives false.
        if (packageName1.equals(packageName2)) {
            //版本不一样
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(packageName2, 0);
                String downLoadVersion = downLoadL.versionName;
                String oldVersion = AppInfoUtils.getVersionName();
                // Any difference in version name counts as a new version, whether it is older or
                // newer; e.g. "1.2.0" against "1.2.1" gives true, and equal strings give false.
                if (!downLoadVersion.equals(oldVersion)) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /***
     * 获取当前的类的名字
     */
    public static String getClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);//获得当前运行的activity
        // Asks for only one task, the foreground one, and returns the fully qualified class name
        // of its top activity.
        List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
        return info.get(0).topActivity.getClassName();     //完整信息
    }


}
