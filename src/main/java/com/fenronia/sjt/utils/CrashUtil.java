/*
 * Installs itself as the process-wide default uncaught-exception handler and writes each crash's
 * time, device brand, model, SDK level, thread name and stack trace to a file under the cache
 * directory. The exception is then passed on to the handler that was installed before. getInstance
 * returns the one shared object, and init must run with a Context before any crash, because
 * saveCrashInfo uses the stored application context.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常捕获：崩溃信息写入缓存目录的 crash 文件夹，再交给原来的处理者
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler {
    private static CrashUtil instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static synchronized CrashUtil getInstance() {
        if (instance == null) {
            instance = new CrashUtil();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so the handler, which lives for the whole process, holds
        // no Activity.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复初始化时不把自己当成原处理者
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is written before delegating, because the platform's default handler ends the
        // process.
        saveCrashInfo(thread, ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 保存崩溃信息到 cacheDir/crash/crash-时间.log
     */
    private void saveCrashInfo(Thread thread, Throwable ex) {
        // This timestamp also names the file, so two crashes in the same second write to the same
        // name and the later one replaces the earlier.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        String info = "time: " + time + "\nbrand: " + Build.BRAND + "\nmodel: " + Build.MODEL
                + "\nsdk: " + Build.VERSION.SDK_INT + "\nthread: " + thread.getName() + "\n\n" + stack;
        // Any failure while writing is only logged, so the exception still reaches the previous
        // handler.
        try {
            File dir = new File(context.getCacheDir(), "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileWriter writer = new FileWriter(new File(dir, "crash-" + time + ".log"));
            writer.write(info);
            writer.close();
        } catch (Exception e) {
            Log.e("CrashUtil", "save crash info failed", e);
        }
    }
}
