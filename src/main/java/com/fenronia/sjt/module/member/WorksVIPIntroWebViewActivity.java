/*
 * Shows an introduction page in an AdvancedWebView with a buy button beneath it. The intent's
 * title, url and body extras are read into fields; a non-empty body is rendered as HTML directly,
 * otherwise url is loaded, and onNewIntent repeats this when the activity is reused. The web view
 * starts with session cookies, cache, history and form data cleared, a progress bar follows
 * loading, and a JavaScript bridge lets the page call native actions. A server timestamp is
 * fetched into serviceTimeStamp, and an EventBus event can close the screen.
 */
package com.fenronia.sjt.module.member;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseH5callAndroid;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.logger.Logger;
import com.prirara.cube.widget.AdvancedWebView;

import de.greenrobot.event.EventBus;

public class WorksVIPIntroWebViewActivity extends BaseActivity {
	@Bind(R.id.tv_tiitle_text)
    TextView                  tvTiitleText;
	@Bind(R.id.wv)
	AdvancedWebView           wv;
	@Bind(R.id.tv_pay_price)
	TextView                  tvPayPrice;
	@Bind(R.id.btn_buy)
	Button                    btnBuy;
	/**
	 * Stays empty until getServiceTime's request succeeds; after an error or a flag-0 reply it is
	 * never set.
	 */
	String                    serviceTimeStamp="";
	String                    title = "";
    String                    url = "";
    String                    body = "";

	@Override
    protected int getView() {
        return R.layout.activity_works_vip_intro_webview;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // handleIntent writes tvTiitleText, so the views must already be bound here. It runs
        // before the default-title check so that a title from the intent is kept.
        handleIntent(getIntent());
        if (TextUtils.isEmpty(title)){
            tvTiitleText.setText("作品会员介绍页");
        }

        getServiceTime();
		
		// Session cookies, cached pages, history and form data are cleared and the cache mode is
		// set to LOAD_NO_CACHE, so each load fetches the page afresh instead of reusing an earlier
		// visit.
		CookieManager.getInstance().removeSessionCookie();
        WebSettings settings = wv.getSettings();
        wv.getSettings().setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);
        wv.setWebViewClient(new WebViewClient() {

        });
        wv.setWebChromeClient(new WebChromeClient() {
        	@Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        		return false;
        	}
        });

        //2.获取进度条控件
        final ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        //3.Setting一个WebChromeClient类
        wv.setWebChromeClient(new WebChromeClient() {
            //4.增加下面这个方法监听网页加载
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //头部进度条加载过程变化
                if (myProgressBar != null) {
                    // Example: progress 40 shows the bar if it is hidden and sets it to 40, while
                    // progress 100 hides it. The next page's first callback below 100 makes it
                    // visible again.
                    if (newProgress == 100) {
                        //加载完毕后隐藏进度条
                        myProgressBar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == myProgressBar.getVisibility()) {
                            myProgressBar.setVisibility(View.VISIBLE);
                        }
                        myProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void initData() {
        // If both extras arrived, body wins and url is ignored. loadDataWithBaseURL with a null
        // base URL renders the string as UTF-8 HTML without fetching anything.
        if (body!=null && !body.equals(""))
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        else
            wv.loadUrl(url);
    }

    @Override
    protected void initListerner() {
        // serviceTimeStamp is passed by value, so the bridge keeps whatever string the field holds
        // at this moment; a later assignment in getServiceTime does not reach it. The object is
        // exposed to page scripts under the name in BaseH5callAndroid.objects.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, wv, serviceTimeStamp) {
            @Override
            @JavascriptInterface
            public  void  showDesineFooterView(){
                super.showDesineFooterView();

            }
            @Override
            @JavascriptInterface
            public  void  hideDesineFooterView(){
                super.hideDesineFooterView();
            }

            // Overrides with empty bodies turn the matching page call into a no-op on this screen,
            // while those that call super keep the base-class behaviour.
            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String commonId) {

            }

            @Override
            @JavascriptInterface
            public void openBuyer(String  botId) {
                super.openBuyer(botId);

            }


            @JavascriptInterface
            public void WXInviteFriendsForAndroid(){

            }

            @JavascriptInterface
            public void PengyouquanInviteFriendsForAndroid(){

            }

            @JavascriptInterface
            public void PosterInviteFriendsForAndroid(){

            }

            @Override
            @JavascriptInterface
            public void InviteFriendsForAndroid(){

            }


            @Override
            @JavascriptInterface
            public void openMember(){

            }

            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String url, String title, String description, String image) {

            }

            @Override
            @JavascriptInterface
            public void setPriceForAndroid() {

            }



            @Override
            @JavascriptInterface
            public String getVersionForAndroid(){
                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(String URl) {

            }

            @Override
            @JavascriptInterface
            public String appLoginInfo(){
                return super.appLoginInfo();
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public void ShareCouponsForAndroid(){

            }

            @Override
            @JavascriptInterface
            public void SubPractiseResultForAndroid(){

            }

        }, BaseH5callAndroid.objects);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent replaces only the fields whose extras are present. A new intent carrying
        // only url therefore keeps the previous body, which still takes precedence in the load
        // below.
        handleIntent(intent);
        if (body != null && !body.equals(""))
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        else
            wv.loadUrl(url);
    }

    private void handleIntent(Intent intent) {
        if (intent == null)
            return;
        /**
         * 标题
         */
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
            tvTiitleText.setText(title);
        }
        /**
         * 链接
         */
        if (intent.getStringExtra("url") != null) {
            url = intent.getStringExtra("url");
            Logger.i("WorksVIPIntroWebViewActivity", "url:"+url);
        }
        /**
         * HTML 正文
         */
        if (intent.getStringExtra("body") != null) {
            body = intent.getStringExtra("body");
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject while registered, that
     * is, between initView and onDestroy. Any other what value is ignored.
     */
    public void onEventMainThread(EventObject event) {
        if(event.what == TagConfig.EventWhat.FINISH_VIP_INTRO_ACTIVITY){
            finish();
        }
    }

    @OnClick({R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // A user who is not logged in is sent to SMS login instead. The purchase screen
                // opens only when isLogin is true at the moment of the tap.
                if (!UserInfoManager.getInstance(context).isLogin()){
                    SmsLoginActivity.newInstance(context, false);
                }else {
                    startActivity(new Intent(context, OpenLookWorksMemberActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so EventBus stops holding and
        // calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
    private void getServiceTime() {

        UserRequest.getServiceTime(context, false,new HttpTaskListener(){
            @Override
            public void dataSucceed(String response) {
                // The response is expected to be JSON with an rs object. Without it, Gson leaves
                // rs null and the next line throws.
                GetServiceTime_Bean   getServiceTime_bean =  new Gson().fromJson(response, GetServiceTime_Bean.class);
                serviceTimeStamp =getServiceTime_bean.getRs().getUnixServiceTimeStamp();
            }
            @Override
            public void dataError(String errorStr) {

            }
            @Override
            public void dataSucceedFlag0(String response) {

            }
        });
    }
}
