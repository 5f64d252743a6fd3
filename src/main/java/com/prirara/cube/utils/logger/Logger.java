/*
 * Writes debug and info messages to logcat under the tag "globalTag-tag", optionally prefixed with
 * the thread name and a few caller frames. init sets the global tag and returns the single static
 * Settings, whose chained setters control what log adds. Since logLevel starts as null, nothing is
 * written until setLogLevel(LogLevel.FULL) is called.
 */
package com.prirara.cube.utils.logger;

import android.util.Log;

/**
 * 日志：init(tag) 之后按设置输出，tag 为 "全局tag-调用方tag"，可附带线程名和调用栈
 */
public final class Logger {
    private static String globalTag = "Logger";
    private static final Settings settings = new Settings();

    public static Settings init(String tag) {
        globalTag = tag;
        return settings;
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    private static void log(int priority, String tag, String message) {
        if (settings.logLevel != LogLevel.FULL) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (settings.showThreadInfo) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        // 调用栈：跳过本类之前的帧（含 Thread.getStackTrace）和本类的方法
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // count limits the appended frames to methodCount, so 0 prints no stack lines and the
        // default of 2 prints the direct caller and its caller.
        int count = 0;
        boolean reachedLogger = false;
        for (StackTraceElement element : trace) {
            if (count >= settings.methodCount) {
                break;
            }
            if (element.getClassName().equals(Logger.class.getName())) {
                reachedLogger = true;
                continue;
            }
            // Frames before the first Logger frame, such as Thread.getStackTrace itself, are
            // skipped. After the Logger frames, Thread frames are also skipped and not counted.
            if (!reachedLogger || element.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            sb.append(element.getClassName()).append('.').append(element.getMethodName())
                    .append(" (").append(element.getFileName()).append(':').append(element.getLineNumber()).append(")\n");
            count++;
        }
        sb.append(message);
        Log.println(priority, globalTag + "-" + tag, sb.toString());
    }

    /**
     * 日志设置
     */
    public static class Settings {
        /**
         * By default two caller frames and the thread line are shown.
         */
        private int methodCount = 2;
        private boolean showThreadInfo = true;
        private LogLevel logLevel;

        public Settings setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Settings hideThreadInfo() {
            showThreadInfo = false;
            return this;
        }

        public Settings setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
