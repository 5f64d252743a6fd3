// Stand-in for the install-attribution SDK (OpenInstall): no attribution server can be reached
// here, so install or wake-up data is found only when a test's own call hands some in.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData installData;
    private static AppData wakeUpData;

    /** 测试用：getInstall 查到的安装数据，null 为查不到 */
    public static void setInstallData(AppData data) {
        installData = data;
    }

    /** 测试用：经链接拉起时查到的唤醒数据，null 为没有 */
    public static void setWakeUpData(AppData data) {
        wakeUpData = data;
    }

    public static void init(Context context) {
    }

    /** 查不到安装数据：appData 与 error 均为 null */
    public static void getInstall(AppInstallListener listener) {
        listener.onInstallFinish(installData, null);
    }

    /** 只有经链接拉起（intent 带 data）且有唤醒数据时才回调 */
    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
        if (intent != null && intent.getData() != null && wakeUpData != null) {
            listener.onWakeUpFinish(wakeUpData, null);
        }
    }

    public static void reportRegister() {
    }
}
