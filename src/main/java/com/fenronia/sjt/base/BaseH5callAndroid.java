/*
 * Exposes native actions to JavaScript running in a WebView: each @JavascriptInterface method is a
 * call a page can make, such as showing a toast, closing the activity, opening the purchase
 * screen, reading login data, storing values, or sending an HTTP request through the app. Requests
 * run from h5Request into baseRequest, which decodes the page's JSON and sends it with xUtils,
 * adding the stored access_token. The response goes both to a named JavaScript callback in wv and
 * to the optional h5RequestListener. isAppPage gates both login data and proxied requests, and
 * subclasses override it. serviceTimeStamp, given at construction, feeds the login token.
 */
package com.fenronia.sjt.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenronia.sjt.activity.works.WorksBuyPay_Activity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.JsonUtil.JsonFactory;
import com.fenronia.sjt.utils.JsonUtil.JsonPersistence;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * h5 调用Java代码接口
 */
public class BaseH5callAndroid {
    Context context;
    WebView wv;
    /**
     * Server-provided timestamp used in the login token; when it is empty, appLoginInfo falls back
     * to the device clock.
     */
    String serviceTimeStamp = "";
    public static String objects = "control";

    public BaseH5callAndroid(Context context) {
        this.context = context;
    }

    /**
     * Only the constructors that take a WebView let baseRequest deliver responses back to the
     * page; without wv, only requestListener hears about them.
     */
    public BaseH5callAndroid(Context context, WebView wv) {
        this.context = context;
        this.wv = wv;
    }

    public BaseH5callAndroid(Context context, String serviceTimeStamp) {
        this.context = context;
        this.serviceTimeStamp = serviceTimeStamp;
    }

    public BaseH5callAndroid(Context context, WebView wv, String serviceTimeStamp) {
        this(context, serviceTimeStamp);
        this.wv = wv;
    }

    String result;
    /**
     * Optional observer told the outcome of each proxied request; it is set through
     * setRequestListener and may stay null.
     */
    h5RequestListener requestListener;

    public void setRequestListener(h5RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * Success receives the full request URL and the raw response body; Failure carries no details
     * of the error.
     */
    public interface h5RequestListener {
        public void Success(String url, String result);

        public void Failure();
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public interface RequestListener {
        void RequestResult(String result);
    }

    /**
     * 当前页面是否本应用的H5页面; 记下页面地址的界面覆写它, 不是时不给登录信息、不代发请求
     */
    protected boolean isAppPage() {
        // Returning true here gives every page login info and proxied requests; subclasses that
        // track the page address narrow it.
        return true;
    }

    /**
     * 地址是否在本应用的H5站点上(基础信息里的h5SiteUrl、newH5SiteUrl)
     */
    static boolean isAppUrl(Context context, String url) {
        // Reads the cached basic-info JSON; the URL passes only if its host matches, ignoring
        // case, the host of h5SiteUrl or newH5SiteUrl.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // A null URL, a URL without a host, or a missing bean, rs or config each give false.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || bean == null || bean.getRs() == null || bean.getRs().getBdConfig() == null)
            return false;
        BasicInfo_Bean.RsBean.BdConfigBean config = bean.getRs().getBdConfig();
        // String.valueOf turns a null site URL into the text null, whose parsed host is null, so
        // that comparison is false.
        return host.equalsIgnoreCase(Uri.parse(String.valueOf(config.getH5SiteUrl())).getHost())
                || host.equalsIgnoreCase(Uri.parse(String.valueOf(config.getNewH5SiteUrl())).getHost());
    }


    // 1.JS 调用Android方法
    // 2.API17之后加入了@JavascriptInterface注解
    @JavascriptInterface
    public void showDialog(String msg) {
        // webview传递的信息一律不允许操作webview
        // 需要通过Message将消息传递给主线程，读取消息后再更新ui
    }

    @JavascriptInterface
    public void h5Request(String str) {
        // Requests from pages that isAppPage rejects are dropped without calling back the page or
        // the listener.
        if (isAppPage())
            baseRequest(str);
    }

    @JavascriptInterface
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void openPayForAndorid(String payNo, String discount, String price) {

    }

    /**
     * 新版本支付方式
     */
    @JavascriptInterface
    public void openNewPayForAndorid(String orderSn, String price, String title, int jobId) {
    }

    /**
     * 发布成功之后跳转衣橱添加图片
     */
    @JavascriptInterface
    public void jumpToDesignForAndroid(String dataStr) {
    }

    /**
     * 跳转聊天界面 参数：int userId,会话用户ID
     */
    @JavascriptInterface
    public void jumpChatPage(int userId) {
    }

    /**
     * 跳转蜜蜂信息页
     */
    @JavascriptInterface
    public void jumpBeeInfoPage(int userId) {
    }

    /**
     * The context must be a BaseActivity, or the cast throws.
     */
    @JavascriptInterface
    public void backAction() {
        ((BaseActivity) context).finish();
    }

    @JavascriptInterface
    public String appLoginInfo() {
        // The token is userId+timestamp encrypted with the RSA public key; pages that are not app
        // pages get an empty string.
        if (!isAppPage())
            return "";
        // Prefers the server timestamp; otherwise it uses whole seconds since the epoch, so user
        // 42 with a clock of 5000 ms gets the plaintext 42+5.
        if (serviceTimeStamp != null && !serviceTimeStamp.equals("")) {
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId() + "+" + serviceTimeStamp);
        } else {
            return MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId() + "+" + (System.currentTimeMillis() / 1000) + "");
        }
    }

    @JavascriptInterface
    public String checkAppLoginInfo() {
        // Logged-in users get the token; otherwise the SMS login screen opens and the page gets an
        // empty string, so it has to ask again after login.
        if (UserInfoManager.getInstance(context).isLogin()) {
            return appLoginInfo();
        } else {
            //弹出登录框
            SmsLoginActivity.newInstance(context, false);
            return "";
        }
    }

    @JavascriptInterface
    public String checkAppLoginInfo(String data) {
        // Same as the version without arguments, except that the login screen opens only when data
        // is exactly 1; any other value just returns empty.
        if (UserInfoManager.getInstance(context).isLogin()) {
            return appLoginInfo();
        } else {
            //1：弹出登录框
            if (data.equals("1")) {
                //客户账号登录
                SmsLoginActivity.newInstance(context, false);
            }
            return "";
        }
    }

    /**
     * @param data h5 传过来的json数据
     */
    @JavascriptInterface
    public void nextStep(String data) {
    }

    @JavascriptInterface
    public void openDefaultBrowser(String data) {
    }

    /**
     * H5调用原生方案
     */


    @JavascriptInterface
    public void onAutoHire() {
    }

    @JavascriptInterface
    public void onShare() {
    }

    @JavascriptInterface
    public void openMember() {
    }

    /**
     * 底部导航隐藏
     */
    @JavascriptInterface
    public void hideDesineFooterView() {
    }

    /**
     * 底部导航显示
     */
    @JavascriptInterface
    public void showDesineFooterView() {
    }

    @JavascriptInterface
    public void ShareCouponsForAndroid() {

    }

    @JavascriptInterface
    public void openBuyer(String arId) {
        // Passes the page's arId on to the purchase screen as an extra of the same name.
        context.startActivity(new Intent(context, WorksBuyPay_Activity.class).putExtra("arId", arId));
    }

    @JavascriptInterface
    public void setPriceForAndroid() {
    }

    @JavascriptInterface
    public String getVersionForAndroid() {
        return CommonUtil.getVersionCode(context);
    }

    @JavascriptInterface
    public void CallPhoneForAndroid() {
        CallDialog.showDialg(context, "", "400-000-0000");
    }

    @JavascriptInterface
    public void CallModalForAndroid() {

    }

    @JavascriptInterface
    public void shareGanHuoForAndroid(String title, String content, String imgUrl, String detailUrl) {

    }

    @JavascriptInterface
    public void InviteFriendsForAndroid() {

    }

    /**
     * 获取当前任务id
     */
    @JavascriptInterface
    public int getJobId() {

        return 0;
    }

    /**
     * 提交所有答题结果
     */
    @JavascriptInterface
    public void SubPractiseResultForAndroid() {

    }


    /**
     * 页面存的本地签名加此前缀, 与应用自己的本地数据(登录信息、access_token等)分开
     */
    static final String PAGE_KEY_PREFIX = "h5_";

    /**
     * 设置本地的签名
     *
     * @param key   do(isResumeFirst=1),设计标(isResumeFirst=2)
     * @param value
     */
    @JavascriptInterface
    public void setValueForKey(String key, String value) {
        // A page key token is stored as h5_token, so a page cannot read or overwrite the app's own
        // entries such as access_token.
        SpUtil.setString(context, PAGE_KEY_PREFIX + key, value);
    }

    /**
     * 获取本地签名
     *
     * @param key do(isResumeFirst=1),设计标(isResumeFirst=2)
     */
    @JavascriptInterface
    public String getValueForKey(String key) {
        // Reads with the same prefix, so only values written through setValueForKey are visible
        // here.
        return SpUtil.getString(context, PAGE_KEY_PREFIX + key);
    }

    private void baseRequest(String str) {
        Map<String, String> map;
        JsonPersistence mJsonPersistence = JsonFactory.instantce();
        // The top-level JSON is expected to hold callback, method, uri and params, all as strings.
        map = mJsonPersistence.getMap(str);
        final String callback = map.get("callback");
        String method = map.get("method");
        HttpMethod httpMethod;
        // Only the exact lowercase post selects POST; anything else, including POST in capitals,
        // is sent as GET.
        if (method.equals("post")) {
            httpMethod = HttpMethod.POST;
        } else {
            httpMethod = HttpMethod.GET;
        }
        String urlStr = map.get("uri");
        // The base comes from the api.base system property or a built-in default, and uri is
        // appended after a slash, so uri user/info becomes base/user/info.
        final String url = System.getProperty("api.base", "https://api.example") + "/" + urlStr;
        String params = map.get("params");
        // params is itself a JSON string, decoded into a second map; each entry becomes a body
        // parameter.
        Map<String, String> httpParams = mJsonPersistence.getMap(params);
        RequestParams requestParams = new RequestParams(url);
        for (String httpParamsKey : httpParams.keySet()) {
            requestParams.addBodyParameter(httpParamsKey, httpParams.get(httpParamsKey));
        }
        // The app adds access_token last, from its stored preferences, so the page never needs to
        // know it.
        requestParams.addBodyParameter("access_token", SpUtil.getString(context, "access_token"));

        x.http().request(httpMethod, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (wv != null) {
                    // Builds a script call: with callback done and body {"ok":1}, it runs
                    // done({"ok":1}). The body goes in unquoted, so it has to be valid JavaScript
                    // such as JSON.
                    wv.loadUrl("javascript:" + callback + "(" + result + ")");
                }
                if (requestListener != null) {
                    requestListener.Success(url, result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the page's callback is never invoked; only the listener learns of it.
                if (requestListener != null) {
                    requestListener.Failure();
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

}
