/*
 * Takes payment for a membership at the full, experience or upgrade price, by Alipay, WeChat Pay
 * or account balance. initView picks the price from intent flags and cached config and registers a
 * receiver for the WeChat result; initData and onResume fetch the balance, which decides whether
 * balance payment is offered. Taps change the selected method through selectPayType, and the pay
 * button calls vipRechargePay. Balance payment completes at once, while WeChat and Alipay hand off
 * to their SDKs and then confirm the order through payResult. Both success paths set member type
 * "5", broadcast RefreshUserInfo, set result 201 and finish.
 */
package com.fenronia.sjt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OpenMemberPay_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_payPrice)
    TextView tvPayPrice;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView ivBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView tvMyPrice;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView ivWechatPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @Bind(R.id.btn_pay)
    Button btnPay;

    /**
     * Amount to be paid. It comes from config in initView and is replaced by updateMoney when
     * isUpdate is set; every balance check compares against it. It stays 0 when config is missing
     * and isUpdate is false.
     */
    double Membermoney;
    /**
     * Upgrade price from config, read in both config branches; it stays 0 if the config could not
     * be read.
     */
    float updateMoney;
//    现在支付方式  1支付宝   2微信  3余额支付,默认支付宝
    int selectPayType =1;
    /**
     * Latest balance response. It is null until a balance request succeeds, and every balance
     * branch returns early while it is null.
     */
    GetUserBlance_Bean.RsBean rsBean;
    /**
     * courseId is normalised to "" when absent; when non-empty, a successful payment stores a true
     * flag under userId + courseId + "isBuy". orderNumber holds the pending WeChat order that the
     * receiver confirms.
     */
    String  courseId,orderNumber;
    /**
     * isExpience is checked before isUpdate in vipRechargePay, so it decides the vipType when both
     * are set; in initView, however, isUpdate overrides the price.
     */
    boolean  isUpdate=false,isExpience=false;

    @Override
    protected int getView() {
        return R.layout.activity_open_member_pay_;
    }

    @Override
    protected void initView() {
        courseId = getIntent().getStringExtra("courseId");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isExpience = getIntent().getBooleanExtra("isExpience", false);
        // Turns a missing extra into "" so the later checks only have to handle the empty form.
        if (courseId==null){
            courseId="";
        }
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // If the cached config or any level of it is missing, no price is set here and both
        // amounts stay 0.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            if (isExpience){
                Membermoney = basicInfo_bean.getRs().getBdConfig().getExperienceMoney();
                updateMoney = basicInfo_bean.getRs().getBdConfig().getUpgradePay();
                // Concatenating a double prints its decimal form, e.g. a price of 298 shows as
                // "¥298.0".
                tvPrice.setText("¥" + Membermoney);
                tvPayPrice.setText("¥" + Membermoney);
            }else {
                Membermoney = basicInfo_bean.getRs().getBdConfig().getMembermoney();
                updateMoney = basicInfo_bean.getRs().getBdConfig().getUpgradePay();
                tvPrice.setText("¥" + Membermoney);
                tvPayPrice.setText("¥" + Membermoney);
            }
        }
        tvName.setText("金牌开发通会员");
        // Runs after the config branch so the upgrade price wins. For example, with updateMoney
        // 100f the labels read "¥100.0", and Membermoney becomes 100.0, so the balance checks use
        // the upgrade price.
        if (isUpdate) {
            tvPrice.setText("¥" + updateMoney);
            tvPayPrice.setText("¥" + updateMoney);
            Membermoney=updateMoney;
            tvName.setText("升级金牌开发通会员");
        }
        tvTiitleText.setText("请选择付款方式");
        rlRight.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy; it reacts only to the
        // "WinXinPayStatusReciver" action.
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }

    @Override
    protected void initData() {
        // First balance fetch; the payType argument "2" is sent to the balance request as it
        // stands.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(),"2");
    }
        @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, e.g. after the recharge screen, and the
        // callback also reapplies the current selection.
        getUserBalance2(UserInfoManager.getInstance(context).getUserId(),"2");
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending WeChat order and the chosen method after recreation, so a later
        // WeChat result can still be confirmed through payResult.
        if (savedInstanceState != null){
            orderNumber=   savedInstanceState.getString("orderNumber");
            selectPayType=  savedInstanceState.getInt("selectPayType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber", this.orderNumber );
        outState.putInt("selectPayType", this.selectPayType );
    }

    WeiXinPayReceiver payReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @OnClick({R.id.tv_agreement, R.id.ll_wechatPay, R.id.ll_aliPay, R.id.rl_blance, R.id.tv_recharge, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            //协议
            case R.id.tv_agreement:

                break;
            //微信支付
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            //阿里支付
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            //使用余额支付
            case R.id.rl_blance:
                // Balance can be chosen only once the balance is known and covers the price;
                // otherwise the tap is ignored and the selection stays. For example, a balance of
                // "50" against 298.0 does nothing.
                if (rsBean==null){
                    return;
                }
                // An empty balance is stored as "0" so Double.valueOf has a number to parse.
                if (TextUtils.isEmpty(rsBean.getUserBalacne())) {
                    rsBean.setUserBalacne("0");
                }
                if (Double.valueOf(rsBean.getUserBalacne())>=Membermoney){
                    selectPayType(3);
                }
                break;
            //充值
            case R.id.tv_recharge:
                // The balance is refreshed in onResume when the user comes back from recharging.
                Intent intent = new Intent(context, RechargePay_Activity.class);
                startNewActicty(intent);
                break;
            //支付按钮
            case R.id.btn_pay:
                // Balance payment asks for confirmation first and sends server pay type "1", which
                // vipRechargePay treats as already complete.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ￥"+Membermoney, "支付", "取消",
                            new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    vipRechargePay(UserInfoManager.getInstance(context).getUserId(), "1");
                                }
                                @Override
                                public void cancel() {

                                }
                            });
                }else {
                    // Maps the local selection to the server's code: Alipay (1) becomes "3",
                    // WeChat (2) becomes "2", and anything else becomes "1". vipRechargePay
                    // branches on these same codes.
                    String payType;
                    if (selectPayType==1){
                        payType="3";
                    }else if (selectPayType==2){
                        payType="2";
                    }else {
                        payType="1";
                    }
                    vipRechargePay(UserInfoManager.getInstance(context).getUserId(),payType );
                }
                break;
        }
    }

    /**
     * 获取用户余额
     */
    public void getUserBalance(String userId, String payType) {
        UserRequest.getUserBalance(context, userId, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String o) {
                // If the response has no rs, nothing changes and rsBean keeps its previous value.
                GetUserBlance_Bean balance_Bean = new Gson().fromJson(o, new GetUserBlance_Bean().getClass());
                if (balance_Bean.getRs() != null) {
                    rsBean = balance_Bean.getRs();
                    // The label is set before the empty-to-"0" step, so an empty balance shows
                    // with no number.
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    if (TextUtils.isEmpty(rsBean.getUserBalacne())) {
                        rsBean.setUserBalacne("0");
                    }
                    // When the balance covers the price, the recharge link is hidden and the
                    // balance row shows the pay2 and pay6 images; otherwise the link shows with
                    // pay1 and pay4. For example, "300" against 298.0 takes the first branch.
                    if (Double.valueOf(rsBean.getUserBalacne())>=Membermoney){
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    }else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);

                    }
                }
            }
            @Override
            public void dataSucceedFlag0(String o) {

            }
            @Override
            public void dataError(String msg) {

            }
        });
    }

    /**
     * 获取用户余额
     */
    public void getUserBalance2(String userId, String payType) {
        UserRequest.getUserBalance(context, userId, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String o) {
                // Same handling as getUserBalance, plus the final selectPayType call.
                GetUserBlance_Bean balance_Bean = new Gson().fromJson(o, new GetUserBlance_Bean().getClass());
                if (balance_Bean.getRs() != null) {
                    rsBean = balance_Bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    if (TextUtils.isEmpty(rsBean.getUserBalacne())) {
                        rsBean.setUserBalacne("0");
                    }
                    if (Double.valueOf(rsBean.getUserBalacne())>=Membermoney){
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    }else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                    }
                    // The branch above can overwrite the balance check image while balance is
                    // selected. Reapplying the stored selection redraws pay3 on the chosen row,
                    // e.g. with selectPayType 3 the check returns from pay2 to pay3.
                    selectPayType(selectPayType);
                }
            }
            @Override
            public void dataSucceedFlag0(String o) {

            }
            @Override
            public void dataError(String msg) {

            }
        });
    }


    /**
     * Stores the chosen method and redraws the check images: pay3 marks the selected row and pay2
     * an unselected one. Values other than 1, 2 and 3 change nothing.
     */
    public void selectPayType (int payType){
        switch (payType) {
            //微信
            case 2:
                selectPayType =2;
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                // Returns after the field and the two check images are updated, leaving the
                // balance check untouched until a balance is known.
                if (rsBean==null){
                    return;
                }
                if (TextUtils.isEmpty(rsBean.getUserBalacne())) {
                    rsBean.setUserBalacne("0");
                }
                // The balance check is reset to unselected only when the balance covers the price,
                // so a short balance keeps its pay1 image.
                if (Double.valueOf(rsBean.getUserBalacne())>=Membermoney){
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                break;
            //阿里
            case 1:
                selectPayType =1;
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                if (rsBean==null){
                    return;
                }
                if (TextUtils.isEmpty(rsBean.getUserBalacne())) {
                    rsBean.setUserBalacne("0");
                }
                if (Double.valueOf(rsBean.getUserBalacne())>=Membermoney){
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                break;
            //余额
            case 3:
                selectPayType =3;
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }


    /**
     * VIP充值下单
     */
    public void vipRechargePay(String userId, final String payType) {
        String vipType;
        // The membership kind sent to the server: experience "3", upgrade "1", otherwise "2".
        if (isExpience){
            vipType = "3";
        }else if (isUpdate){
            vipType = "1";
        }else {
            vipType = "2";
        }
        UserRequest.vipRechargePay(context, userId, payType, vipType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String o) {
                // Server code "1" is balance payment, which the order request itself completes.
                // Success is applied at once, and the result intent carries isMember = true.
                if (payType.equals("1")) {
                    ToastUtils.showBottomToast("支付成功");
                    UserInfoManager.getInstance(context).setMemberType("5");
                    sendBroadcast(new Intent("RefreshUserInfo"));
                    if (courseId!=null&&!courseId.equals("")){
                        SpUtil.setBoolean(context,UserInfoManager.getInstance(context).getUserId()+courseId+"isBuy",true);
                    }
                    setResult(201,getIntent().putExtra("isMember",true));
                    finish();
                } else {
                    Pay_Bean pay_bean = new Gson().fromJson(o, Pay_Bean.class);
                    // WeChat and Alipay need a parsed response with flag 1 and rs present;
                    // anything else shows the failure toast.
                    if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs()!=null) {
                            // This local rsBean is the order payload and hides the balance field
                            // of the same name.
                            final Pay_Bean.RsBean  rsBean=pay_bean.getRs();
                            if (payType.equals("2")) {
                                    final Pay_Bean.RsBean.WeixinPayBean weixinPay = rsBean.getWeixinPay();
                                if (weixinPay==null){
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }
                                    // Saved before the WeChat app opens, so WeiXinPayReceiver and
                                    // onSaveInstanceState have the order to confirm.
                                    orderNumber=weixinPay.getOrderNum();
                                    final PayReq req = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                                    sendPayReq(req);
                            }else if (payType.equals("3")){
                                final Pay_Bean.RsBean.AliPayBean aliPay = rsBean.getAliPay();
                                if (aliPay==null){
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }
                                 AlipayManager alipayUtils = new AlipayManager(context);
                                // The callback calls payResult whatever flag it receives, so the
                                // server's order status decides success.
                                alipayUtils.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                    @Override
                                    public void isSuccess(boolean flag) {
                                        payResult(aliPay.getOrderNum(), "3");
                                    }
                                });
                            }


                    } else {
                        ToastUtils.showBottomToast("支付失败");
                    }
                }
            }
            @Override
            public void dataSucceedFlag0(String o) {

            }
            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("支付失败");
            }
        });
    }

    /**
     * vip支付结果
     */
    public void payResult(String orderNumber, String paySource) {
        // Asks the server for the order's outcome. Success marks the user as a member and finishes
        // with result 201, this time without the isMember extra; failure shows a toast and still
        // broadcasts RefreshUserInfo.
        UserRequest.rechargePayResult(context, orderNumber, new HttpTaskListener() {
            @Override
            public void dataSucceed(String o) {
                UserInfoManager.getInstance(context).setMemberType("5");
                ToastUtils.showBottomToast("支付成功");
                sendBroadcast(new Intent("RefreshUserInfo"));
                if (courseId!=null&&!courseId.equals("")){
                    SpUtil.setBoolean(context,UserInfoManager.getInstance(context).getUserId()+courseId+"isBuy",true);
                }
                setResult(201);
                finish();
            }
            @Override
            public void dataSucceedFlag0(String o) {

            }
            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }
        });

    }


    /**
     * Fills a WeChat PayReq from the fields the server returned; its appId has to match the one
     * registered in sendPayReq.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        // 商户号
        req.partnerId = partnerId;
        // 预支付交易会话ID
        req.prepayId = prepayId;
        // 扩展字段
        req.packageValue = packageValue;
        // 随机串
        req.nonceStr = nonceStr;
        // 时间戳
        req.timeStamp = timeStamp;
        // 签名
        req.sign = sign;
        return req;
    }

    /**
     * Registers the app with the WeChat API and sends the request. The outcome does not come back
     * here but through the "WinXinPayStatusReciver" broadcast.
     */
    private void sendPayReq( PayReq req) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }




    //接收微信支付结果广播
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("WinXinPayStatusReciver")){
                // The order is confirmed only when a WeChat order is pending; a broadcast arriving
                // with orderNumber null or "" is ignored.
                if (orderNumber!=null&&!orderNumber.equals("")){
                    payResult(orderNumber,"2");
                }
            }
        }
    }


}
