/*
 * Shows a lesson's practice exercises as a web page in a WebView, with a title bar and a load
 * progress bar. Callers start it through newInstance, which packs the extras that initView reads.
 * initView also picks the H5 site base address from the stored basic-info JSON and configures the
 * WebView. initData then registers the JavaScript bridge and loads the page, so it relies on the
 * fields set in initView having been filled first. The back key walks the web history before
 * closing, and onDestroy tears the WebView down.
 */
package com.fenronia.sjt.activity.businessCollege;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseH5callAndroid;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.WebViewManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

public class PracticeWebActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.webView)
    WebView mWebContent;
    /**
     * Extra keys shared by newInstance, which writes them, and initView, which reads them.
     */
    public static String TITLE = "title";
    public static String ServiceTimeStamp = "serviceTimeStamp";
    public static String LESSONID = "lessonId";
    public static String ISANSWER = "isAnswer";
    /**
     * The "0" defaults are replaced in initView by whatever the intent carries.
     */
    String lessonId = "0";

    private String mTitle = "";
    /**
     * Height recorded at the first configuration change; 0 means nothing has been recorded yet.
     */
    private int mWebViewHeight;
    private String serviceTimeStamp = "";
    private String h5SiteUrl;
    private String isAnswer = "0";

    public static void newInstance(Context mContext, String serviceTimeStamp, String title, String lessonId, String isAnswer) {
        Intent intent = new Intent(mContext, PracticeWebActivity.class);
        intent.putExtra(ServiceTimeStamp, serviceTimeStamp);
        intent.putExtra(TITLE, title);
        intent.putExtra(LESSONID, lessonId);
        intent.putExtra(ISANSWER, isAnswer);
        mContext.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_practice_web;
    }

    @Override
    protected void initView() {
        serviceTimeStamp = getIntent().getStringExtra(ServiceTimeStamp);
        mTitle = getIntent().getStringExtra(TITLE);
        lessonId = getIntent().getStringExtra(LESSONID);
        isAnswer = getIntent().getStringExtra(ISANSWER);
        // A null or empty title falls back to the fixed label, which means "practice questions".
        if (!TextUtils.isEmpty(mTitle)) {
            tvTiitleText.setText(mTitle);
        } else {
            tvTiitleText.setText("练习题");
        }
        String pathHome = AppUtils.getBasicInfo(this);
        Gson gson = new Gson();
        // Every level from the parsed bean through rs and bdConfig is null-checked, and a break at
        // any level selects the fixed base address.
        BasicInfo_Bean basicInfo_bean = gson.fromJson(pathHome, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.h5site.example/";
        }
        // JavaScript must be on for the page and for the bridge added in initData. Disabling the
        // cache and clearing history, form data and cache make each open load fresh.
        mWebContent.getSettings().setJavaScriptEnabled(true);
        mWebContent.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        mWebContent.clearHistory();

        mWebContent.clearFormData();
        mWebContent.clearCache(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mWebContent.setWebViewClient(new WebViewClient());
        final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again and sets the progress, so a
                // later page load brings it back: 40 makes it visible at 40, and 100 hides it.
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

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false leaves alerts to the WebView's default handling.
                return false;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);

        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the WebView and consumes the key. With no history the
        // activity finishes, and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebContent.canGoBack()) {
                mWebContent.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // The bridge is registered under the name BaseH5callAndroid.objects. Each method callable
        // from page JavaScript carries @JavascriptInterface, so even the overrides that only
        // delegate repeat it.
        mWebContent.addJavascriptInterface(new BaseH5callAndroid(context, mWebContent, serviceTimeStamp) {

            @JavascriptInterface
            @Override
            public String appLoginInfo() {
                return super.appLoginInfo();
            }

            @JavascriptInterface
            @Override
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @JavascriptInterface
            @Override
            public void SubPractiseResultForAndroid(){//通知更新学习进度
                // Sends the "RefreshCourseResult" broadcast so that receivers registered for that
                // action can refresh course progress.
                Intent intent = new Intent("RefreshCourseResult");
                PracticeWebActivity.this.sendBroadcast(intent);
            }

        }, BaseH5callAndroid.objects);

        // Opens the login page and passes the practice page as its returnUrl. "%26" encodes the
        // '&', so isAnswered stays inside returnUrl. For base B, lesson 12 and answer flag 1: B +
        // "Account/LoadInfoToLogin?returnUrl=" + B + "Course/practice?lessonId=12%26isAnswered=1".
        String url = h5SiteUrl + "Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Course/practice?lessonId=" + lessonId + "%26isAnswered=" + isAnswer;
        mWebContent.loadUrl(url);

    }

    @Override
    protected void initListerner() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The height from the first configuration change is kept. On later changes, a differing
        // height resets the layout height to that value.
        if (mWebViewHeight == 0) {
            mWebViewHeight = mWebContent.getHeight();
        }
        if (mWebContent.getHeight() != mWebViewHeight) {
            mWebContent.getLayoutParams().height = mWebViewHeight;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is emptied and removed from its parent before destroy() is called.
        if (mWebContent != null) {
            WebViewManager.loadData(mWebContent, "");
            ((ViewGroup) mWebContent.getParent()).removeView(mWebContent);
            mWebContent.removeAllViews();
            mWebContent.destroy();
        }
        super.onDestroy();
    }

}
