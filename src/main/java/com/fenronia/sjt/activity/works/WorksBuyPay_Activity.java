/*
 * Runs the checkout screen for buying one work, identified by the arId extra. On start it fetches
 * the work's purchase info, shows title, number and prices, picks the amount to pay from the
 * member status and compares it with the account balance to decide whether the balance option can
 * be chosen. The user picks one of three pay types and the pay button places an order: a balance
 * order finishes at once, a WeChat order stores its order number and waits for a broadcast before
 * confirming, and an Alipay order confirms from the SDK callback. EventBus events refresh the
 * prices or the balance while the screen is open.
 */
package com.fenronia.sjt.activity.works;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.MyBuyWorks_Activity;
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.bean.WorksBuyInfo_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WorksBuyPay_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_worksNo)
    TextView tvWorksNo;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_vip_discount)
    LinearLayout llVipDiscount;
    @Bind(R.id.tv_discount_price1)
    TextView tvDiscountPrice1;
    @Bind(R.id.ll_open_member_msg)
    LinearLayout llOpenMemberMsg;
    @Bind(R.id.tv_discount_price2)
    TextView tvDiscountPrice2;
    @Bind(R.id.tv_open_member)
    TextView tvOpenMember;
    @Bind(R.id.tv_payPrice)
    TextView tvPayPrice;
    @Bind(R.id.ll_blance)
    LinearLayout llBlance;
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView ivBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView tvMyPrice;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView ivWechatPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.btn_pay)
    Button btnPay;

    /**
     * Purchase info from the last load; stays null until a getBriefInfo response with a non-null
     * rs arrives.
     */
    WorksBuyInfo_Bean.RsBean worksBuyInfo_beanRs;
    /**
     * Starts as 1, so Alipay is the chosen type even before any row is tapped; it is sent to the
     * server as a string.
     */
    int selectPayType = 1;//1:支付宝 2：微信 3：用户余额
    /**
     * Work ID read from the launching intent in initView and passed to the info and order
     * requests.
     */
    String arId = "";
    /**
     * Discount amount from the server, shown in both the member and the non-member message; it is
     * not subtracted from any price here.
     */
    private double Preferential = 0.00;
    private double worksPrice = 0.00;
    /**
     * Set from the info response and again from the balance request, then compared with mPayPrice.
     */
    private double mAccountBlance = 0.00;
    /**
     * Amount the user will actually pay: the order price for qualifying members, the buyer price
     * otherwise.
     */
    private double mPayPrice = 0.00;
    /**
     * Becomes true once a balance check finds enough money; it gates whether tapping the balance
     * row selects pay type 3.
     */
    private boolean hasBalance = false;

    @Override
    protected int getView() {
        return R.layout.activity_works_buy_pay_;
    }

    @Override
    protected void initListerner() {
    }

    /**
     * Registers for EventBus and for the WeChat result broadcast here, so onDestroy must undo
     * both.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Members who are not also in the is98WorkVIP group see the discount line; everyone else
        // sees the offer to open membership, with its link underlined.
        if (CommonUtil.isVip()&&!CommonUtil.is98WorkVIP()) {
            llVipDiscount.setVisibility(View.VISIBLE);
            llOpenMemberMsg.setVisibility(View.GONE);
        } else {
            llVipDiscount.setVisibility(View.GONE);
            llOpenMemberMsg.setVisibility(View.VISIBLE);
            tvOpenMember.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //给tv文字添加下划线
            tvOpenMember.getPaint().setAntiAlias(true);//抗锯齿

        }
        // getStringExtra returns null when the extra is missing, so arId is then null rather than
        // the empty default.
        arId = getIntent().getStringExtra("arId");
        tvTiitleText.setText("请选择付款方式");
        rlRight.setVisibility(View.GONE);
        payReceiver = new WeiXinPayReceiver();
        // Listens for the same action string that WeiXinPayReceiver checks; when it arrives, the
        // stored WeChat order is confirmed.
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }

    /**
     * Passes true for this first load, while the refresh after opening membership passes false.
     */
    @Override
    protected void initData() {
        getBriefInfo(UserInfoManager.getInstance(context).getUserId(), arId, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Restores the pending WeChat order number and chosen pay type if the system recreated the
     * activity, so a later result broadcast can still confirm that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString("orderNumber");
            selectPayType = savedInstanceState.getInt("selectPayType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber", orderNumber);
        outState.putInt("selectPayType", selectPayType);
    }

    /**
     * Unregisters what initView set up; unregisterReceiver throws if the receiver was never
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single handler for all six clickable views, matched by ID.
     */
    @OnClick({R.id.tv_recharge, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.ll_blance, R.id.tv_open_member, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_member:
                CommonUtil.openMember(context);
                break;
            case R.id.btn_pay:

                // Balance payments ask for confirmation showing the amount, for example ¥25.5 for
                // a price of 25.5; the order is placed only from the submit button, and cancel
                // does nothing. Other pay types order at once.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + mPayPrice, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            unifiedOrderWorks(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType, arId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    unifiedOrderWorks(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType, arId);
                }
                break;
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            case R.id.ll_blance://用户余额支付
                // Tapping the balance row does nothing until a balance check has found enough
                // money.
                if (!hasBalance) {
                    return;
                }
                selectPayType(3);
                break;
            case R.id.tv_recharge://充值
                startNewActicty(new Intent(context, RechargePay_Activity.class));
                break;
        }
    }

    /**
     * EventBus delivers these on the main thread, so the handlers may touch views directly.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.openMemberSuccess://刷新作品信息
                // Opening membership can change the pay price, so the whole purchase info is
                // reloaded.
                getBriefInfo(UserInfoManager.getInstance(context).getUserId(), arId, false);
                break;
            case TagConfig.EventWhat.PAY_BLACNCE_SUCC://刷新用户余额
                // On this event only the balance is fetched again, with 2 passed as the payType
                // argument.
                getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
                break;
        }
    }

    /**
     * 获取用户余额借口
     *
     * @param userid
     */
    public void getUserBalance(String userid, String payType) {
        // Reads the balance string from the response and reruns the balance check against the
        // current mPayPrice; error and flag-0 replies are ignored.
        UserRequest.getUserBalance(context, userid, payType, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {
                GetUserBlance_Bean entity = new Gson().fromJson(result, new GetUserBlance_Bean().getClass());
                if (entity.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = entity.getRs();
                    // A balance that is not a numeric string makes parseDouble throw here, outside
                    // the try in doRefreshBlanceData.
                    mAccountBlance = Double.parseDouble(rs.getUserBalacne());
                    doRefreshBlanceData();
                }
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }


        });
    }

    /**
     * With balance 50.0 and price 30.0 the row is enabled, hasBalance becomes true and recharge is
     * hidden; with 20.0 against 30.0 the row is disabled and recharge appears. An equal balance
     * counts as enough.
     */
    private void doRefreshBlanceData() {
        try {
            if (mAccountBlance >= mPayPrice) {
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                llBlance.setEnabled(true);
                hasBalance = true;
                tvRecharge.setVisibility(View.GONE);
                tvMyPrice.setText("余额：" + mAccountBlance + "元");
            } else {
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                llBlance.setEnabled(false);
                tvRecharge.setVisibility(View.VISIBLE);
                tvMyPrice.setText("余额：" + mAccountBlance + "元，余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择支付方式
     * 1：支付宝 2：微信 3：余额
     *
     * @param payType
     */
    public void selectPayType(int payType) {
        // Marks the chosen type with one icon and resets the others; any value other than 1, 2 or
        // 3 changes nothing.
        switch (payType) {
            case 1:
                selectPayType = 1;
                // The balance icon is reset only when the balance is usable, so the
                // insufficient-balance icon stays in place otherwise.
                if (hasBalance)
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2:
                selectPayType = 2;
                if (hasBalance)
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3:
                selectPayType = 3;
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }

    }

    /**
     * 获取作品简介信息
     *
     * @param userId
     * @param artId
     * @param b
     */
    private void getBriefInfo(String userId, String artId, boolean b) {
        // Fills the summary from the response and derives the pay price and balance state; a null
        // body or missing rs leaves the screen as it was.
        UserRequest.getBriefInfo(context, userId, artId, b, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                WorksBuyInfo_Bean entity = new Gson().fromJson(result, WorksBuyInfo_Bean.class);
                if (entity != null) {
                    if (entity.getRs() != null) {
                        worksBuyInfo_beanRs = entity.getRs();
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(worksBuyInfo_beanRs.getImg(), ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
                        tvName.setText(worksBuyInfo_beanRs.getTitle());
                        tvWorksNo.setText("作品编号：" + worksBuyInfo_beanRs.getArtId());
                        worksPrice = worksBuyInfo_beanRs.getBuyerPrice();
                        tvPrice.setText("¥" + worksPrice);
                        Preferential = worksBuyInfo_beanRs.getDiscountPrice();
                        tvDiscountPrice1.setText("开发通会员专享价，本单为您节省¥" + Preferential);
                        tvDiscountPrice2.setText("开发通会员下单预计节省¥" + Preferential);
                        //判断用户会员
                        if (CommonUtil.isVip()&&!CommonUtil.is98WorkVIP()) {
                            // Example: buyer price 100.0 and order price 80.0 give a qualifying
                            // member a pay amount of 80.0, shown as ¥80.0, while anyone else pays
                            // 100.0.
                            mPayPrice = worksBuyInfo_beanRs.getOrderPrice();
                        } else {
                            mPayPrice = worksBuyInfo_beanRs.getBuyerPrice();
                        }
                        tvPayPrice.setText("¥" + mPayPrice);
                        tvTotalPrice.setText("¥" + mPayPrice);
                        // The balance comes with the info, so the first load needs no separate
                        // balance request; the check has to run after mPayPrice is set above.
                        mAccountBlance = worksBuyInfo_beanRs.getCBalance();
                        doRefreshBlanceData();
                    }
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * WeChat order number awaiting confirmation; set when the WeChat order is created and saved
     * across recreation.
     */
    String orderNumber;
    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    WeiXinPayReceiver payReceiver;

    /**
     * 作品缴费统一下单
     *
     * @param openId
     * @param payType 1：支付宝 2：微信 3：余额
     * @param arId
     */
    public void unifiedOrderWorks(String openId, final String payType, String arId) {
        // A successful reply means different things per type: for balance it is the completed
        // payment, while for WeChat and Alipay it carries the data to hand to their SDK.
        UserRequest.unifiedOrderWorks(context, openId, payType, arId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                if (payType.equals("3")) {//余额支付
                    ToastUtils.showBottomToast("支付成功");
                    sendBroadcast(new Intent("RefreshUserInfo"));//刷新用户信息界面
                    // Returns result code 201 with isMember set to true on the launching intent to
                    // the caller, then opens the purchased-works screen.
                    setResult(201, WorksBuyPay_Activity.this.getIntent().putExtra("isMember", true));
                    startNewActicty(new Intent(context, MyBuyWorks_Activity.class));
                    finish();
                } else {//微信、支付宝支付
                    final Pay_Bean entity = new Gson().fromJson(result, Pay_Bean.class);
                    // Only a flag of 1 with a non-null rs goes on; anything else ends without a
                    // message.
                    if (entity != null && entity.getFlag() == 1) {
                        if (entity.getRs() != null) {
                            final Pay_Bean.RsBean rs = entity.getRs();
                            if (payType.equals("2")) {
                                final Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                                if (weixinPay == null)
                                    return;
                                // Stored before the request goes out, because confirmation happens
                                // later, when the broadcast arrives, not in this callback.
                                orderNumber = weixinPay.getOrderNum();
                                // The package value is the fixed Sign=WXPay; the other fields come
                                // straight from the server's reply.
                                PayReq req = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                                sendPayReq(req);
                            } else if (payType.equals("1")) {//支付宝支付
                                final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                                if (aliPay == null)
                                    return;
                                // Alipay reports its result to this listener; a false result
                                // returns without contacting the server.
                                new AlipayManager(context).pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                    @Override
                                    public void isSuccess(boolean success) {
                                        if (!success)
                                            return;
                                        paymentPayResult(aliPay.getOrderNum());
                                    }
                                });
                            }

                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                try {
                    new JSONObject(result);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void dataError(String error) {

            }

        });
    }

    /**
     * Asks the server to confirm the given order. On success it opens the purchased-works list,
     * broadcasts RefreshUserInfo and closes; on failure the screen stays open.
     */
    public void paymentPayResult(String orderNum) {
        UserRequest.paymentPayResult(context, orderNum, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                startNewActicty(new Intent(context, MyBuyWorks_Activity.class));
                sendBroadcast(new Intent("RefreshUserInfo"));//刷新用户信息界面
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String error) {
            }

        });
    }

    /**
     * Inner class, so it can read orderNumber and call paymentPayResult on this activity.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("WinXinPayStatusReciver")) {
                // Without a stored WeChat order number the broadcast is ignored, so the order must
                // have been created first.
                if (orderNumber != null && !orderNumber.equals("")) {
                    paymentPayResult(orderNumber);
                }
            }
        }

    }

    /**
     * Builds the WeChat pay request from the server's prepay fields and adds this app's ID.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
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
        // Creates and registers a fresh API instance for each payment before sending the request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);

    }
}
