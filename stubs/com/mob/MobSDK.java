// Stand-in for the share SDK's base (MobSDK): no share server can be reached here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
