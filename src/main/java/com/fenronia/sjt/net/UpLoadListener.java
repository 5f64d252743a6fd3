package com.fenronia.sjt.net;

/**
 * 文件上传回调
 */
public interface UpLoadListener {
    /** 上传进度 **/
    void onLoading(long total, long current, boolean isUploading);

    /** 服务端返回的原始 json，flag 由调用方自己判断 **/
    void dataSucceed(String json);

    /** 同 HttpTaskListener.dataError **/
    void dataError(String msg);
}
