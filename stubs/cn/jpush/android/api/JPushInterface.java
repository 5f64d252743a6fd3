// Stand-in for the push SDK (JPush): no push server can be reached here, so registering and
// binding the alias go nowhere. Pushes reach the app as broadcasts to its JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** alias 为 "" 时解除绑定 */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
