/*
 * Hosts a web page in an AdvancedWebView, loading either inline HTML from the "body" extra or the
 * address in the "url" extra, and exposes a bridge object to the page's JavaScript. handleIntent
 * copies the intent extras into fields; initView calls it before the page is configured, and
 * onNewIntent calls it before reloading. onCreate restores four of those fields after recreation.
 * onPageStarted records pageUrl, which the bridge reads to decide whether the current page belongs
 * to the app. For logged-in users initData builds a share link and swaps it for a short URL when
 * the server returns one, and back presses walk the WebView history unless the current page
 * matches the suffix marker.
 */
package com.fenronia.sjt.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.ShareManager;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.ShortUrlBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.InviteFriendsMoreWayDialog;
import com.fenronia.sjt.module.coupon.poster.PosterShareActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.widget.AdvancedWebView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

@SuppressLint("SetJavaScriptEnabled")
public class BaseWebActivity2 extends BaseActivity {
    @Bind(R.id.wv)
    AdvancedWebView wv;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_invitationDeginer)
    TextView tvInvitationDeginer;
    @Bind(R.id.tv_sendMeg)
    TextView tvSendMeg;
    @Bind(R.id.rl_footerBtn)
    RelativeLayout rlFooterBtn;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    String userId = "0";

    /**
     * Read from the "unoverload" extra and false when absent; when true, both back handlers call
     * finish() before their other checks.
     */
    private boolean unOverLoad = false;
    String title = "";
    String url = "";
    String body = "";
    /**
     * Marker address for closing the screen: when the decoded current URL equals suffix +
     * "?type=app" or suffix + "&type=app", back closes the activity instead of going back in
     * history.
     */
    String suffix = "";
    /**
     * Share link handed to the coupon dialog; it stays empty unless the user is logged in when
     * initData runs, and it changes to the short URL if that request succeeds.
     */
    private String linkUrl = "";
    /**
     * 正在加载的页面地址, 页面调桥时据此判断是否本应用的H5页面
     */
    private volatile String pageUrl;

    /**
     * 服务时间时间戳
     */
    String serviceTimeStamp = "";

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so login events reach onEventMainThread
        // while the screen exists.
        EventBus.getDefault().register(this);
        // Fills title, url, body and suffix before the title bar is set and before initData picks
        // what to load.
        handleIntent(getIntent());

        tvTiitleText.setText(title);
        if (rlRight != null)
            rlRight.setVisibility(View.GONE);

        userId = UserInfoManager.getInstance(this).getUserId();

        // Session cookies are dropped before each page setup, so the page starts without cookies
        // left from an earlier browser session.
        CookieManager.getInstance().removeSessionCookie();


        WebSettings SetWebView = wv.getSettings();
        //支持Javascript
        SetWebView.setJavaScriptEnabled(true);
        //设置可以支持缩放
        SetWebView.setSupportZoom(true);
        //设置出现缩放工具
        SetWebView.setBuiltInZoomControls(true);
        //设置不显示webview缩放按钮
        SetWebView.setDisplayZoomControls(false);
        //扩大比例的缩放
        SetWebView.setUseWideViewPort(true);
        //自适应屏幕
        SetWebView.setLoadWithOverviewMode(true);

        // No cache mode plus clearing cache, history and form data makes every load fetch fresh
        // content from the network.
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on the UI thread, while bridge methods run on the WebView's JavaScript
                // thread; the field is volatile so isAppPage sees the latest address.
                pageUrl = url;
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return false;
            }
        });

        final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears on the next page's first progress update, for
                // example 10 after a finished load.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

    }

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initData() {

        // Inline HTML takes priority: a non-empty body is loaded with a null base URL, and url is
        // only used when body is empty.
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }

        // 获取H5站点域名
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(this), BasicInfo_Bean.class);
        // Fallback H5 domain, used when the stored basic info lacks the site configuration.
        String siteDomainName = "http://m.sample.example/";
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            siteDomainName = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }

        if (UserInfoManager.getInstance(this).isLogin()) {
            if (siteDomainName.endsWith("/")) {
                linkUrl = siteDomainName + "SharePulse/" + UserInfoManager.getInstance(this).getUserId();
            } else {
                linkUrl = siteDomainName + "/SharePulse/" + UserInfoManager.getInstance(this).getUserId();
            }

            urlTransToShortUrl(linkUrl);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only replaces fields whose extras are present; a missing "url" or "body"
        // keeps the previous value, so the old content may be reloaded.
        handleIntent(intent);
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            // Unlike the other extras, serviceTimeStamp is overwritten every time, becoming null
            // when the intent lacks it.
            serviceTimeStamp = intent.getStringExtra("serviceTimeStamp");
            unOverLoad = intent.getBooleanExtra("unoverload", false);
            if (intent.getStringExtra("suffix") != null)
                suffix = intent.getStringExtra("suffix");
            if (intent.getStringExtra("title") != null)
                title = intent.getStringExtra("title");
            if (intent.getStringExtra("url") != null)
                url = intent.getStringExtra("url");
            if (intent.getStringExtra("body") != null)
                body = intent.getStringExtra("body");
        }
    }

    @Override
    protected void initListerner() {
        // The bridge is registered under the name in BaseH5callAndroid.objects and receives
        // serviceTimeStamp as it stands when this method runs.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, wv, serviceTimeStamp) {
            @Override
            protected boolean isAppPage() {
                // Decides from the address of the page that most recently started loading, not the
                // one originally requested.
                return isAppUrl(context, pageUrl);
            }

            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void SubPractiseResultForAndroid() { //提交作业
                // Tells other screens listening for "RefreshCourseResult" that the page submitted
                // a result.
                sendBroadcast(new Intent("RefreshCourseResult"));
            }

            @Override
            @JavascriptInterface
            public void openBuyer(String guid) {
                super.openBuyer(guid);
            }

            @Override
            @JavascriptInterface
            public String getVersionForAndroid() {
                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(String url) {
                // URLUtil.isNetworkUrl accepts only http and https addresses, so other schemes
                // coming from the page are ignored here.
                if (!URLUtil.isNetworkUrl(url))//只打开网页地址
                    return;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            @JavascriptInterface
            public void openMember() {
                // Fetches the server time first; the member screen opens only after that request
                // succeeds.
                getServiceTime("开通会员");
            }

            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String realUrl, String ganhuoTitle, String imgUrl, String ganhuoBody) {
                // A null platform is passed, so the share call chooses no specific target.
                share(null, realUrl, ganhuoTitle, imgUrl, ganhuoBody);
            }

            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String designerId) {
                // Empty or null ids are ignored so no designer page opens without a target.
                if (!TextUtils.isEmpty(designerId)) {
                    DesignerHomePageActivity.newInstance(BaseWebActivity2.this, designerId);
                }
            }

            @Override
            @JavascriptInterface
            public void showDesineFooterView() {
                // Bridge calls arrive off the UI thread, so the footer change is posted with
                // runOnUiThread; child accounts never get it shown.
                super.showDesineFooterView();
                //孩子账号不显示
                if (!CommonUtil.isChildAccount()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != rlFooterBtn) {
                                rlFooterBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            @JavascriptInterface
            public void hideDesineFooterView() {
                super.hideDesineFooterView();
                //孩子账号不显示
                if (!CommonUtil.isChildAccount()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != rlFooterBtn) {
                                rlFooterBtn.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            @JavascriptInterface
            public void InviteFriendsForAndroid() {
            }

            @Override
            @JavascriptInterface
            public void ShareCouponsForAndroid() {
                // Logged-out users are sent to SMS login instead of seeing the dialog.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                    return;
                }
                // Passes whichever linkUrl is current: empty, the long link, or the short one if
                // the request already finished.
                new InviteFriendsMoreWayDialog(context, linkUrl).
                        showDialog();
            }

            @Override
            @JavascriptInterface
            public void setPriceForAndroid() {
            }

            // Not overrides, but the @JavascriptInterface annotation still exposes this and the
            // next two methods to the page.
            @JavascriptInterface
            public void PosterInviteFriendsForAndroid() {
                startNewActicty(new Intent(context, PosterShareActivity.class));
            }

            @JavascriptInterface
            public void WXInviteFriendsForAndroid() {
                CommonUtil.shareCoupon(context, Wechat.NAME);
            }

            @JavascriptInterface
            public void PengyouquanInviteFriendsForAndroid() {
                CommonUtil.shareCoupon(context, WechatMoments.NAME);
            }
        }, BaseH5callAndroid.objects);
    }

    /**
     * 优惠券:长网址转短网址
     */
    private void urlTransToShortUrl(String longUrl) {
        UserRequest.GetShortUrl(this, longUrl, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ShortUrlBean shortUrlBean = new Gson().fromJson(json, ShortUrlBean.class);
                // Only a flag of 1 with a non-empty short URL replaces the link; errors and flag 0
                // leave the long link in place.
                if (shortUrlBean != null && shortUrlBean.getFlag() == 1 && shortUrlBean.getRs() != null
                        && !TextUtils.isEmpty(shortUrlBean.getRs().getShortUrl())) {
                    linkUrl = shortUrlBean.getRs().getShortUrl();
                }
            }

            @Override
            public void dataError(String msg) {
            }

            @Override
            public void dataSucceedFlag0(String msg) {
            }
        });
    }


    public void onEventMainThread(EventObject event) {
        // Login success closes this screen after asking for coupon service time; the wv check
        // skips this when views were never bound or already cleared.
        if (event.what == TagConfig.EventWhat.LOGINSUCCESS) {
            if (wv != null) {
                CommonUtil.getServiceTimeCoupon(this);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restored values use the current field as default, so a missing key keeps what
        // handleIntent set.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
            body = savedInstanceState.getString("body", body);
            suffix = savedInstanceState.getString("suffix", suffix);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four strings survive recreation; serviceTimeStamp and unOverLoad are taken
        // from the intent again.
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("body", body);
        outState.putString("suffix", suffix);
    }


    @Override
    public boolean onKeyBackClick() {
        if (unOverLoad) {
            finish();
        }
        try {
            // Decoding lets an encoded current URL still match the marker; a null URL makes decode
            // throw, and the catch falls through to the history check.
            String url = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (url != null && url.equals(suffix + "?type=app") || (url != null && url.equals(suffix + "&type=app"))) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Navigates back within the page history while it has entries and reports the key as
        // handled; otherwise the activity closes with the slide animation.
        if (wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        finish();
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        return true;
    }


    /**
     * Same decision order as onKeyBackClick, for the on-screen back button; it reports the click
     * as handled in every path.
     */
    @Override
    public boolean onMyBackClick() {
        if (unOverLoad) {
            finish();
        }
        try {
            String url = URLDecoder.decode(wv.getUrl(), "UTF-8");
            if (url != null && url.equals(suffix + "?type=app") || (url != null && url.equals(suffix + "&type=app"))) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        }
        return true;
    }

    private void getServiceTime(final String name) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetServiceTime_Bean bean = new Gson().fromJson(json, GetServiceTime_Bean.class);
                // The server's unix time is forwarded as the "serviceTimeStamp" extra, and the
                // member screen is opened with request code 200.
                String unixServiceTimeStamp = bean.getRs().getUnixServiceTimeStamp();
                if (name.equals("开通会员")) {
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class)
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp), 200);
                }
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }

    /**
     * 调起分享面板
     */
    private void share(String platform, String shareUrl, String title, String imgUrl, String shareContent) {

        // 为空,使用默认图片
        imgUrl = TextUtils.isEmpty(imgUrl) ? "http://img.sample.example/static/images/icon_share.jpg" : imgUrl;

        // The callback reports the result with a bottom toast, for both success and failure.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {

            @Override
            public void onComplete(String type) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // 为空,使用默认名称
        title = TextUtils.isEmpty(title) ? "示例应用" : title;
        // 为空,使用空链接
        shareContent = TextUtils.isEmpty(shareContent) ? "" : shareContent;

        shareManager.showShare(context, platform, false, shareUrl, title, imgUrl, shareContent);
    }
}
