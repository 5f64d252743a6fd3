/*
 * Lets the user buy a membership at the price read from cached basic info, paying by balance,
 * WeChat or Alipay. The three rows set selectPayType (1 balance, 2 WeChat, 3 Alipay), and the pay
 * button sends that code to vipRechargePay. A balance payment completes on the server's success
 * response. For WeChat and Alipay the response carries data for the payment SDK. Once the SDK
 * callback or a broadcast reports back, payResult asks the server for the outcome and closes the
 * screen with result 201. orderNumber is kept across instance-state saves so the WeChat broadcast
 * can still be matched after the activity is recreated.
 */
package com.fenronia.sjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMember_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.iv_checked_blance)
    ImageView ivCheckedBlance;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
    @Bind(R.id.btn_pay)
    TextView btnPay;
   int selectPayType = 1; //默认余额

    /**
     * Price from bdConfig; it stays 0 if basic info lacks it.
     */
    int Membermoney;
    WeiXinPayReceiver payReceiver;//微信支付回调
    /**
     * Order number of the pending WeChat payment. It is set before the payment request is sent and
     * read by WeiXinPayReceiver.
     */
    String orderNumber;
    @Override
    protected int getView() {
        return R.layout.activity_open_member_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("开发通会员");
        //微信
        payReceiver = new WeiXinPayReceiver();
        // Registered here and unregistered in onDestroy; only broadcasts with this exact action
        // string reach the receiver.
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));

        // Basic info is a cached JSON string. Each level is null-checked, so a missing config
        // leaves the layout's own price text; otherwise, for example, 198 shows as ￥198.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean!=null && basicInfo_bean.getRs()!=null && basicInfo_bean.getRs().getBdConfig()!=null){
            Membermoney = basicInfo_bean.getRs().getBdConfig().getMembermoney();
            tvPrice.setText("￥"+Membermoney);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through OpenMember_Activity$$ViewBinder.
        ButterKnife.bind(this);
        // Restores the pending order number so a WeChat result that arrives after recreation can
        // still be confirmed.
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString("orderNumber");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber", orderNumber);
    }

    @OnClick({R.id.rl_wechatPay, R.id.rl_aliPay, R.id.rl_blance, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.rl_blance:
                selectPayType(1);
                break;
            case R.id.btn_pay:
                // Sends the user id and the current code as a string, for example "2" for WeChat.
                vipRechargePay(UserInfoManager.getInstance(context).getUserId(), selectPayType+"");
                break;
        }
    }
    /**
     * 选择支付方式
     */
    public void selectPayType(int type){
        // Each case stores the code and shows only the matching checkmark; any other value changes
        // nothing.
        switch (type){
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
     * 立即支付
     */
    public void vipRechargePay(String userId, final String payType){
        UserRequest.vipRechargePay(context, userId, payType, "2", new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A balance payment needs no SDK step: the success response alone ends the flow.
                // It refreshes user info by broadcast and returns 201 with isMember set.
                if (payType.equals("1")){
                    ToastUtils.showBottomToast("支付成功");
                    sendBroadcast(new Intent("RefreshUserInfo"));
                    setResult(201, getIntent().putExtra("isMember", true));
                    finish();
                }else {
                    Pay_Bean pay_bean = new Gson().fromJson(result, Pay_Bean.class);
                    // WeChat and Alipay continue only when the response parses with flag 1 and a
                    // non-null rs; anything else shows the failure toast.
                    if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null){
                        Pay_Bean.RsBean rs = pay_bean.getRs();
                        if (payType.equals("2")){
                            final Pay_Bean.RsBean.WeixinPayBean weixinPayBean = rs.getWeixinPay();
                            if (weixinPayBean == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }
                            // Stored before WeChat is launched because the result comes back later
                            // through WeiXinPayReceiver, not through this callback.
                            orderNumber = weixinPayBean.getOrderNum();
                            //发起付款
                            PayReq req = genPayReq(weixinPayBean.getPartnerId(), weixinPayBean.getPrepayId(), weixinPayBean.getNonceStr(),
                                    weixinPayBean.getTimestamp(), weixinPayBean.getSign(), "Sign=WXPay");
                            sendPayReq(req);
                        }
                        else if (payType.equals("3")){
                            final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                            if (aliPay == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }
                            AlipayManager alipayManager = new AlipayManager(context);
                            // When the Alipay SDK reports back, the order is confirmed with the
                            // server through payResult, using the Alipay order number.
                            alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                @Override
                                public void isSuccess(boolean isSuccess) {
                                    payResult(aliPay.getOrderNum(), "3");
                                }
                            });
                        }
                    }else {
                        ToastUtils.showBottomToast("支付失败");
                    }
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A flag-0 response carries a msg field that is shown to the user; JSON that
                    // cannot be parsed is only logged.
                    ToastUtils.showBottomToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 充值结果
     * @param orderNum
     * @param payType
     */
    public void payResult(String orderNum, String payType){
        // On success, refreshes user info by broadcast and closes with result 201, without the
        // isMember extra that the balance path adds.
        UserRequest.payResult(context, orderNum, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("支付成功");
                sendBroadcast(new Intent("RefreshUserInfo"));
                setResult(201);
                finish();
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    /**
     * 构造微信支付请求
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        // Copies the server's signing fields into the SDK request; packageValue comes from the
        // caller.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }
    private void sendPayReq(PayReq req) {
        // Creates an SDK handle, registers the app id with it and hands the request to WeChat.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }
    /**
     * Receives the payment-status broadcast and, if an order number is pending, asks the server
     * for that order's result.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("WinXinPayStatusReciver")){
                // A null or empty value means this instance has not started a WeChat payment.
                if (orderNumber != null && !orderNumber.equals("")){
                    payResult(orderNumber, "3");
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(payReceiver);
    }
}
