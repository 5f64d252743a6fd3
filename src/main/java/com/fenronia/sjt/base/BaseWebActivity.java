/*
 * Shows an H5 page in an AdvancedWebView and links it to native features. initView reads the
 * intent extras and sets up the WebView and the title bar. initListerner exposes a JavaScript
 * bridge whose callbacks share content, open native screens and show or hide the footer. initData
 * then loads either inline HTML or a URL. MyWebViewClient keeps a stack of visited URLs that both
 * back handlers pop to go back page by page, closing the activity when the stack runs out or the
 * entry page is reached. Full-screen video from the page goes through showCustomView and
 * hideCustomView.
 */
package com.fenronia.sjt.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.GetUserRelactionBean;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.widget.AdvancedWebView;

import java.util.Stack;

/**
 * JavaScript is turned on in initView because the H5 pages call the native bridge registered in
 * initListerner.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BaseWebActivity extends BaseActivity {
    /**
     * suffix is compared against popped URLs in the back handlers to detect the page the activity
     * was opened on; body, when not empty, is loaded as inline HTML instead of url.
     */
    String title = "", url = "", body = "", suffix = "";
    @Bind(R.id.wv)
    AdvancedWebView wv;
    /**
     * When true, the page is a designer's profile and the footer buttons depend on fromUserId and
     * on the fetched relation.
     */
    boolean isDesignerMainPage = false;
    String designID = "";
    String designHeanImg = "";
    String designNickName = "";
    String fromUserId = "";
    String myUserType = "";
    String tag = "";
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
    boolean isShare = false;
    /**
     * Friend relation with the viewed user, filled by releation; a getRelaction() value of 1 means
     * the two are already friends.
     */
    GetUserRelactionBean.RsBean mBean;


    /**
     * Profile of fromUserId, filled asynchronously by getUserInfo; the invitation click does
     * nothing until it arrives.
     */
    GetUserInfo_Bean.RsBean userInfoBean;
    String serviceTimeStamp = "";
    private MyWebViewClient myWebViewClient;
    /**
     * When set, either back action closes the activity at once instead of walking back through the
     * page stack.
     */
    private boolean unOverLoad = false;
    /**
     * Replaced with the logged-in user's id at the end of initView and used in the coupon share
     * link.
     */
    private String userId = "0";
    /**
     * When set, back closes the activity if the WebView is still on its original, unredirected
     * URL.
     */
    private boolean isFinishJudge = false;
    /**
     * When set, share replaces any title and content with fixed exhibition-report text.
     */
    private boolean exhibition = false;
    /**
     * 正在加载的页面地址, 页面调桥时据此判断是否本应用的H5页面
     */
    private volatile String pageUrl;

    @Override
    protected void initView() {
        // Forwarded to the JavaScript bridge in initListerner.
        serviceTimeStamp = getIntent().getStringExtra("serviceTimeStamp");

        isDesignerMainPage = getIntent().getBooleanExtra("isDesignerMainPage", false);
        unOverLoad = getIntent().getBooleanExtra("unoverload", false);
        isFinishJudge = getIntent().getBooleanExtra("isFinishJudge", false);
        exhibition = getIntent().getBooleanExtra("exhibition", false);
        // On a designer profile, an empty or missing fromUserId hides the footer. Otherwise the
        // profile and the relation are fetched, and the footer is shown unless the current account
        // is a child account.
        if (isDesignerMainPage) {
            fromUserId = getIntent().getStringExtra("fromUserId");
            if (fromUserId == null || fromUserId.equals("")) {
                rlFooterBtn.setVisibility(View.GONE);
            } else {
                getUserInfo(context, fromUserId);
                if (!CommonUtil.isChildAccount()) {
                    rlFooterBtn.setVisibility(View.VISIBLE);
                }
                myUserType = getIntent().getStringExtra("myUserType");
                releation(fromUserId);
            }

        }

        tag = getIntent().getStringExtra("tag");
        suffix = getIntent().getStringExtra("suffix");
        // Each extra is copied only when present, so the empty-string defaults survive a missing
        // extra.
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().getStringExtra("body") != null) {
            body = getIntent().getStringExtra("body");
        }

        // Drops session cookies so the page does not reuse an earlier login session.
        CookieManager.getInstance().removeSessionCookie();
        tvTiitleText.setText(title);


        WebSettings s = wv.getSettings();
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);//使用宽视口

        s.setAllowFileAccess(true);
        s.setSupportZoom(true);//设置是否支持变焦
        s.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        s.setDisplayZoomControls(false);//隐藏原生的缩放控件

        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);

        //不使用缓存
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);

        myWebViewClient = new MyWebViewClient();
        wv.setWebViewClient(myWebViewClient);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override//alert弹出框
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return false;
            }
        });
        // Only a share-enabled page shows the right-hand button, as an image; its text view is
        // hidden.
        isShare = getIntent().getBooleanExtra("isShare", false);
        if (isShare) {
            rlRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_share2);
        } else {
            rlRight.setVisibility(View.GONE);
        }
        final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);
        // Routes full-screen video to the activity's custom view handling and drives the top
        // progress bar.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(BaseWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is hidden. For lower values it is made visible again if an
                // earlier page hid it, then updated, so a new load shows progress again.
                if (progress == 100) {
                    bar.setVisibility(View.GONE);
                } else {

                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
        userId = UserInfoManager.getInstance(this).getUserId();
    }

    @Override
    protected void initListerner() {

        // Methods marked @JavascriptInterface are called from the page under the names in
        // BaseH5callAndroid.objects. They run on the WebView's JavaScript thread, not the UI
        // thread, which is why the footer changes below go through runOnUiThread.
        wv.addJavascriptInterface(new BaseH5callAndroid(context, wv, serviceTimeStamp) {
            @Override
            protected boolean isAppPage() {
                // pageUrl is written by onPageStarted on the UI thread and read here from the
                // bridge thread, so this check sees the page that started most recently.
                return isAppUrl(context, pageUrl);
            }

            @Override
            @JavascriptInterface
            public String checkAppLoginInfo() {
                return super.checkAppLoginInfo();
            }

            @Override
            @JavascriptInterface
            public String getVersionForAndroid() {
                return super.getVersionForAndroid();
            }

            @Override
            @JavascriptInterface
            public void CallPhoneForAndroid() {
                super.CallPhoneForAndroid();
            }

            @Override
            @JavascriptInterface
            public String appLoginInfo() {
                return super.appLoginInfo();
            } //必须与H5中的调用的方法名字一致

            @Override
            @JavascriptInterface
            public void InviteFriendsForAndroid() {

            } //必须与H5中的调用的方法名字一致

            @Override
            @JavascriptInterface
            public void ShareCouponsForAndroid() {
                // The H5 site address comes from the stored basic-info JSON. When that JSON, its
                // rs object or its bdConfig is missing, the built-in address is used instead.
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(BaseWebActivity.this), BasicInfo_Bean.class);
                String s = "http://m.webapp.example/";
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    s = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                }

                share(null, s + "/SharePulse/" + userId, "赠送你一张人脉卡,让全球专业设计师成为你的好友", "", "");
            }

            @Override
            @JavascriptInterface
            public void shareGanHuoForAndroid(String realUrl, String ganhuoTitle, String imgUrl, String ganhuoBody) {

                // The sharer's id is added with the right separator. For example, page?b=1 becomes
                // page?b=1&share_puid=42, and page becomes page?share_puid=42 for user 42.
                String realUrl2 = "";
                if (realUrl.contains("?")) {
                    realUrl2 = realUrl + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
                } else {
                    realUrl2 = realUrl + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
                }
                share(null, realUrl2, ganhuoTitle, imgUrl, ganhuoBody);
            }

            @Override
            @JavascriptInterface
            public void openBuyer(String type) {
                super.openBuyer(type);
            }


            @Override
            @JavascriptInterface
            public void jumpToDesignForAndroid(String designerId) {
                if (TextUtils.isEmpty(designerId)) {
                    return;
                }
                DesignerHomePageActivity.newInstance(BaseWebActivity.this, designerId);
            } //必须与H5中的调用的方法名字一致

            @Override
            @JavascriptInterface
            public void openDefaultBrowser(String openURL) {
                // URLUtil.isNetworkUrl accepts only http and https addresses, so other schemes
                // from the page are ignored.
                if (!URLUtil.isNetworkUrl(openURL)) {//只打开网页地址
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");//指定动作：查看
                Uri content2_url = Uri.parse(openURL);//指定url地址
                intent2.setData(content2_url);//绑定
                // startActivity throws ActivityNotFoundException when no app can handle
                // ACTION_VIEW for the URL; it is caught so the bridge call does not crash the
                // activity.
                try {
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } //必须与H5中的调用的方法名字一致

            @Override
            @JavascriptInterface
            public void showDesineFooterView() {
                super.showDesineFooterView();
                // Child accounts never see the footer, matching the check in initView.
                if (!CommonUtil.isChildAccount()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check covers a view reference that has been cleared by
                            // unbind by the time the posted runnable runs.
                            if (rlFooterBtn != null) {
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
                if (!CommonUtil.isChildAccount()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rlFooterBtn != null) {
                                rlFooterBtn.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            @JavascriptInterface
            public void setPriceForAndroid() {

            }

            @Override
            @JavascriptInterface
            public void openMember() {
                // Membership needs the server time first; getServiceTime opens the membership
                // screen once the time arrives.
                getServiceTime("开通会员");
            }

            //H5通知android刷新课程详情的状态
            @Override
            @JavascriptInterface
            public void SubPractiseResultForAndroid() {
                // Sends the RefreshCourseResult action so that registered receivers can reload the
                // course detail state.
                sendBroadcast(new Intent("RefreshCourseResult"));
            }
        }, BaseH5callAndroid.objects);
    }

    @Override
    protected void initData() {
        // Inline HTML takes priority. It is loaded with a null base URL, so relative links in it
        // have no base to resolve against. Otherwise url is loaded, which is an empty string when
        // no extra was given.
        if (body != null && !body.equals("")) {
            wv.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        } else {
            wv.loadUrl(url);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity's own teardown.
        if (wv != null) {
            wv.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the values saved in onSaveInstanceState. Each key falls back to the field's
        // current value when it is absent, and the keys must match the ones written there.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
            body = savedInstanceState.getString("body", body);
            suffix = savedInstanceState.getString("suffix", suffix);
            isDesignerMainPage = savedInstanceState.getBoolean("isDesignerMainPage", isDesignerMainPage);
            designID = savedInstanceState.getString("designID", designID);
            designHeanImg = savedInstanceState.getString("designHeanImg", designHeanImg);
            designNickName = savedInstanceState.getString("designNickName", designNickName);
            tag = savedInstanceState.getString("tag", tag);
            fromUserId = savedInstanceState.getString("fromUserId", fromUserId);
            myUserType = savedInstanceState.getString("myUserType", myUserType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putString("body", body);
        outState.putString("suffix", suffix);
        outState.putBoolean("isDesignerMainPage", isDesignerMainPage);
        outState.putString("designID", designID);
        outState.putString("designHeanImg", designHeanImg);
        outState.putString("designNickName", designNickName);
        outState.putString("tag", tag);
        outState.putString("fromUserId", fromUserId);
        outState.putString("myUserType", myUserType);
    }


    @Override
    public boolean onKeyBackClick() {
        // Back first leaves full-screen video, and returns false without navigating.
        if (customView != null) {
            hideCustomView();
            return false;
        }
        if (unOverLoad) {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            return true;
        }

        // popLastPageUrl discards the current page and returns the one before it. For example, a
        // stack of A, B, C yields B and leaves A; loading B then pushes B again through
        // onPageStarted. Reaching the entry page, which is suffix with type=app appended, closes
        // the activity.
        String lastPageUrl = null;
        try {

            lastPageUrl = myWebViewClient.popLastPageUrl();
            if (lastPageUrl != null && lastPageUrl.equals(suffix + "?type=app") || lastPageUrl != null && lastPageUrl.equals(suffix + "&type=app")) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With isFinishJudge, back closes the activity when the WebView has not moved away from
        // its original URL.
        if (isFinishJudge && wv.getUrl().equals(wv.getOriginalUrl())) {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            return true;
        }
        if (lastPageUrl != null) {
            wv.loadUrl(lastPageUrl);
            return true;
        }
        // Reached only when the pop above returned null, meaning fewer than two entries were left.
        // The second pop inside pageGoBack then also returns null, so the activity finishes.
        return pageGoBack(wv, myWebViewClient);

    }

    @Override
    public boolean onMyBackClick() {
        if (customView != null) {
            hideCustomView();
            return false;
        }
        if (unOverLoad) {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            return true;
        }
        String lastPageUrl = null;
        try {
            lastPageUrl = myWebViewClient.popLastPageUrl();
            if (lastPageUrl != null && lastPageUrl.equals(suffix + "?type=app") || lastPageUrl != null && lastPageUrl.equals(suffix + "&type=app")) {
                finish();
                overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isFinishJudge && wv.getUrl().equals(wv.getOriginalUrl())) {
            finish();
            overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
            return true;
        }
        if (lastPageUrl != null) {
            wv.loadUrl(lastPageUrl);
            return true;
        }
        return pageGoBack(wv, myWebViewClient);
    }

    /**
     * Loads the previous page when the stack holds at least two entries. Otherwise it closes the
     * activity with the slide-out animation and returns false.
     */
    public boolean pageGoBack(WebView wv, MyWebViewClient snc) {
        String lastPageUrl = snc.popLastPageUrl();
        if (lastPageUrl != null) {
            wv.loadUrl(lastPageUrl);
            return true;
        }
        finish();
        overridePendingTransition(R.anim.translate_horizontal_finish_in, R.anim.translate_horizontal_finish_out);
        return false;
    }


    @OnClick({R.id.rl_right, R.id.tv_invitationDeginer, R.id.tv_sendMeg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // Shares the URL and title the activity was opened with, not the page currently
                // shown.
                share(null, url, title, "", "");
                break;
            case R.id.tv_invitationDeginer:
                // Arranging a designer needs a logged-in user and the profile loaded by
                // getUserInfo; the designer is passed on by head image, name and hxId.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                if (userInfoBean == null)
                    return;
                startActivity(new Intent(context, PublishDesignDemandActivity.class).putExtra("duserHeadImg", userInfoBean.getHeaderImg()).
                        putExtra("desinerName", userInfoBean.getUserName()).
                        putExtra("duserId", userInfoBean.getHxId()));

                break;

        }
    }


    public void getUserInfo(Context context, String userId) {
        UserRequest.getUserInfo(context, userId, new HttpTaskListener() {
            @Override
            public void dataError(String data) {

            }

            @Override
            public void dataSucceed(String json) {
                // Only a response with a non-null rs replaces userInfoBean; error and flag-0
                // responses leave it unchanged.
                GetUserInfo_Bean homeGetUserInfo_bean = new Gson().fromJson(json, GetUserInfo_Bean.class);
                if (homeGetUserInfo_bean.getRs() != null) {
                    userInfoBean = homeGetUserInfo_bean.getRs();
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    private void getServiceTime(final String name) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataError(String flag) {

            }

            @Override
            public void dataSucceed(String json) {
                // The server's Unix timestamp is passed to the membership screen. That screen is
                // started for a result with request code 200 only when name matches the membership
                // label.
                String serviceTimeStamp = new Gson().fromJson(json, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                if (name.equals("开通会员"))
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp), 200);
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    private void share(String platform, String shareUrl, String shareTitle, String shareImg, String shareContent) {

        // An empty image falls back to the default share icon.
        if (TextUtils.isEmpty(shareImg)) {
            shareImg = "http://img.webapp.example/static/images/icon_share.jpg";
        }


        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // The exhibition text overrides whatever title and content the caller passed. Otherwise an
        // empty title gets the app's default title and a null content becomes an empty string.
        if (exhibition) {
            shareTitle = "全球顶尖展会趋势报告";
            shareContent = "让全球最专业的大咖，为您解析全球最专业的展会趋势";
        } else {
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "彩虹设计通";
            }
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = "";
            }
        }

        // Removes the app marker from the link, so page?type=app is shared as page.
        if (shareUrl.contains("?type=app")) {
            shareUrl = shareUrl.replace("?type=app", "");
        }

        shareManager.showShare(context, platform, false, shareUrl, shareTitle, shareImg, shareContent);
    }

    private void releation(String userId) {
        // Asks for the relation between the logged-in user and the viewed user.
        UserRequest.GetUserRelaction(context, UserInfoManager.getInstance(BaseWebActivity.this).getUserId(), userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserRelactionBean getUserRelactionBean = new Gson().fromJson(json, GetUserRelactionBean.class);
                if (getUserRelactionBean == null || getUserRelactionBean.getRs() == null)
                    return;
                mBean = getUserRelactionBean.getRs();
                // A myUserType of 1 (designer) sees only the message button. Any other type sees
                // both the invitation and message buttons. In both cases the button reads as send
                // message for friends and add friend otherwise.
                if (myUserType.equals("1")) {//设计师
                    tvInvitationDeginer.setVisibility(View.GONE);//隐藏，约设计师按钮
                    tvSendMeg.setVisibility(View.VISIBLE);//显示发消息按钮
                    if (mBean.getRelaction() == 1) {//已加好友
                        tvSendMeg.setText("发消息");
                    } else {//未加好友
                        tvSendMeg.setText("加好友");
                    }
                } else {//买家
                    tvInvitationDeginer.setVisibility(View.VISIBLE);//显示，约设计师按钮
                    tvSendMeg.setVisibility(View.VISIBLE);//显示发消息按钮
                    if (mBean.getRelaction() == 1) {//已加好友
                        tvSendMeg.setText("发消息");
                    } else {//未加好友
                        tvSendMeg.setText("加好友");
                    }
                }

            }

            @Override
            public void dataError(String data) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    /**
     * Records the page history itself: each started page is pushed unless it repeats the top
     * entry, and a redirect replaces the page it came from.
     */
    class MyWebViewClient extends WebViewClient {
        private final Stack<String> mUrls = new Stack<String>();
        private boolean mIsLoading;
        private String mUrlBeforeRedirect;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // pageUrl is updated before the history so bridge calls from the new page are checked
            // against it.
            pageUrl = url;
            // A start while the previous load has not finished is treated as a redirect. For
            // example, with stack A and A still loading, a start for A2 pops A into
            // mUrlBeforeRedirect, then A2 is pushed, leaving A2.
            if (mIsLoading && mUrls.size() > 0) {
                mUrlBeforeRedirect = mUrls.pop();
            }
            recordUrl(url);
            mIsLoading = true;
        }

        private void recordUrl(String url) {
            // A non-empty URL that differs from the top, ignoring case, is pushed; a reload of the
            // top page adds nothing. An empty or repeated URL instead puts back the page saved
            // before a redirect, if any.
            if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase(getLastPageUrl())) {
                mUrls.push(url);
            } else {
                if (!TextUtils.isEmpty(mUrlBeforeRedirect)) {
                    mUrls.push(mUrlBeforeRedirect);
                    mUrlBeforeRedirect = null;
                }
            }
        }

        private synchronized String getLastPageUrl() {
            return mUrls.size() > 0 ? mUrls.peek() : null;
        }

        public String popLastPageUrl() {
            // Needs at least two entries because the top is the current page. It pops the current
            // page and returns the previous one, which the caller's load pushes again.
            if (mUrls.size() >= 2) {
                mUrls.pop();
                return mUrls.pop();
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing the flag marks the load as complete, so the next onPageStarted is treated
            // as a new navigation rather than a redirect.
            if (mIsLoading) {
                mIsLoading = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself, so each navigation reaches
            // onPageStarted and is recorded.
            return false;
        }
    }

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is refused at once by
        // signalling its callback as hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The video is wrapped in a black, touch-consuming holder laid over the whole decor view,
        // and the status bar is hidden while it is shown.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Reverses showCustomView, then tells the WebView through the stored callback that the
        // custom view is gone.
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        wv.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask limits the change to FLAG_FULLSCREEN: passing 0 clears it to show the status
        // bar, and passing the flag sets it to hide the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps on the full-screen video from reaching the page
            // underneath.
            return true;
        }

    }

    /**
     * Shared match-parent params used both for the video inside the holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
}
