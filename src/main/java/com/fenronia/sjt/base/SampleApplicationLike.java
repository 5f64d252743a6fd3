/*
 * Sets up the app process under Tinker's application-like wrapper. onBaseContextAttached loads
 * multidex and installs Tinker. onCreate then publishes the Application and this instance in
 * static fields and initialises logging, image loading, DemoHelper, JPush, OpenInstall, MobSDK,
 * Bugly hot-patching, xUtils, CrashUtil and LeakCanary. The static getters return non-null only
 * after onCreate has run. The image helpers share one ImageLoader configured here and hand out
 * DisplayImageOptions, each call replacing the options stored by the last one.
 */
package com.fenronia.sjt.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.sjt.R;
import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.utils.AppInfoUtils;
import com.fenronia.sjt.utils.CrashUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fm.openinstall.OpenInstall;
import com.prirara.cube.utils.logger.LogLevel;
import com.prirara.cube.utils.logger.Logger;
import com.meituan.android.walle.WalleChannelReader;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.io.File;

import org.xutils.x;

public class SampleApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";
    DisplayImageOptions mOptions;
    ImageLoader mImagerLoader;
    private RefWatcher refWatcher;
    /**
     * Set in onCreate; getRefWatcher dereferences it, so calling that before onCreate throws
     * NullPointerException.
     */
    static SampleApplicationLike applicationLike;
    static Application application;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static Application getInstance() {
        return application;
    }

    public static SampleApplicationLike getApplicationLike() {
        return applicationLike;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because setupLeakCanary, run at the end of onCreate, reads this static
        // field rather than calling getApplication().
        application = getApplication();
        applicationLike = this;

        initLog();
        initImageLoader();

        DemoHelper.getInstance().init(getApplication());
        JPushInterface.init(getApplication());
        // The alias is bound only for a logged-in user; the 0 is the sequence number JPush hands
        // back in its alias callback.
        if (UserInfoManager.getInstance(getApplication()).isLogin()) {
            String userId = UserInfoManager.getInstance(getApplication()).getUserId();
            JPushInterface.setAlias(getApplication(), 0, userId);
        }
        OpenInstall.init(getApplication());
        MobSDK.init(getApplication());

        // 开启补丁加载功能
        Beta.enableHotfix = true;
        // 开启自动下载补丁
        Beta.canAutoDownloadPatch = true;
        // 开启自动安装补丁
        Beta.canAutoPatch = true;
        // Asks Bugly to prompt the user to restart after a patch is applied; all these Beta fields
        // are assigned before Bugly.init is called further down.
        Beta.canNotifyUserRestart = true;
        // 设置更新监听
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {

            }

            @Override
            public void onDownloadReceived(long l, long l1) {

            }

            @Override
            public void onDownloadSuccess(String s) {

            }

            @Override
            public void onDownloadFailure(String s) {

            }

            @Override
            public void onApplySuccess(String s) {

            }

            @Override
            public void onApplyFailure(String s) {

            }

            @Override
            public void onPatchRollback() {

            }
        };
        // false表示不是开发设备
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        // The channel is read from the installed APK via Walle and given to Bugly before
        // Bugly.init, so reports are tagged with it.
        String channel = WalleChannelReader.getChannel(getApplication());
        Bugly.setAppChannel(getApplication(), channel);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.closeCrashReport();
        // 初始化x
        x.Ext.init(application);
        x.Ext.setDebug(false);
        // 全局异常捕获
        CrashUtil.getInstance().init(getApplication());
        refWatcher = setupLeakCanary();
    }

    /**
     * Inside LeakCanary's separate analyzer process it returns the disabled watcher, so nothing is
     * installed a second time there.
     */
    private RefWatcher setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(application);
    }

    public static RefWatcher getRefWatcher() {
        return applicationLike.refWatcher;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs before onCreate; secondary dex files must be loaded before Tinker or any later code
        // touches classes stored in them.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    /**
     * 初始化Logger
     */
    private void initLog() {
        // Logs show three stack-trace method lines, omit thread info and pass every log level.
        Logger.init(AppInfoUtils.getApplicationName())
                .setMethodCount(3)
                .hideThreadInfo()
                .setLogLevel(LogLevel.FULL);
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        mImagerLoader = ImageLoader.getInstance();
        // The disk cache lives at <cacheDir>/imageCache; mkdirs also creates missing parents, and
        // its boolean result is not checked.
        String cacheString = getApplication().getCacheDir().getAbsolutePath() + File.separator + "imageCache";
        File cacheFile = new File(cacheString);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // The memory cache gets one sixth of the heap limit in bytes, e.g. a maxMemory of
        // 201326592 (192 MB) gives 33554432 (32 MB).
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 6L);
        // Uses three loader threads; once init has run in onCreate, callers can use
        // getImagerLoader to display images.
        ImageLoaderConfiguration build = new ImageLoaderConfiguration.Builder(getApplication().getApplicationContext())
                .threadPoolSize(3)
                .diskCache(new UnlimitedDiskCache(cacheFile))
                .diskCacheFileCount(100)
                .memoryCacheSize(cacheSize).build();
        mImagerLoader.init(build);
    }

    public ImageLoader getImagerLoader() {
        return mImagerLoader;
    }


    public DisplayImageOptions getOptions(BitmapDisplayer bitmapDisplayer) {
        // Each call builds new options and overwrites mOptions, so the field holds only the set
        // built most recently by any of the three getters.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(bitmapDisplayer)
                .build();
        return mOptions;
    }

    public DisplayImageOptions getOptions() {
        // Same caching and ARGB_8888 config as the overload above, but keeps the library's default
        // displayer.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        return mOptions;
    }

    public DisplayImageOptions getLowOptions(int swidth) {
        // Any positive swidth picks the imgloadfiad_xxh image; zero or negative picks
        // imgloadfiad_l.
        int resId = swidth > 0 ? R.mipmap.imgloadfiad_xxh : R.mipmap.imgloadfiad_l;

        // No memory or disk caching, and RGB_565 (2 bytes per pixel instead of 4), keep memory
        // low; the chosen image shows while loading and for empty URIs, images fade in over 1000
        // ms, and decoding uses an integer subsampling factor.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(resId)
                .showImageOnLoading(resId)
                .displayer(new FadeInBitmapDisplayer(1000))
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        return mOptions;
    }

}
