/*
 * Sets up process-wide services when the app process starts and gives other code a static handle
 * to the single Application instance. onCreate stores the instance in mApp, then configures the
 * shared Universal Image Loader, initializes the chat helper and JPush, and links the push alias
 * to the logged-in user's id. OpenInstall starts only when the current process is the app's main
 * process. The getOptions methods build display settings for callers of the image loader.
 */
package com.fenronia.sjt.global;

import android.app.ActivityManager;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.sjt.im.DemoHelper;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fm.openinstall.OpenInstall;
import com.prirara.cube.app.GlobalContext;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

import java.io.File;
import java.io.IOException;

public class MyApplication extends GlobalContext{
    /**
     * Set in onCreate, so getApp returns null for any code that runs before Application.onCreate.
     */
    static MyApplication mApp;

    public static MyApplication getApp(){
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp=this;
        // The image loader is set up first, so it is ready before the helpers below, which may
        // show images.
        initImageLoader();
        DemoHelper.getInstance().init(this);
        JPushInterface.init(this);
        // The alias is set only for a logged-in user; a user who logs in later gets no alias here.
        // The 0 is the sequence number passed to setAlias.
        if (UserInfoManager.getInstance(this).isLogin()){
            String tag = UserInfoManager.getInstance(this).getUserId();
            JPushInterface.setAlias(this,0,tag);
        }
        // onCreate runs once per process, so this guard keeps OpenInstall from starting again in
        // secondary processes.
        if(isMainProcess()){
            OpenInstall.init(this);//初始化openinstall sdk
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process and compares its name to the
     * package name. It returns false when no entry matches.
     */
    public boolean isMainProcess(){
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        String mainProcessName = getApplicationInfo().packageName;
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()){
            if (appProcess.pid==pid){
                return mainProcessName.equals(appProcess.processName);
            }
        }
        return false;
    }

    private void initImageLoader(){
        mImagerLoader=ImageLoader.getInstance();
        // The image cache lives in the app's internal cache directory, so the system may clear it
        // when storage runs low.
        String absolutePath = getCacheDir().getAbsolutePath() + File.separator + "imageCache";
        File diskCacheDir = new File(absolutePath);
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }
        long memory = Runtime.getRuntime().maxMemory();
        // For example, a 256 MB maximum heap gives a memory cache of about 42.7 MB.
        int memoryCacheSize = (int) (memory / 6);
        DiskCache diskCache;
        try {
            // The disk cache is capped at 200 files with no reserve directory. If the LRU cache
            // cannot open, an uncapped cache in the same folder is used instead.
            diskCache = new LruDiskCache(diskCacheDir, null, new HashCodeFileNameGenerator(), 0, 200);
        } catch (IOException e) {
            diskCache = new UnlimitedDiskCache(diskCacheDir);
        }
        // Three threads load images at the same time.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).threadPoolSize(3)
                .diskCache(diskCache)
                .diskCacheFileCount(200)
                .memoryCacheSize(memoryCacheSize)
                .build();
        mImagerLoader.init(config);
    }



    public ImageLoader getImagerLoader(){
        return mImagerLoader;
    }
    ImageLoader mImagerLoader;

    DisplayImageOptions mOptions;

    /**
     * Each call builds a new options object and overwrites mOptions, so the field holds only the
     * most recent result.
     */
    public DisplayImageOptions getOptions(BitmapDisplayer bitmapDisplayer) {
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(bitmapDisplayer).build();
        return  mOptions;
    }

    public DisplayImageOptions getOptions() {
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        return  mOptions;
    }
}
