// Stand-in for the install-attribution SDK (OpenInstall): no attribution server can be reached
// here, so no install or wake-up data is ever found.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;

public class OpenInstall {
    public static void init(Context context) {
    }

    /** 查不到安装数据：appData 与 error 均为 null */
    public static void getInstall(AppInstallListener listener) {
        listener.onInstallFinish(null, null);
    }

    /** 没有唤醒数据，不回调 */
    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
    }

    public static void reportRegister() {
    }
}
