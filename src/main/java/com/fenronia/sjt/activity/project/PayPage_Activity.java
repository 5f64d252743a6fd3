/*
 * Shows an order passed in by the caller and pays for it by balance, WeChat Pay or Alipay.
 * initView copies Intent extras into fields, fills the views and registers a receiver. The three
 * payment rows call selectPayType, and the pay button sends the user id, pid and chosen type to
 * getPayInfo. A balance payment ends on the first successful reply, while WeChat and Alipay
 * payments end only once payResult gets a successful server reply for the order number, the WeChat
 * one after its status broadcast arrives. Fields survive recreation through the instance-state
 * Bundle.
 */
package com.fenronia.sjt.activity.project;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayPage_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.btn_pay)
    TextView btnPay;
    @Bind(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_checked_blance)
    ImageView ivCheckedBlance;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;

    /**
     * Registered in initView and unregistered in onDestroy. It only acts on orderNumber, so it
     * does nothing until a WeChat order has been created.
     */
    WeiXinPayReceiver payReceiver;
    String pid;
    String designerAvatar;//头像
    String designerName;
    String designerId;
    String pTitile;
    String pDesc;
    String pTime;
    String companyName;
    String pOrder;
    String payPrice;
    String duration;
    /**
     * Filled only from a WeChat pay reply or the restored Bundle, never from an Intent extra. It
     * links the payment started in getPayInfo to the later query made by WeiXinPayReceiver.
     */
    String orderNumber;


    /**
     * Starts at 1, so paying without touching a row uses the balance. The number is sent to the
     * server as text; for example, 3 becomes "3".
     */
    int selectPayType = 1;//支付类型：1表示余额，2表示微信，3表示支付宝

    @Override
    protected int getView() {
        return R.layout.activity_pay_page_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        designerAvatar = getIntent().getStringExtra("designerAvatar");//头像
        designerName = getIntent().getStringExtra("designerName");
        designerId = getIntent().getStringExtra("designerId");
        pTitile = getIntent().getStringExtra("pTitile");
        pDesc = getIntent().getStringExtra("pDesc");
        pTime = getIntent().getStringExtra("pTime");
        companyName = getIntent().getStringExtra("companyName");
        pOrder = getIntent().getStringExtra("pOrder");
        payPrice = getIntent().getStringExtra("payPrice");
        duration = getIntent().getStringExtra("duration");
        tvTitle.setText(pTitile);
        tvDesc.setText(pDesc);
        tvTime.setText(pTime);


        // With a duration extra of "7" this shows "7天", the count followed by the day unit.
        tvDayNum.setText(duration + "天");
        tvCompanyName.setText(companyName);
        tvOrderNumber.setText(pOrder);
        tvPrice.setText(payPrice);

        tvTiitleText.setText("支付");
        // An avatar URL is loaded only when it is present and non-empty. A null or empty one goes
        // straight to the bundled default image, and the listener below swaps in that same image
        // if the download fails.
        if (designerAvatar != null && !designerAvatar.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(designerAvatar, ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Same fallback as the else branch, also drawn through the circular displayer
                    // so it matches the shape of a loaded avatar.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
        }
        tvDesignerName.setText(designerName);


        payReceiver = new WeiXinPayReceiver();
        // The action string must match the one sent when WeChat reports a payment status, and
        // onReceive checks it again before querying. This registration is paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity gets a Bundle, and its keys match those written in
        // onSaveInstanceState. orderNumber is included because it comes from no Intent extra and
        // would otherwise be lost.
        if (savedInstanceState != null) {
            pid = savedInstanceState.getString("pid");
            designerAvatar = savedInstanceState.getString("designerAvatar");//头像
            designerName = savedInstanceState.getString("designerName");
            designerId = savedInstanceState.getString("designerId");
            pTitile = savedInstanceState.getString("pTitile");
            pDesc = savedInstanceState.getString("pDesc");
            pTime = savedInstanceState.getString("pTime");
            companyName = savedInstanceState.getString("companyName");
            pOrder = savedInstanceState.getString("pOrder");
            payPrice = savedInstanceState.getString("payPrice");
            duration = savedInstanceState.getString("duration");
            orderNumber = savedInstanceState.getString("orderNumber");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pid", pid);
        outState.putString("designerAvatar", designerAvatar);//头像
        outState.putString("designerName", designerName);
        outState.putString("designerId", designerId);
        outState.putString("pTitile", pTitile);
        outState.putString("pDesc", pDesc);
        outState.putString("pTime", pTime);
        outState.putString("companyName", companyName);
        outState.putString("pOrder", pOrder);
        outState.putString("payPrice", payPrice);
        outState.putString("duration", duration);
        outState.putString("orderNumber", orderNumber);
    }

    @OnClick({R.id.rl_blance, R.id.rl_wechatPay, R.id.rl_aliPay, R.id.btn_pay})
    public void onClick(View view) {
        // Dispatches on the id of the view Butter Knife forwarded. The three rows only change the
        // selection; only the pay button contacts the server.
        switch (view.getId()) {
            case R.id.rl_blance:
                selectPayType(1);
                break;
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                if (selectPayType == 1) {
                    // The user id comes from the stored user info. The type is turned into a
                    // string such as "2" because getPayInfo compares it with string literals.
                    getPayInfo(UserInfoManager.getInstance(context).getUserId(), pid, "" + selectPayType);
                } else {
                    getPayInfo(UserInfoManager.getInstance(context).getUserId(), pid, "" + selectPayType);
                }
                break;
        }

    }

    /**
     * 选择支付方式
     */
    public void selectPayType(int payType) {
        // Values other than 1 to 3 match no case and leave both the field and the checkmarks
        // unchanged. Otherwise exactly one checkmark is shown and the other two are hidden.
        switch (payType) {
            case 1:
                selectPayType = 1;
                ivCheckedBlance.setVisibility(View.VISIBLE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 2:
                selectPayType = 2;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:
                selectPayType = 3;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Waits for the WeChat payment status broadcast. It is an inner class so it can read
     * orderNumber and call payResult on this activity.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("WinXinPayStatusReciver")) {
                // Without an order number there is nothing to look up, so a broadcast that arrives
                // before any WeChat order is ignored.
                if (orderNumber != null && !orderNumber.equals("")) {
                    payResult(orderNumber, "3");
                }
            }
        }
    }

    /**
     * Asks the server to set up payment for order pid. payType is final so the reply handler can
     * branch on the type that was requested.
     */
    public void getPayInfo(String uId, final String pId, final String payType) {
        UserRequest.getPayInfo(context, uId, pId, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String returnVale) {
                // For balance the reply body is not parsed. A successful call is itself the
                // payment, so the activity sends the RefresProjectListhReciver broadcast and
                // closes.
                if (payType.equals("1")) {
                    ToastUtils.showBottomToast("支付成功");
                    sendBroadcast(new Intent("RefresProjectListhReciver"));
                    finish();
                } else {
                    Pay_Bean pay_bean = new Gson().fromJson(returnVale, Pay_Bean.class);
                    // WeChat and Alipay need the parsed reply, which must have flag 1 and a
                    // non-null rs. Anything else, including a body that Gson turns into null,
                    // shows a failure toast and closes the screen.
                    if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                        final Pay_Bean.RsBean bean = pay_bean.getRs();

                        if (payType.equals("2")) {
                            Pay_Bean.RsBean.WeixinPayBean weixinPayBean = bean.getWeixinPay();
                            if (weixinPayBean == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }

                            // Kept before the request is sent because the result comes back later
                            // as a broadcast, and WeiXinPayReceiver reads this field to query the
                            // order.
                            orderNumber = weixinPayBean.getOrderNum();
                            // The package value is the fixed "Sign=WXPay"; the other four values
                            // come from the server unchanged.
                            PayReq request = genPayReq(weixinPayBean.getPartnerId(), weixinPayBean.getPrepayId(), weixinPayBean.getNonceStr(), weixinPayBean.getTimestamp(), weixinPayBean.getSign(), "Sign=WXPay");
                            sendPayReq(request);

                        } else if (payType.equals("3")) {
                            final Pay_Bean.RsBean.AliPayBean aliPayBean = bean.getAliPay();
                            if (aliPayBean == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }
                            AlipayManager alipayManager = new AlipayManager(context);
                            // The isSuccess flag is not read. Whatever the client reports, the
                            // outcome is taken from the server by order number in payResult.
                            alipayManager.pay(aliPayBean.getOrderString(), new AlipayManager.PayListerner() {
                                @Override
                                public void isSuccess(boolean isSuccess) {
                                    //根据订单号查询支付结果
                                    payResult(aliPayBean.getOrderNum(), "3");
                                }
                            });
                        }


                    } else {
                        ToastUtils.showBottomToast("支付失败");
                        finish();
                    }
                }
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String flag0) {

            }
        });
    }

    /**
     * 查询支付结果
     */
    public void payResult(final String orderNum, final String payType) {
        // Any successful reply counts as paid. The same refresh broadcast as the balance path is
        // sent before the toast and finish.
        UserRequest.payResult(context, orderNum, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String returnVale) {

                sendBroadcast(new Intent("RefresProjectListhReciver"));
                ToastUtils.showBottomToast("支付成功");

                finish();
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String flag0) {

            }
        });
    }


    /**
     * Copies the server's values into a PayReq field by field. appId is the same string that
     * sendPayReq registers, and the request is used as built, with no signing here.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("kun", "6");
        PayReq req = new PayReq();
        req.appId = "YOUR_WEIXIN_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;  //Sign=WXPay
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        Log.i("kun", "7");

        return req;
    }

    private void sendPayReq(PayReq request) {
        Log.i("kun", "9");
        // A fresh API object is made for each payment and registered with the app id before
        // sendReq. The boolean from sendReq only says whether the request was handed to WeChat,
        // not whether payment succeeded.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        msgApi.registerApp("YOUR_WEIXIN_APP_ID");
        Log.i("kun", "11");
        boolean result = msgApi.sendReq(request);
        Log.i("huang", "PayResult:" + result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so the receiver is not left registered after the
        // activity is gone.
        unregisterReceiver(payReceiver);
    }
}
