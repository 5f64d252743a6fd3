/*
 * Lets a user buy a yearly works-viewing membership with Alipay, WeChat Pay or account balance.
 * initView registers for EventBus and the WeChat result broadcast, then requests an order; its
 * success fills mOrderNo and mPayPrice and chains a balance request, whose result decides whether
 * the balance row is usable. Clicks set selectPayType, and btn_pay sends VipOpenConfirmPay with
 * mOrderNo: a balance payment completes on that reply, Alipay reports back through its listener
 * and WeChat through the WinXinPayStatusReciver broadcast, and those two end in payResult for a
 * server check. Every confirmed payment goes through paySucc, and onDestroy undoes both
 * registrations made in initView.
 */
package com.fenronia.sjt.module.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.OpenMemberOrderBean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 开通作品浏览服务
 */
public class OpenLookWorksMemberActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout ll_back;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_member_name)
    TextView tvMemberName;
    @Bind(R.id.tv_year_price)
    TextView tvYearPrice;
    @Bind(R.id.tv_member_year)
    TextView tvMemberYear;
    @Bind(R.id.member_info_ll)
    LinearLayout memberInfoLl;
    @Bind(R.id.alipay_iv)
    ImageView alipayIv;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.aliPay_rl)
    RelativeLayout aliPayRl;
    @Bind(R.id.wechatpay_iv)
    ImageView wechatpayIv;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView ivWechatPayCk;
    @Bind(R.id.wechatPay_rl)
    RelativeLayout wechatPayRl;
    @Bind(R.id.iv_blance_icon)
    ImageView ivBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView tvMyPrice;
    @Bind(R.id.blacneRecharge_tv)
    TextView tvBlacneRecharge;
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.blance_rl)
    RelativeLayout blanceRl;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.btn_pay)
    Button btnPay;
    /**
     * Created in registReceiver; onDestroy unregisters it only when it is non-null.
     */
    WeiXinPayReceiver payReceiver;

    /**
     * 1 Alipay, 2 WeChat, 3 balance, the same codes selectPayType takes and VipOpenConfirmPay
     * sends. Starting at 1 lets the pay button work before any row is tapped.
     */
    private int selectPayType = 1;//默认支付宝
    /**
     * Set true only in doRefreshBlanceData's sufficient branch. It gates the balance row's click
     * and lets selectPayType reset the balance mark.
     */
    private boolean hasBalance = false;

    /**
     * Stays 0 until getUserBalance succeeds; doRefreshBlanceData runs only after that.
     */
    private double mAccountBlance = 0;//用户余额
    /**
     * Amount from the order reply, shown in both price labels and in the balance confirm dialog.
     */
    private double mPayPrice = 0;//应付金额
    /**
     * Order number of the pending WeChat payment; WeiXinPayReceiver does nothing while it is
     * empty.
     */
    private String wxPayOrderNums = "";
    /**
     * Empty until the order request succeeds; VipOpenConfirmPay sends whatever it holds.
     */
    private String mOrderNo = "";

    @Override
    protected int getView() {
        return R.layout.activity_open_look_works_member;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy and must happen before a PAY_BLACNCE_SUCC event
        // can arrive.
        EventBus.getDefault().register(this);
        tvTitleText.setText("开通作品浏览服务");
        tvUserName.setText(UserInfoManager.getInstance(this).getUserName());

        // Registered before any payment starts so that WeChat's result broadcast reaches
        // WeiXinPayReceiver.
        registReceiver();//微信支付

        // Loading state covers llPresent until the order request answers. Each callback dismisses
        // it, and every failure replaces it with a retry view.
        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");
        getVipOpenUnifiedOrder();
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // The tinted translucent status bar with light-mode icons is set only on KitKat (API 19)
        // and later; older versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }

    }

    public void registReceiver() {
        payReceiver = new WeiXinPayReceiver();
        // This action string must match the one WeiXinPayReceiver.onReceive checks.
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }

    /**
     * 获取开通作品浏览服务订单信息
     */
    private void getVipOpenUnifiedOrder() {
        // The numeric and boolean arguments are sent as they stand. Only the reply's flag and rs
        // decide success.
        UserRequest.VipOpenUnifiedOrder(OpenLookWorksMemberActivity.this, UserInfoManager.getInstance(OpenLookWorksMemberActivity.this).getUserId(),
                2, 14, 1, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String response) {
                        mLoadHelpView.dismiss();
                        OpenMemberOrderBean bean = new Gson().fromJson(response, OpenMemberOrderBean.class);
                        // Only flag 1 with a non-null rs counts as success. A null bean, any other
                        // flag, dataError and dataSucceedFlag0 all show the retry view.
                        if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                            mOrderNo = bean.getRs().getOrderNO();
                            mPayPrice = bean.getRs().getAmount();
                            // For an amount of 98.0 this shows "¥98.0/年" here and "¥98.0" in the
                            // pay label, since a double prints with at least one decimal.
                            tvYearPrice.setText("¥" + mPayPrice + "/年");
                            tvPayPrice.setText(String.format("¥%s", mPayPrice));
                            // Balance is fetched only after the price is known because
                            // doRefreshBlanceData compares the two.
                            getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
                        } else {
                            setShowEmpty();
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        mLoadHelpView.dismiss();
                        setShowEmpty();
                    }

                    @Override
                    public void dataSucceedFlag0(String error) {
                        mLoadHelpView.dismiss();
                        setShowEmpty();
                    }
                });
    }

    /**
     * 布局显示为空值
     */
    private void setShowEmpty() {
        // Tapping the empty view reissues the order request, which on success also refetches the
        // balance.
        mLoadHelpView.showEmpty("获取订单号失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVipOpenUnifiedOrder();
            }
        });
    }

    /**
     * 获取用户余额
     */
    public void getUserBalance(String userId, String accountType) {
        // Both error callbacks do nothing, so the balance row keeps its previous state.
        UserRequest.getUserBalance(context, userId, accountType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                GetUserBlance_Bean bean = new Gson().fromJson(response, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = bean.getRs();
                    // A balance string such as "120.50" parses to 120.5. A non-numeric string
                    // throws NumberFormatException here, outside doRefreshBlanceData's try block.
                    mAccountBlance = Double.parseDouble(rs.getUserBalacne());
                    doRefreshBlanceData();
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String error) {

            }
        });
    }

    /**
     * Equal values count as enough. With balance 120.5 and price 98.0 the row is enabled,
     * hasBalance becomes true, the recharge link hides and the text reads "120.5元". With balance
     * 50.0 the row is disabled, the link shows and the text reads "50.0元，余额不足".
     */
    private void doRefreshBlanceData() {
        try {
            if (mAccountBlance >= mPayPrice) {
                // pay2 is the unselected mark that selectPayType also uses, and pay3 the selected
                // one. pay1 goes with the disabled row.
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                blanceRl.setEnabled(true);
                hasBalance = true;
                tvBlacneRecharge.setVisibility(View.GONE);
                tvMyPrice.setText(String.format("%s元", mAccountBlance));
            } else {
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                blanceRl.setEnabled(false);
                tvBlacneRecharge.setVisibility(View.VISIBLE);
                tvMyPrice.setText(String.format("%s元，余额不足", mAccountBlance));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ll_back, R.id.aliPay_rl, R.id.wechatPay_rl, R.id.blance_rl, R.id.blacneRecharge_tv, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.aliPay_rl:
                selectPayType(1);
                break;
            case R.id.wechatPay_rl:
                selectPayType(2);

                break;
            case R.id.blance_rl:
                // The hasBalance check backs up the disabled state of the row.
                if (!hasBalance) {
                    return;
                }
                selectPayType(3);
                break;
            case R.id.blacneRecharge_tv:
                startActivity(new Intent(this, RechargePay_Activity.class));
                break;
            case R.id.btn_pay:
                // Only a balance payment, which completes without leaving the app, asks for
                // confirmation first; cancelling does nothing.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + mPayPrice, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // selectPayType is read when the dialog is confirmed, not when it is
                            // shown.
                            VipOpenConfirmPay(selectPayType, true);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    VipOpenConfirmPay(selectPayType, true);
                }
                break;

        }
    }

    /**
     * 选择支付方式
     *
     * @param payType : 支付方式(1：支付宝，2：微信，3：支付余额)
     */
    public void selectPayType(int payType) {
        // Each case sets the field and redraws the marks so that only the chosen row shows pay3.
        // Cases 1 and 2 reset the balance mark only when hasBalance is true, so the pay1 mark
        // stays otherwise. Other values change nothing.
        switch (payType) {
            case 1:
                selectPayType = 1;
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
                selectPayType = 3;  //使用余额支付
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }

    /**
     * 开通作品浏览服务 确认支付
     *
     * @param type 支付方式 (1-支付宝支付 2-微信支付 3-余额支付)
     */
    private void VipOpenConfirmPay(final int type, boolean usedRedPacket) {
        // usedRedPacket is passed through unchanged; both calls pass true.
        UserRequest.VipOpenConfirmPay(this, UserInfoManager.getInstance(this).getUserId(), type, mOrderNo, usedRedPacket, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                // For a balance payment, success of this call is the payment itself, so the reply
                // body is not parsed.
                if (type == 3) {//余额支付
                    ToastUtils.showBottomToast("支付成功");
                    paySucc();
                    return;
                }
                Pay_Bean bean = new Gson().fromJson(response, Pay_Bean.class);
                // Alipay and WeChat replies must carry flag 1 and an rs holding that method's
                // payment data, or the user sees a failure toast.
                if (bean == null || bean.getFlag() != 1 || bean.getRs() == null) {
                    ToastUtils.showBottomToast("支付失败");
                    return;
                }
                Pay_Bean.RsBean rs = bean.getRs();
                if (type == 1) {
//                  支付宝支付
                    final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                    if (aliPay == null) {
                        ToastUtils.showBottomToast("支付失败");
                        return;
                    }
                    payAli(aliPay);
                } else if (type == 2) {
//                  微信支付
                    Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                    if (weixinPay == null) {
                        ToastUtils.showBottomToast("支付失败");
                        return;
                    }
                    // Saved before WeChat opens because the result arrives later through the
                    // broadcast, and the receiver uses this field rather than anything in the
                    // intent.
                    wxPayOrderNums = weixinPay.getOrderNum();
                    payWx(weixinPay);
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceedFlag0(String error) {
                ToastUtils.showBottomToast("支付失败");
            }
        });

    }

    /**
     * 支付宝支付，回调后调用后台 支付结果验证接口
     */
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        // When the Alipay app is missing, only a toast is shown and the order stays unpaid.
        if (!Utils.isAliPayAvilible(context)) {
            ToastUtils.showBottomToast("未安装支付宝");
            return;
        }
        AlipayManager payManager = new AlipayManager(this);
        payManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean isSucc) {
                // isSucc is not checked, so payResult's server check decides the outcome, using
                // the order number from the confirm reply.
                payResult(aliPay.getOrderNum());
            }
        });
    }

    /**
     * 支付之后  调用后台 支付结果验证接口
     */
    public void payResult(String orderNum) {
        // Success and both failure paths send RefreshUserInfo: success through paySucc, failures
        // directly.
        UserRequest.rechargePayResult(this, orderNum, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                ToastUtils.showBottomToast("支付成功");
                paySucc();
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }

            @Override
            public void dataSucceedFlag0(String error) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }
        });
    }

    /**
     * 支付成功
     */
    private void paySucc() {
        // RefreshUserInfo is broadcast and both events are posted with null payloads before the
        // success screen opens and this activity finishes.
        sendBroadcast(new Intent("RefreshUserInfo"));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.OPEN_WORKS_MEMBER_SUCCESS, null));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_VIP_INTRO_ACTIVITY, null));

        startNewActicty(new Intent(context, WorksMemberPaySuccessActivity.class));
        finish();
    }


    /**
     * 微信支付
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean bean) {
        if (!Utils.isWeixinAvilible(context)) {
            ToastUtils.showBottomToast("未安装微信");
            return;
        }
        // "Sign=WXPay" is the fixed package value the WeChat Pay SDK expects for app payments. The
        // other values come from the server reply and are passed unchanged because the sign covers
        // them.
        PayReq req = genPayReq(bean.getPartnerId(), bean.getPrepayId(),
                bean.getNonceStr(), bean.getTimestamp(), bean.getSign(), "Sign=WXPay");
        sendPayReq(req);
    }

    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr,
                             String timeStamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        // Must equal the app id registered in sendPayReq.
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
        // A new IWXAPI is built for each request; registerApp runs before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * Runs on the main thread through EventBus. PAY_BLACNCE_SUCC re-reads the balance so the
     * balance row is checked again against the current price, for example after a recharge.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.PAY_BLACNCE_SUCC://刷新余额
                getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
                break;
        }
    }

    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // No extras are read, so the broadcast only signals that WeChat has returned.
            // payResult's server check decides whether the payment succeeded.
            if (intent.getAction() == null || !intent.getAction().equals("WinXinPayStatusReciver"))
                return;
            if (wxPayOrderNums != null && !wxPayOrderNums.equals("")) {
                payResult(wxPayOrderNums);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check guards against a receiver that was never created.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

}
