/*
 * Shows a membership-purchase web page in a WebView and passes its payment requests to native
 * code. initView sets up the WebView and picks the site root, initData installs the JavaScript
 * bridge and loads the page with an RSA-encrypted token, and initListerner registers a broadcast
 * receiver. When the page asks to pay, getUserBalance fetches the user's balance and opens
 * PayOpenMemberActivity with the order details. payWx and payAli start a WeChat or Alipay payment,
 * and payResult asks the server for the outcome, then broadcasts and posts events and closes the
 * page on success. onDestroy undoes the WebView, receiver and EventBus setup.
 */
package com.fenronia.sjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseH5callAndroid;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.PayOpenMemberDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;
import com.prirara.cube.widget.AdvancedWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 *
 * Describe：开通会员
 */
public class OpenMember_Activity2 extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.wv)
    AdvancedWebView wv;

    /**
     * Comes from the launching intent and is used twice: passed to the JavaScript bridge and
     * joined with the user id to build the page token.
     */
    String serviceTimeStamp = "";//服务端时间戳
    /**
     * Kept after the page loads so isCanBack can recognise the first page by its part before
     * "&token=".
     */
    private String loadUrl = "";
    PayOpenMemberDialog payDialog;
    String newH5SiteUrl;//域名

    @Override
    protected int getView() {
        return R.layout.activity_open_member_2;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTiitleText.setText("示例会员");
        // Can be null if the launching intent has no such extra; it then appears as "null" in the
        // token text.
        serviceTimeStamp = getIntent().getStringExtra("serviceTimeStamp");
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(this), BasicInfo_Bean.class);
        // Each level is null-checked because any part of the stored basic-info JSON may be
        // missing; if one is missing, the fixed fallback site below is used.
        if (basicInfo_bean != null&& basicInfo_bean.getRs()!=null&&basicInfo_bean.getRs().getBdConfig()!=null) {
            newH5SiteUrl =basicInfo_bean.getRs().getBdConfig().getNewH5SiteUrl();
        } else {
            newH5SiteUrl=  "http://m.sample.example/";
        }

        //清除会话cookie
        CookieManager.getInstance().removeSessionCookie();

        // The page is always loaded fresh, with no cache and no form data, history or session
        // cookies left from earlier visits.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.clearHistory();
        wv.clearFormData();
        wv.clearCache(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv.setWebViewClient(new WebViewClient());

        final ProgressBar bar = (ProgressBar) findViewById(R.id.myProgressBar);

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; a later load that reports, say, 10 makes it visible
                // again and sets its progress to 10.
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
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {

                // Returning false leaves the WebView's default handling of JavaScript alerts in
                // place.
                return false;
            }
        });
        // From KitKat on, the status bar is made translucent and tinted with light-mode icons;
        // older versions get an opaque status bar.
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
    protected void initListerner() {
        // Paired with the unregisterReceiver call in onDestroy.
        registReceiver();
    }

    @Override
    protected void initData() {
        wv.addJavascriptInterface(new BaseH5callAndroid(context, wv, serviceTimeStamp) {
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
            public void openNewPayForAndorid(String price, String title, String orderNo, final int vipType) {
                // Both pay entry points go through the balance lookup; the older entry point
                // passes vipType 0.
                OpenMember_Activity2.this.getUserBalance(price,title,orderNo,vipType);
            }

            @JavascriptInterface
            @Override
            public void openPayForAndorid(final String price, final String title, final String orderNo) {
                OpenMember_Activity2.this.getUserBalance(price,title,orderNo,0);
            }


            @JavascriptInterface
            @Override
            public void openBuyer(String id) {
                super.openBuyer(id);
            }

            @Override
            public void backAction() {
                super.backAction();
            }
            @JavascriptInterface
            @Override
            public void CallModalForAndroid() {
                // Shows a fixed notice about contacting a sales or design contact for renewals or
                // upgrades, with a single acknowledge button.
                ShowMsgDialog.showDialg(OpenMember_Activity2.this.context,"续费/升级开发通会员请联系您的专属设计顾问或销售专员","知道了");
            }

        }, BaseH5callAndroid.objects);

        // The plaintext is the user id, a plus sign and the server timestamp, e.g. id "42" and
        // timestamp "1000" give "42+1000", which is then encrypted with the public key.
        String token = MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId() + "+" + serviceTimeStamp);
        loadUrl = newH5SiteUrl + "shejitong?isNew=2&sign=1&type=app&token=" + token;
        // Only the part before "&token=" is logged, so the token itself stays out of the log.
        Log.d("OpenMember_Activity2", "loadUrl == " + loadUrl.split("&token=")[0]);
        wv.loadUrl(loadUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and the WebView detached from its parent before destroy, then the
        // field is nulled so later cleanup skips it.
        if (wv != null) {
            wv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }

        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onMyBackClick() {
        return isCanBack();
    }

    @Override
    public boolean onKeyBackClick() {
        return isCanBack();
    }

    /**
     * Returns true only after moving the WebView back one page itself; false leaves the back
     * action to the caller.
     */
    private boolean isCanBack() {
        // 按返回键操作并且能回退网页
        if (wv.canGoBack()) {
            String url = wv.getUrl();

            //当前为初始加载的页面时不拦截返回
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(loadUrl)) {
                // The base URL is loadUrl without its token. If the current URL contains it, the
                // user is on the first page, so nothing is intercepted; any other page steps back
                // inside the WebView.
                String[] loadUrls = loadUrl.split("&token=");
                String barseUrl = loadUrls.length >= 1 ? loadUrls[0] : "";
                if (url.contains(barseUrl)) {
                    return false;
                } else {
                    wv.goBack();
                    return true;
                }

            }

        }
        return false;
    }

    public void registReceiver() {
        payReceiver = new WeiXinPayReceiver();
        IntentFilter filter = new IntentFilter(
                "WinXinPayStatusReciver");
        registerReceiver(payReceiver, filter);

    }


    //获取用户余额
    public void getUserBalance(final String orderAmount,
                               final String productName,
                               final String orderNum,
                               final int vipType) {
        // On success the balance is parsed and the pay screen opened; an error reply, a flag-0
        // reply or a reply with no rs does nothing.
        UserRequest.getUserBalance(this, UserInfoManager.getInstance(this).getUserId(), "2", new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String returnCode) {

            }

            @Override
            public void dataSucceed(String response) {
                GetUserBlance_Bean bean = new Gson().fromJson(response, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {

                    String mUserBalacne = bean.getRs().getUserBalacne();
                    // An empty balance is treated as 0 so parseDouble gets a number; a non-numeric
                    // value would make parseDouble throw.
                    mUserBalacne = TextUtils.isEmpty(mUserBalacne) ? "0" : mUserBalacne;
                    double blance = Double.parseDouble(mUserBalacne);

                    Intent intent = new Intent(OpenMember_Activity2.this.context, PayOpenMemberActivity.class);
                    intent.putExtra("price", orderAmount);
                    intent.putExtra("title", productName);
                    intent.putExtra("orderNo", orderNum);
                    intent.putExtra("blance", blance);
                    intent.putExtra("vipType", vipType);
                    // The pay screen receives the page's price, title, order number and vipType
                    // unchanged, plus the parsed balance as a double.
                    startNewActicty(intent);

                }
            }

            @Override
            public void dataError(String returnCode) {

            }
        });
    }

    /**
     * 查询支付结果
     */
    public void payResult(String orderNum) {
        // A failed request and a flag-0 reply are both reported as a failed payment, but all three
        // outcomes broadcast RefreshUserInfo.
        UserRequest.rechargePayResult(this, orderNum, new HttpTaskListener() {
            @Override
            public void dataError(String returnCode) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }

            @Override
            public void dataSucceed(String response) {
                ToastUtils.showBottomToast("支付成功");
                sendBroadcast(new Intent("RefreshUserInfo"));
                //发送本地支付成功广播
                sendBroadcast(new Intent("OPENMEMBER_PAYSUCCESS"));
                // Other screens learn of the membership purchase through both a broadcast and this
                // EventBus event.
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.openMemberSuccess, null));

                //最后结束该页面
                wv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OpenMember_Activity2.this.finish();
                    }
                }, 1000);
            }

            @Override
            public void dataSucceedFlag0(String returnCode) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));

            }
        });
    }

    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver asks the server for a result only when a non-empty WeChat order number
            // is stored.
            if (intent.getAction().equals("WinXinPayStatusReciver")) {

                if (wxPayOrderNums != null) {
                    if (!wxPayOrderNums.equals("")) {
                        payResult(wxPayOrderNums);
                    }
                }


            }
        }
    }

    WeiXinPayReceiver payReceiver;
    /**
     * Starts empty, which the receiver treats as no pending WeChat order.
     */
    private String wxPayOrderNums = "";

    /**
     * Copies the server's prepay fields into a WeChat PayReq under a fixed app id; the package
     * value comes from the caller.
     */
    private PayReq genPayReq(String mch_id, String prepay_id, String noncestr,
                             String timestamp, String sign, String packageValue) {


        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = mch_id;
        req.prepayId = prepay_id;
        req.packageValue = packageValue;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

    //微信支付
    public void payWx(Pay_Bean.RsBean.WeixinPayBean WXbean) {
        // Without WeChat installed the user gets a toast and no request is built.
        if (!Utils.isWeixinAvilible(context)) {
            ToastUtils.showBottomToast("未安装微信");
            return;
        }

        PayReq req = genPayReq(WXbean.getPartnerId(),
                WXbean.getPrepayId(),
                WXbean.getNonceStr(),
                WXbean.getTimestamp(),
                WXbean.getSign(), "Sign=WXPay");
        sendPayReq(req);
    }

    //发起微信支付
    private void sendPayReq(PayReq req) {
        // The API object is created and registered with the same app id that genPayReq puts in the
        // request, and only then is the request sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(req);
    }

    //阿里支付
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        if (!Utils.isAliPayAvilible(context)) {
            ToastUtils.showBottomToast("未安装支付宝");
            return;
        }

        AlipayManager alipayManager = new AlipayManager(this);
        // The callback queries the server for every outcome, ignoring isSuccess, so the shown
        // result depends on the server's reply.
        alipayManager.pay(aliPay.getOrderString(),
                new AlipayManager.PayListerner() {
                    @Override
                    public void isSuccess(boolean isSuccess) {
                        payResult(aliPay.getOrderNum());
                    }
                });
    }

    /**
     * EventBus delivers posted EventObject instances to this method on the main thread; only
     * FINISH_ONE_ACTIVITY closes this screen.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.FINISH_ONE_ACTIVITY) {
            finish();
        }
    }

}
