/*
 * Static helpers that read device facts, check whether a package is installed, trim a trailing
 * character from a string, and add a saved image to the media store. None of them keep any state,
 * and each call takes the Context it needs as an argument.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;

/**
 * 设备、已装应用、字符串等零散工具
 */
public class Utils {

    /** 设备标识（ANDROID_ID） **/
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 手机型号 **/
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** 是否安装了微信 **/
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** 是否安装了支付宝 **/
    public static boolean isAliPayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the
            // exception itself is the "not installed" answer; flag 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 防止快速重复点击，与 FastClickUtil 共用间隔 **/
    public static boolean isFastDoubleClick() {
        return FastClickUtil.isFastClick();
    }

    /** 去掉最后一个字符（拼接时多出的分隔符），空串原样返回 **/
    public static String subLastStrSymbol(String str) {
        // Trimming example: "a,b," becomes "a,b", and a single "x" becomes "".
        if (str == null || str.length() == 0) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }

    /** 把已下载的图片加入系统相册 **/
    public static void saveImageToMedia(Context context, String path, String fileName) {
        File file = new File(path);
        try {
            // A failed insert is only printed; the scan broadcast below is sent either way, so the
            // media scanner is still told about the file at path.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
