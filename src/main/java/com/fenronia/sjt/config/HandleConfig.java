/*
 * Holds three distinct int codes for countdown, completion and failure events.
 */
package com.fenronia.sjt.config;

public class HandleConfig
{
    // 倒计时EventBusCenter事件
    public static final int COUNTDOWN = 10001;
    public static final int COMPLETE = 10002;
    public static final int FAILED = 10003;
}
