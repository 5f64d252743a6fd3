/*
 * Downloads a file with an xUtils GET and relays start, progress, success and failure to a
 * DownLoadCallBack, using one lazily created shared instance.
 */
package com.fenronia.sjt.net;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 文件下载（xUtils），保存为 path/name
 */
public class HttpUrlProvider {

    private static HttpUrlProvider instance;

    /**
     * The method is synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized HttpUrlProvider getInstance() {
        if (instance == null) {
            instance = new HttpUrlProvider();
        }
        return instance;
    }

    public void downLoadFile(String url, final String path, final String name, final DownLoadCallBack callBack) {
        RequestParams params = new RequestParams(url);
        // The file is written at path as given. With auto-rename off, the server's suggested name
        // is not used, and name only goes back to onSuccess unchanged.
        params.setSaveFilePath(path);
        params.setAutoRename(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callBack.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                callBack.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(File result) {
                callBack.onSuccess(result, path, name);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Exceptions thrown inside this callback's own methods are dropped rather than
                // turned into onFailure, and cancellation reports nothing either.
                if (!isOnCallback) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface DownLoadCallBack {
        void onStart();

        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(File file, String filePath, String fileName);

        void onFailure();
    }
}
