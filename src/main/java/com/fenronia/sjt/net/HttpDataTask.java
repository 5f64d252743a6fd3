/*
 * Sends POST requests through xUtils and turns each outcome into one listener call, optionally
 * showing a loading dialog until xUtils reports the request finished. Form and JSON posts both go
 * through request, which parses the body and routes flag 0 to dataSucceedFlag0 and everything else
 * to dataSucceed. Failures become a JSON error string for dataError. Uploads use the same error
 * handling but pass the body straight to dataSucceed. Every url first passes through realUrl, so
 * setting the api.base system property redirects platform calls.
 */
package com.fenronia.sjt.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fenronia.sjt.dialog.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有接口请求走这里（xUtils）：POST 参数，按返回的 flag 分发到 HttpTaskListener
 */
public class HttpDataTask {

    private static final String TAG = "HttpDataTask";
    /** 平台接口地址；系统属性 api.base 设置时换成它（例如指向本机的接口替身） */
    private static final String PLATFORM_BASE = "https://api.platform.example";

    private Context context;

    private HttpDataTask(Context context) {
        this.context = context;
    }

    public static HttpDataTask getInstance(Context context) {
        // Each call returns a new instance bound to the given context; nothing is shared between
        // requests.
        return new HttpDataTask(context);
    }

    /**
     * 表单提交，List 参数按同名多值提交
     */
    public Callback.Cancelable post(String url, HashMap<String, Object> params, boolean showLoading, HttpTaskListener listener) {
        RequestParams requestParams = new RequestParams(realUrl(url));
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.addParameter(entry.getKey(), entry.getValue());
        }
        return request(requestParams, showLoading, listener);
    }

    /**
     * json 提交，body 即 params
     */
    public Callback.Cancelable post(String url, JSONObject params, boolean showLoading, HttpTaskListener listener) {
        RequestParams requestParams = new RequestParams(realUrl(url));
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(params.toString());
        return request(requestParams, showLoading, listener);
    }

    public void upLoadImage(String url, HashMap<String, Object> params, ArrayList<String> filePaths, UpLoadListener listener) {
        upLoadImage(url, params, filePaths, listener, false);
    }

    /**
     * multipart 上传：params 作为表单字段，每个文件以 file 字段提交
     */
    public void upLoadImage(String url, HashMap<String, Object> params, ArrayList<String> filePaths, final UpLoadListener listener, boolean showLoading) {
        RequestParams requestParams = new RequestParams(realUrl(url));
        requestParams.setMultipart(true);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.addParameter(entry.getKey(), entry.getValue());
        }
        for (String path : filePaths) {
            // Every path is added under the same field name, file, so n paths give n file parts.
            requestParams.addBodyParameter("file", new File(path));
        }
        final LoadingDialog dialog = showLoading ? showLoading() : null;
        x.http().post(requestParams, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                listener.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(String result) {
                // Unlike request, this does not check the body's flag, so a flag 0 reply also
                // arrives in dataSucceed.
                listener.dataSucceed(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isOnCallback) {
                    Log.e(TAG, "upload callback failed", ex);
                    return;
                }
                listener.dataError(errorJson(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so the dialog is closed in
                // each case.
                hideLoading(dialog);
            }
        });
    }

    private Callback.Cancelable request(RequestParams requestParams, boolean showLoading, final HttpTaskListener listener) {
        // The dialog is shown before the request is queued; it may be null, as showLoading
        // explains.
        final LoadingDialog dialog = showLoading ? showLoading() : null;
        return x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                } catch (JSONException e) {
                    listener.dataError(msgJson("数据解析失败"));
                    return;
                }
                // optInt defaults to -1, so a reply without a flag goes to dataSucceed. For
                // example, {"flag":0} goes to dataSucceedFlag0, while {"flag":1} or {"msg":"x"} go
                // to dataSucceed.
                if (json.optInt("flag", -1) == 0) {
                    listener.dataSucceedFlag0(result);
                } else {
                    listener.dataSucceed(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reporting this through dataError would give the listener a second outcome for
                // one request.
                if (isOnCallback) {
                    // 回调自身抛出的异常，结果已经交给调用方
                    Log.e(TAG, "request callback failed", ex);
                    return;
                }
                listener.dataError(errorJson(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideLoading(dialog);
            }
        });
    }

    /** 设置了 api.base 时替换平台地址 **/
    private static String realUrl(String url) {
        String base = System.getProperty("api.base");
        // An empty base is ignored, and only urls starting with the platform address are
        // rewritten. The rest of the url is kept: for example, the platform address plus
        // /user/info becomes base plus /user/info.
        if (base != null && !base.isEmpty() && url.startsWith(PLATFORM_BASE)) {
            return base + url.substring(PLATFORM_BASE.length());
        }
        return url;
    }

    /** HTTP 错误带 json 返回体时原样给出，其余给 {"flag":-1,"msg":...} **/
    private static String errorJson(Throwable ex) {
        // Only HttpException carries a status and a response body; other throwables, such as
        // timeouts or no connection, get the network message.
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            String body = httpEx.getResult();
            if (body != null) {
                try {
                    // Parsing only checks that the body is a JSON object; the original string is
                    // returned.
                    new JSONObject(body);
                    return body;
                } catch (JSONException ignored) {
                }
            }
            // For example, a 500 reply with an HTML body gives the server-error message containing
            // 500.
            return msgJson("服务器错误(" + httpEx.getCode() + ")");
        }
        return msgJson("网络连接失败，请检查网络");
    }

    private static String msgJson(String msg) {
        try {
            return new JSONObject().put("flag", -1).put("msg", msg).toString();
        } catch (JSONException e) {
            return "{\"flag\":-1}";
        }
    }

    /** 只有 Activity 才能显示加载框 **/
    private LoadingDialog showLoading() {
        // A non-Activity context, such as the application, or a finishing activity gets no dialog,
        // and hideLoading accepts the resulting null.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.showDialog();
            return dialog;
        }
        return null;
    }

    private static void hideLoading(LoadingDialog dialog) {
        if (dialog != null) {
            dialog.hideDialog();
        }
    }
}
