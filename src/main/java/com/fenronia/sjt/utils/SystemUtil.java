/*
 * Returns the device brand string from Build.BRAND.
 */
package com.fenronia.sjt.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * 手机厂商，如 Meizu、HUAWEI
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
