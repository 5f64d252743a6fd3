/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code can refer to them by field instead of repeating the literal names.
 */
package com.fenronia.sjt;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenronia.sjt.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.fenronia.sjt.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.fenronia.sjt.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.fenronia.sjt.permission.MIPUSH_RECEIVE";
    }
}
