/*
 * Lets a user pay for one course from their account balance, through AlipayManager, or through the
 * WeChat SDK. initView reads the course image, title and fee from stored preferences keyed by the
 * course id from the intent, adds the member fee for non-members, and registers a receiver for the
 * WeChat payment result. initData and onResume fetch the balance, which decides whether balance
 * payment can be picked. Clicks set selectPayType, and the pay button sends it to unifiedOrder.
 * Balance orders finish at once, while the other two hand off to a payment SDK and then report the
 * order through paymentPayResult, which records the purchase and finishes with result 201.
 */
package com.fenronia.sjt.activity.curri;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCurriPay_Activity extends BaseActivity {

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
    @Bind(R.id.tv_memberPrice)
    TextView tvMemberPrice;
    @Bind(R.id.rl_memberPriceTip)
    RelativeLayout rlMemberPriceTip;

    /**
     * courseId comes from the intent extra. The other three course fields are read from SpUtil
     * under courseId plus a suffix, and all four are saved and restored across recreation.
     */
    String courseId;
    String courseImg;
    String courseTitle;
    String courseFee;
    /**
     * Holds the last successful balance response. It is null until a fetch succeeds, and every
     * balance check treats null as not enough.
     */
    GetUserBlance_Bean.RsBean rsBean;
    /**
     * 1 = Alipay, 2 = WeChat, 3 = balance, as the click cases and unifiedOrder show. It starts at
     * 1 and is sent to the server as its string form.
     */
    int selectPayType = 1;
    WeiXinPayReceiver payReceiver;
    /**
     * Set only for WeChat orders, so WeiXinPayReceiver can report the order later. It is kept in
     * the saved state so a recreated activity can still report it.
     */
    String orderNumber;
    /**
     * Member fee from the basic-info config. It stays 0 when the config, its rs or its bdConfig is
     * missing, and then non-members are charged the course fee alone.
     */
    int Membermoney;
    boolean isMenber = false;  //是否是会员 会员不用要会员费


    @Override
    protected int getView() {
        return R.layout.activity_buycurri_pay_;
    }

    @Override
    protected void initView() {

        // The stored basic-info JSON is parsed here. Each level is null-checked before Membermoney
        // is read.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean!=null&&basicInfo_bean.getRs()!=null && basicInfo_bean.getRs().getBdConfig() != null) {
            Membermoney = basicInfo_bean.getRs().getBdConfig().getMembermoney();
        }

        if (CommonUtil.isVip()) {
            isMenber = true;
        } else {
            isMenber = false;
        }

        // The course fields are looked up by this id, so a missing extra makes the keys start with
        // "null".
        courseId = getIntent().getStringExtra("courseId");
        courseImg = SpUtil.getString(context, courseId + "courseImg");
        courseTitle = SpUtil.getString(context, courseId + "courseTitle");
        courseFee = SpUtil.getString(context, courseId + "courseFee");


        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(courseImg, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());//设置图片

        // Logged-in members pay courseFee alone; everyone else pays courseFee plus Membermoney.
        // For example, courseFee "100" and Membermoney 30 show tvPrice "￥100", a tip of "￥30" and
        // tvPayPrice "￥130". Because of Integer.valueOf, courseFee must be an integer string on
        // this branch.
        if (UserInfoManager.getInstance(context).isLogin()&&isMenber) {
            tvPrice.setText("￥" + courseFee);//设置费用
            tvPayPrice.setText("￥" + courseFee);//设置费用
            rlMemberPriceTip.setVisibility(View.GONE);
        } else {
            tvPayPrice.setText("￥" + (Integer.valueOf(courseFee)+Membermoney));//设置费用
            rlMemberPriceTip.setVisibility(View.VISIBLE);
            tvMemberPrice.setText("￥"+Membermoney);
            tvPrice.setText("￥"+courseFee);
        }
        tvName.setText(courseTitle);//设置名字


        tvTiitleText.setText("请选择付款方式");
        rlRight.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroy. The action string must match the one
        // broadcast when the WeChat result arrives.
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));//动态注册付款成功失败的广播


    }

    @Override
    protected void initData() {
        //获取用户的余额
        getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
    }

    @Override
    protected void initListerner() {

    }

    /**
     * Refetches the balance each time the screen returns, for example after recharging.
     * getUserBalance2 also redraws the current selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取用户的余额
        getUserBalance2(UserInfoManager.getInstance(context).getUserId(), "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the course fields, the pending orderNumber and the chosen pay type when the
        // activity is recreated.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            courseImg = savedInstanceState.getString("courseImg");
            courseTitle = savedInstanceState.getString("courseTitle");
            courseFee = savedInstanceState.getString("courseFee");
            orderNumber = savedInstanceState.getString("orderNumber");
            selectPayType = savedInstanceState.getInt("selectPayType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("courseId", courseId);
        outState.putString("courseImg", courseImg);
        outState.putString("courseTitle", courseTitle);
        outState.putString("courseFee", courseFee);
        outState.putString("orderNumber", orderNumber);
        outState.putInt("selectPayType", selectPayType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver in initView.
        unregisterReceiver(payReceiver);//销毁广播
    }

    @OnClick({R.id.tv_agreement, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.btn_pay, R.id.tv_recharge, R.id.rl_blance})
    public void onClick(View view) {
        // One handler serves all six bound views and branches on the view id.
        switch (view.getId()) {
            case R.id.tv_agreement://课程协议
                showAgreenmentDialog();
                break;
            case R.id.ll_aliPay://支付宝
                selectPayType(1);
                break;
            case R.id.ll_wechatPay://微信
                selectPayType(2);
                break;
            case R.id.tv_recharge://去充值
                startNewActicty(new Intent(context, RechargePay_Activity.class));
                break;
            case R.id.rl_blance://选择余额
                // Balance becomes selectable only when it is strictly greater than courseFee, not
                // the total shown in tvPayPrice. For example, a balance of "50" with a fee of "50"
                // leaves the previous choice in place.
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) > Double.valueOf(courseFee))
                    selectPayType(3);
                break;
            case R.id.btn_pay://付款
                // A balance payment needs a confirmation dialog first. The return stops the direct
                // order below from also running.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ￥" + courseFee, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            unifiedOrder(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", courseId);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    return;
                }

                // Alipay and WeChat orders are placed without confirmation.
                unifiedOrder(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", courseId);
                break;
        }
    }

    /**
     * 获取用来余额
     */
    public void getUserBalance(String userId, String userType) {
        // On success with a non-null rs, stores rsBean, shows the balance, and either hides the
        // recharge link and shows the enabled balance icons or the reverse. Errors and flag-0
        // replies leave the screen unchanged.
        UserRequest.getUserBalance(context, userId, userType, new HttpTaskListener() {
            @Override
            public void dataError(String object) {
            }

            @Override
            public void dataSucceed(String object) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(object, new GetUserBlance_Bean().getClass());
                if (getUserBlance_bean.getRs() != null) {

                    rsBean = getUserBlance_bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    // This is the same strict comparison used in onClick and selectPayType, so the
                    // enabled look matches whether balance can be selected.
                    if (Double.valueOf(rsBean.getUserBalacne()) > Double.valueOf(courseFee)) {//余额足够
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    } else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                    }
                }

            }

            @Override
            public void dataSucceedFlag0(String object) {

            }
        });
    }

    /**
     * 获取用来余额
     */
    public void getUserBalance2(String userId, String userType) {
        // Works like getUserBalance but finishes by reapplying the current pay type.
        UserRequest.getUserBalance(context, userId, userType, new HttpTaskListener() {
            @Override
            public void dataError(String object) {

            }

            @Override
            public void dataSucceed(String object) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(object, new GetUserBlance_Bean().getClass());
                if (getUserBlance_bean.getRs() != null) {

                    rsBean = getUserBlance_bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    if (Double.valueOf(rsBean.getUserBalacne()) > Double.valueOf(courseFee)) {//余额足够
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    } else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                    }
                    // The lines above reset ivBlanceCk, which would erase its selected mark when
                    // balance is the chosen type. Calling selectPayType again puts the mark back
                    // on the current choice.
                    selectPayType(selectPayType);

                }

            }

            @Override
            public void dataSucceedFlag0(String object) {

            }
        });
    }


    /**
     * 选择支付方式
     */
    public void selectPayType(int payType) {
        // The chosen method's check icon gets ic_buycurri_pay3 and the others get
        // ic_buycurri_pay2. In cases 1 and 2, the balance icon is reset only when the balance is
        // enough; otherwise it keeps the icon set by the balance fetch. Any other payType changes
        // nothing.
        switch (payType) {
            case 1:
                selectPayType = 1;
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) > Double.valueOf(courseFee)) {//余额足够
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2:
                selectPayType = 2;
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne()) > Double.valueOf(courseFee)) {//余额足够
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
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
     * @param payType  1：支付宝  2微信  3：余额
     *                 购买课程统一下单
     */
    public void unifiedOrder(String uid, final String payType, String courseId) {
        // payType is the string form of selectPayType. Each type's success path is handled
        // differently below.
        UserRequest.unifiedOrder(context, uid, payType, courseId, new HttpTaskListener() {
            @Override
            public void dataError(String object) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceed(String object) {


                // A balance order counts as paid once dataSucceed fires; the body is not parsed.
                // It marks the course bought and returns 201 with isMember true.
                if (payType.equals("3")) {//余额支付成功
                    ToastUtils.showBottomToast("支付成功");
                    SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + BuyCurriPay_Activity.this.courseId + "isBuy", true);//本地存储已购买
                    sendBroadcast(new Intent("RefreshUserInfo"));//刷新用户信息
                    setResult(201, getIntent().putExtra("isMember",true));//返回成功
                    finish();
                    return;
                }

                // Alipay and WeChat replies must parse with flag 1 and a non-null rs, or the user
                // sees a failure toast.
                Pay_Bean pay_bean = new Gson().fromJson(object, Pay_Bean.class);
                if (pay_bean == null || pay_bean.getFlag() != 1 || pay_bean.getRs() == null) {
                    ToastUtils.showBottomToast("支付失败");
                    return;
                }
                Pay_Bean.RsBean rsBean = pay_bean.getRs();


                // The WeChat result comes back later through WeiXinPayReceiver, so orderNumber is
                // stored before the request is sent.
                if (payType.equals("2")) {
                    //微信支付

                    Pay_Bean.RsBean.WeixinPayBean weixinPayBean = rsBean.getWeixinPay();
                    // A missing WeChat payload returns silently, with no toast.
                    if (weixinPayBean == null) return;
                    orderNumber = weixinPayBean.getOrderNum();
                    PayReq req = genPayReq(weixinPayBean.getPartnerId(), weixinPayBean.getPrepayId(), weixinPayBean.getNonceStr(), weixinPayBean.getTimestamp(), weixinPayBean.getSign(), "Sign=WXPay");
                    sendPayReq(req);
                } else if (payType.equals("1")) {
                    //支付宝支付

                    final Pay_Bean.RsBean.AliPayBean aliPay = rsBean.getAliPay();
                    if (aliPay == null) return;

                    // paymentPayResult runs whatever isSuccess is, so the server's answer decides
                    // the outcome.
                    AlipayManager.PayListerner payListerner = new AlipayManager.PayListerner() {
                        @Override
                        public void isSuccess(boolean isSuccess) {
                            paymentPayResult(aliPay.getOrderNum());
                        }
                    };

                    AlipayManager alipayManager = new AlipayManager(context);
                    alipayManager.pay(aliPay.getOrderString(), payListerner);
                }
            }

            @Override
            public void dataSucceedFlag0(String object) {
                // The body is only parsed here, so the user gets no feedback on a flag-0 reply.
                try {
                    new JSONObject(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通知服务器付款成功 同步余额
     */
    public void paymentPayResult(final String orderNum) {
        // Reports a paid order so the server can sync the balance. On success it marks the course
        // bought and finishes with 201, without the isMember extra the balance branch adds. On
        // error it shows a failure toast and still asks for a user-info refresh.
        UserRequest.paymentPayResult(context, orderNum, new HttpTaskListener() {
            @Override
            public void dataError(String object) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }

            @Override
            public void dataSucceed(String object) {

                // This is the same key the balance branch writes: userId plus courseId plus
                // "isBuy".
                SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + courseId + "isBuy", true);//本地存储已购买
                sendBroadcast(new Intent("RefreshUserInfo"));//刷新用户信息
                setResult(201);//返回成功
                finish();

            }

            @Override
            public void dataSucceedFlag0(String object) {

            }
        });
    }


    /**
     * Copies the server-supplied fields into a PayReq. appId must equal the id registered in
     * sendPayReq.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;//服务器提供的签名

        return req;
    }

    private void sendPayReq(PayReq req) {
        // The API is created without an app id and registered before sending. sendReq gives no
        // payment result; that arrives through the broadcast handled by WeiXinPayReceiver.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        iwxapi.sendReq(req);
    }

    //微信支付成功失败广播
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reports only when a WeChat order number exists, so a broadcast before
            // any WeChat order does nothing.
            if (intent.getAction().equals("WinXinPayStatusReciver")) {
                if (orderNumber != null && !orderNumber.equals(""))
                    paymentPayResult(orderNumber);
            }
        }
    }

    /**
     * 显示课程协议
     */
    public void showAgreenmentDialog() {

        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // only btn_forcing dismisses it.
        final Dialog dialog = new Dialog(context, R.style.MyDialog); //得到一个dialog
        View view = View.inflate(context, R.layout.dialog_agreement, null);
        Button btn_forcing = (Button) view.findViewById(R.id.btn_forcing);

        //关闭
        btn_forcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }


}
