/*
 * Shows a membership purchase screen where the user picks a number of years and a payment method
 * (Alipay, WeChat Pay or account balance), then creates an order on the server and pays it. The
 * yearly price and the balance arrive in the launching Intent. Every change to the year count
 * recomputes mPayPrice and calls doRefreshBlanceData, which allows balance payment only while the
 * balance covers the total and otherwise falls back to Alipay. Pressing pay requests an order,
 * then VipOpenConfirmPay either finishes a balance payment at once or hands the returned data to
 * the Alipay or WeChat SDK. Alipay results come back through a callback and WeChat results through
 * a broadcast; both then check the order with payResult, and on success paySucc notifies other
 * screens and opens the success page.
 */
package com.fenronia.sjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.OpenMemberOrderBean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.module.member.OpenMemberPaySuccessActivity;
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
 * 开通会员支付页面
 */
public class PayOpenMemberActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_back)
    TextView backTv;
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
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.blance_rl)
    RelativeLayout blanceRl;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.member_name_tv)
    TextView memberNameTv;
    @Bind(R.id.tv_member_year)
    TextView tvMemberYear;
    @Bind(R.id.count_tv)
    TextView countTv;
    @Bind(R.id.member_info_ll)
    LinearLayout memberInfoLl;
    @Bind(R.id.pay_price_tv)
    TextView payPriceTv;
    @Bind(R.id.pay_btn)
    Button payBtn;

    /**
     * Current payment method: 1 is Alipay, 2 is WeChat Pay, 3 is balance. It is passed unchanged
     * as the pay type to VipOpenConfirmPay and to the success page.
     */
    private int selectPayType = 1; //1 支付宝  2 微信 3 余额支付
    /**
     * Recomputed by doRefreshBlanceData as mAccountBlance >= mPayPrice. While it is false,
     * doOnclick ignores taps on the balance row and selectPayType leaves the balance tick image
     * alone.
     */
    private boolean hasBalance = false; //余额是否足够

    /**
     * Created in registReceiver; onDestroy unregisters it only if it was created.
     */
    WeiXinPayReceiver payReceiver;

    /**
     * Starts with the value from the Intent. Each time an order is created before payment, it is
     * overwritten with the server's order number.
     */
    private String mOrderNo = ""; //订单号
    /**
     * Recharge link, visible only while the balance is short of the total.
     */
    @Bind(R.id.blacneRecharge_tv)
    TextView mTvBlacneRecharge;

    /**
     * Starts from the Intent extra. After a PAY_BLACNCE_SUCC event it is replaced by the balance
     * fetched from the server.
     */
    private double mAccountBlance = 0; //用户的余额
    /**
     * Displayed total, computed as oneYearPrice times openYearNum; for example 198.0 × 3 = 594.0.
     * Once an order is created it holds the server's amount instead, and that amount is what the
     * balance dialog and the success page show.
     */
    private double mPayPrice = 0; //支付金额

    private double oneYearPrice = 0; //每年的价格
    /**
     * The minus and plus handlers read the count back from tvMemberYear and step it by one within
     * 1 to 99. It is sent as the duration when an order is requested.
     */
    private int openYearNum = 1; //开通年数
    /**
     * Read from the Intent and passed unchanged as the membership type when an order is requested.
     */
    private int vipType = 0;

    /**
     * Membership name from the Intent. It is shown in memberNameTv only when non-empty, and is
     * forwarded to the success page.
     */
    String title = "";


    @Override
    protected int getView() {
        return R.layout.activity_pay_open_member;
    }

    @Override
    protected void initView() {
        // Registered here so onEventMainThread can receive balance updates; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        backTv.setVisibility(View.INVISIBLE);
        tvTiitleText.setText("会员支付");
        String priceStr = getIntent().getStringExtra("price");
        // A missing or empty price extra is treated as "0" rather than being passed to
        // parseDouble.
        priceStr = TextUtils.isEmpty(priceStr) ? "0" : priceStr;
        oneYearPrice = Double.parseDouble(priceStr);
        title = getIntent().getStringExtra("title");
        mOrderNo = getIntent().getStringExtra("orderNo");
        // The balance defaults to 0, which leaves the balance option unavailable unless the price
        // is also 0, because 0 >= 0 holds.
        mAccountBlance = getIntent().getDoubleExtra("blance", 0);

        vipType = getIntent().getIntExtra("vipType", 0);

        if (!TextUtils.isEmpty(title)) {
            memberNameTv.setText(title);
        }
        usernameTv.setText(UserInfoManager.getInstance(PayOpenMemberActivity.this).getUserName());
        countTv.setText("¥" + oneYearPrice + "/年");
        // openYearNum is still 1 here, so the first total equals the yearly price. It must be set
        // before doRefreshBlanceData compares it with the balance.
        mPayPrice = oneYearPrice * openYearNum;
        payPriceTv.setText("¥" + mPayPrice);

        //余额 显示
        doRefreshBlanceData();
    }


    /**
     * 刷新余额的显示
     */
    private void doRefreshBlanceData() {
        // Compares the balance with the current total and redraws the balance row. For example, a
        // balance of 500.0 against a total of 594.0 takes the else branch, which disables the row
        // and shows the recharge link.
        try {
            if (mAccountBlance >= mPayPrice) {
                // Keeps the balance tick drawn as selected when balance was already chosen and the
                // new total still fits.
                if (selectPayType == 3) {
                    //选择的是余额支付
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                } else {
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                blanceRl.setEnabled(true);
                hasBalance = true;
                mTvBlacneRecharge.setVisibility(View.GONE);
                tvMyPrice.setText(mAccountBlance + "元");

            } else {
                //余额不足
                selectPayType = 1;
                // When the balance no longer covers the total, the selection has just been forced
                // back to Alipay and all three ticks are redrawn, so an earlier balance choice
                // cannot reach the pay button.
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                // A disabled row stops taking clicks. hasBalance set to false also makes doOnclick
                // return early for this row.
                blanceRl.setEnabled(false);
                hasBalance = false;
                mTvBlacneRecharge.setVisibility(View.VISIBLE);
                tvMyPrice.setText(mAccountBlance + "元，余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initListerner() {
        // Registers the WeChat Pay result receiver that onDestroy later unregisters.
        registReceiver();
    }

    @Override
    protected void initData() {
        // A translucent, tinted status bar requires API 19 or later; older versions get
        // setTranslucentStatus(false).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }


    @OnClick({R.id.wechatPay_rl, R.id.aliPay_rl, R.id.blance_rl, R.id.blacneRecharge_tv, R.id.pay_btn, R.id.tv_jian, R.id.tv_jia})
    public void doOnclick(View view) {
        // Dispatches by view id. The generated binder wires this same handler to seven views.
        switch (view.getId()) {
            case R.id.aliPay_rl:
                //选择的阿里支付
                selectPayType(1);
                break;
            case R.id.wechatPay_rl:
                //选择的微信支付
                selectPayType(2);
                break;
            case R.id.blance_rl:
                // The row is also disabled when the balance is short. This check additionally
                // keeps balance from being selected if a click reaches the handler anyway.
                if (!hasBalance) {
                    return;
                }
                //余额支付
                selectPayType(3);
                break;
            // Opens the recharge page. When a PAY_BLACNCE_SUCC event arrives, onEventMainThread
            // fetches the balance again and re-runs doRefreshBlanceData.
            case R.id.blacneRecharge_tv:
                //充值去支付
                startActivity(new Intent(this, RechargePay_Activity.class));
                break;
            case R.id.pay_btn: //立即支付的点击事件
                // The order request uses only vipType and the year count. The payment method is
                // read later, in toPayMoney, after the server replies.
                getVipOpenUnifiedOrder(vipType, openYearNum);
                break;
            case R.id.tv_jian: { //数量-
                // The count is read back from tvMemberYear, with empty text taken as 0. For
                // example, text "3" becomes 2, while "1" stays 1 because the count is not lowered
                // below 1.
                String openMemberYearStr = tvMemberYear.getText().toString();
                openMemberYearStr = TextUtils.isEmpty(openMemberYearStr) ? "0" : openMemberYearStr;
                openYearNum = Integer.parseInt(openMemberYearStr);
                if (openYearNum > 1) {
                    openYearNum -= 1;
                }
                tvMemberYear.setText("" + openYearNum);
                // Recomputes the total, for example 198.0 × 2 = 396.0. The balance row is then
                // re-evaluated because a lower total may make balance payment available again.
                mPayPrice = oneYearPrice * openYearNum;
                payPriceTv.setText("¥" + mPayPrice);
                //重新刷新价格以及余额的显示
                doRefreshBlanceData();
            }
            break;
            case R.id.tv_jia: { //数量+
                String openMemberYearStr = tvMemberYear.getText().toString();
                openMemberYearStr = TextUtils.isEmpty(openMemberYearStr) ? "0" : openMemberYearStr;
                openYearNum = Integer.parseInt(openMemberYearStr);
                // Caps the count at 99. For example, text "5" becomes 6 and "99" stays 99; empty
                // text becomes 0 and then 1.
                if (openYearNum < 99) {
                    openYearNum += 1;
                }
                tvMemberYear.setText("" + openYearNum);
                // A higher total can push the balance below the price, in which case
                // doRefreshBlanceData switches the selection back to Alipay.
                mPayPrice = oneYearPrice * openYearNum;
                payPriceTv.setText("¥" + mPayPrice);
                //重新刷新价格以及余额的显示
                doRefreshBlanceData();
            }
            break;
        }
    }


    /**
     * 选择支付方式
     *
     * @param payType
     */
    public void selectPayType(int payType) {
        // Stores the choice and redraws the tick images. In cases 1 and 2 the balance tick is
        // reset only while balance is available, so otherwise the disabled image set by
        // doRefreshBlanceData stays. Any other value changes nothing.
        switch (payType) {
            case 1: //阿里支付
                selectPayType = 1;
                if (hasBalance) {
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2: //微信支付
                selectPayType = 2;
                if (hasBalance) {
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3: //余额支付
                // This case does not check hasBalance itself; doOnclick calls it only after that
                // check.
                selectPayType = 3;
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);

                break;
        }
    }


    /***
     * 获取开通会员的 会员订单
     */
    private void getVipOpenUnifiedOrder(int vipType, int openVipDuration) {
        // Requests an order for the current user with the given membership type and year count.
        // The constant arguments 2 and true are passed as they stand.
        UserRequest.VipOpenUnifiedOrder(this, UserInfoManager.getInstance(PayOpenMemberActivity.this).getUserId(), 2, vipType,
                openVipDuration, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String response) {
                        OpenMemberOrderBean orderBean = new Gson().fromJson(response, OpenMemberOrderBean.class);
                        // The order counts as created only when the response parses, its flag is 1
                        // and rs is present. The server's order number and amount then replace
                        // mOrderNo and mPayPrice before payment starts.
                        if (orderBean != null && orderBean.getFlag() == 1 && orderBean.getRs() != null) {
                            mOrderNo = orderBean.getRs().getOrderNO();
                            mPayPrice = orderBean.getRs().getAmount();
                            toPayMoney();
                        } else {
                            ToastUtils.showBottomToast("获取订单号失败，请重试");
                        }
                    }

                    // Every failure path shows the same retry message and leaves the order number
                    // and total unchanged.
                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("获取订单号失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String request) {
                        ToastUtils.showBottomToast("获取订单号失败，请重试");
                    }
                });
    }


    /**
     * 去支付
     */
    private void toPayMoney() {
        // Balance payment first shows a confirmation dialog with the amount; Alipay and WeChat Pay
        // go straight to VipOpenConfirmPay. Cancelling the dialog does nothing.
        if (selectPayType == 3) {
            BaseDialog.showDialg(context, "使用余额支付 ¥" + mPayPrice, "支付", "取消", new BaseDialog.SubmitClickListner() {
                @Override
                public void click() {
                    // selectPayType is read when the user confirms, not when the dialog opens.
                    VipOpenConfirmPay(selectPayType, mOrderNo, true);
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            VipOpenConfirmPay(selectPayType, mOrderNo, true);
        }
    }


    /**
     * 开通会员的 选择支付方式，是否使用余额，还有订单号
     *
     * @param type
     * @param orderNo
     * @param isUseBalanceDeduct
     */
    private void VipOpenConfirmPay(final int type, String orderNo, boolean isUseBalanceDeduct) {
        // Asks the server to pay the order with the given type. type is final, so the callback
        // branches on the value sent with this request even if the on-screen choice changes in the
        // meantime.
        UserRequest.VipOpenConfirmPay(this, UserInfoManager.getInstance(PayOpenMemberActivity.this).getUserId(), type, orderNo, isUseBalanceDeduct,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String response) {
                        // A balance payment counts as done as soon as this request succeeds. The
                        // response is not parsed and payResult is not called.
                        if (type == 3) {
                            //使用余额支付
                            ToastUtils.showBottomToast("支付成功");
                            paySucc();
                        } else {
                            Pay_Bean bean = new Gson().fromJson(response, Pay_Bean.class);
                            // For Alipay and WeChat Pay the response must parse with flag 1 and a
                            // non-null rs; otherwise only a failure toast is shown.
                            if (bean == null || bean.getFlag() != 1 || bean.getRs() == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }
                            Pay_Bean.RsBean rs = bean.getRs();
                            if (type == 1) {
                                //选择的是支付宝 支付
                                Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                                if (aliPay == null) {
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }
                                payAli(aliPay);
                            } else if (type == 2) {
                                //选择的是微信支付
                                Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                                if (weixinPay == null) {
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }
                                // The WeChat order number is stored before WeChat is launched
                                // because the result arrives later through WeiXinPayReceiver,
                                // which uses this number to query the order.
                                wxPayOrderNums = weixinPay.getOrderNum();
                                payWx(weixinPay);
                            }
                        }
                    }

                    @Override
                    public void dataError(String error) {

                    }

                    @Override
                    public void dataSucceedFlag0(String request) {

                    }
                });
    }

    //============支付宝支付==============


    /**
     * 支付宝支付
     *
     * @param aliPay
     */
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        // Stops with a toast before any SDK call when Alipay is not installed.
        boolean b = Utils.isAliPayAvilible(context);
        if (!b) {
            ToastUtils.showBottomToast("未安装支付宝");
            return;
        }
        AlipayManager alipayManager = new AlipayManager(this);
        // The callback ignores the success flag and always asks the server, so the server's record
        // of the order decides whether the payment counts.
        alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean b) {
                //调接口查询订单的支付结果
                payResult(aliPay.getOrderNum());
            }
        });
    }

    /**
     * 查询支付结果
     *
     * @param orderNum
     */
    public void payResult(String orderNum) {
        // Checks the order's payment status on the server. Success runs paySucc; both failure
        // callbacks show a toast and broadcast RefreshUserInfo so other screens reload user data,
        // and this screen stays open.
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
            public void dataSucceedFlag0(String request) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }
        });
    }


    /**
     * Sends two broadcasts and posts two EventBus events to other parts of the app, then opens the
     * success page with the year count, title, pay type and amount, and finally closes this
     * screen.
     */
    private void paySucc() {
        sendBroadcast(new Intent("RefreshUserInfo"));
        sendBroadcast(new Intent("OPENMEMBER_PAYSUCCESS"));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.openMemberSuccess, null));
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_ONE_ACTIVITY, null));
        OpenMemberPaySuccessActivity.getInstance(context, openYearNum, title, selectPayType, mPayPrice);
        finish();
    }

    //===========微信支付=============

    /**
     * 微信支付
     *
     * @param weixinPay
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean weixinPay) {
        // Stops with a toast before building any request when WeChat is not installed.
        boolean wxAvilible = Utils.isWeixinAvilible(context);
        if (!wxAvilible) {
            ToastUtils.showBottomToast("未安装微信");
            return;
        }
        // Copies the server's signed fields unchanged and adds the fixed package value
        // "Sign=WXPay".
        PayReq request = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(),
                weixinPay.getSign(), "Sign=WXPay");
        sendPayReq(request);
    }


    /**
     * Parameter order is partnerId, prepayId, nonceStr, timeStamp, sign, packageValue, which
     * differs from the order the fields are set in, so callers must match the arguments by
     * position.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        PayReq request = new PayReq();
        // Uses the same app id string that sendPayReq registers.
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        return request;
    }


    private void sendPayReq(PayReq request) {
        // Registers the app with the WeChat API, then hands the payment request to WeChat. This
        // screen then waits for the broadcast that WeiXinPayReceiver listens for.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        msgApi.sendReq(request);
    }

    /**
     * Set just before WeChat Pay is launched. While it is empty, the receiver ignores result
     * broadcasts.
     */
    private String wxPayOrderNums = "";

    public void registReceiver() {
        payReceiver = new WeiXinPayReceiver();
        // Only this one action is delivered, and onReceive checks the same string again.
        IntentFilter filter = new IntentFilter("WinXinPayStatusReciver");
        registerReceiver(payReceiver, filter);
    }


    /**
     * Runs on the main thread through EventBus. PAY_BLACNCE_SUCC re-fetches the balance, for
     * example after returning from the recharge page.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.PAY_BLACNCE_SUCC:
                //余额改变此处需要改变
                getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
                break;
        }
    }


    /**
     * 微信支付回调
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is skipped. A broadcast that arrives before any WeChat order was
            // created does nothing because wxPayOrderNums is still empty.
            if (intent.getAction() != null) {
                if (intent.getAction().equals("WinXinPayStatusReciver")) {
                    if (wxPayOrderNums != null && !wxPayOrderNums.equals("")) {
                        payResult(wxPayOrderNums);
                    }
                }
            }
        }
    }

    /**
     * 充值的时候或者支付的时候 余额改变的查询
     *
     * @param userId
     * @param userType
     */
    public void getUserBalance(String userId, String userType) {
        // On success, parses the balance string as a double and redraws the balance row; a
        // response without rs leaves the balance as it was. Both error callbacks are empty, so the
        // old balance stays on screen.
        UserRequest.getUserBalance(context, userId, userType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                GetUserBlance_Bean bean = new Gson().fromJson(response, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = bean.getRs();
                    mAccountBlance = Double.parseDouble(rs.getUserBalacne());
                    doRefreshBlanceData();
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String request) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver only if registReceiver created it, and unregisters EventBus to
        // match the registration in initView.
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        EventBus.getDefault().unregister(this);
    }
}
