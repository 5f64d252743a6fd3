/*
 * Lets the user type a recharge amount, choose WeChat or Alipay, and pay. The pay button asks the
 * server to create an order for the amount and the chosen type code. The matching payload in the
 * reply is handed to that payment SDK. When payment ends, rechargePayResult asks the server for
 * the order's result; for Alipay this happens in the SDK callback, and for WeChat it happens in a
 * receiver for a broadcast. A success reply posts a balance event and closes the screen.
 * orderNumber is the state shared by the order request, the receiver and saved instance state.
 */
package com.fenronia.sjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargePay_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.btn_pay)
    Button btnPay;

    /**
     * Only the WeChat branch of rechargePay sets this. It is saved in onSaveInstanceState and
     * restored in onCreate, so a recreated screen can still query the pending order.
     */
    String orderNumber;//订单号
    WeiXinPayReceiver payReceiver;
    /**
     * It is registered in initView and unregistered in onDestroy, so it receives broadcasts only
     * while this screen exists.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("WinXinPayStatusReciver")) {//微信支付结束，查询充值结果
                // A null or empty number means no WeChat order was placed from this screen, so no
                // result query is made.
                if (orderNumber != null&&!orderNumber.equals(""))
                rechargePayResult(orderNumber);
            }
        }
    }
    /**
     * Type codes are 2 for WeChat and 3 for Alipay. The code is sent to the server as text ("2" or
     * "3") and also selects the branch taken in rechargePay.
     */
    int selectPayType = 2;//默认位微信支付

    @Override
    protected void initView() {

        tvTiitleText.setText("充值");
        // The filter limits the amount to digits with at most one point and two decimal places.
        InputFilter[] filters = {new EditInputFilter()};
        etPrice.setFilters(filters);
        // 注册支付广播
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }



    /**
     * 选择支付方式
     **/
    public void selectPayType(int whatPay) {
        // Case 1 only stores the code and leaves both check marks as they are. Any value other
        // than 1, 2 or 3 changes nothing.
        switch (whatPay) {
            case 1:
                selectPayType = 1;

                break;
            case 2:
                //微信支付
                selectPayType = 2;
                // Exactly one check mark is left visible, matching the stored choice.
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:
                //支付宝支付
                selectPayType = 3;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }

    }
/***获取充值订单**/

    public void rechargePay(String userId, final String payType, String price) {
        // The reply is parsed into Pay_Bean, and only flag 1 with a non-null rs goes further.
        // payType, the same string sent to the server, picks which payload is read. A missing
        // payload, an error reply or a flag-0 reply ends with nothing shown.
        UserRequest.rechargePay(context, userId, payType, price, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                Pay_Bean pay_Bean = gson.fromJson(result, Pay_Bean.class);
                if (pay_Bean != null) {
                    if (pay_Bean.getFlag() == 1) {
                        if (pay_Bean.getRs()!=null){
                            Pay_Bean.RsBean rs = pay_Bean.getRs();
                            Pay_Bean.RsBean.WeixinPayBean weixinPay;
                            if (payType.equals("2")){
                                //微信支付
                            weixinPay = rs.getWeixinPay();
                            if (weixinPay==null)return;
                           // This is stored before the SDK call, so the receiver has an order to
                           // query when the WeChat payment broadcast arrives.
                           orderNumber = weixinPay.getOrderNum();
                            // The five server-supplied fields and the fixed package value
                            // "Sign=WXPay" are copied into the PayReq as they are.
                            PayReq req = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");

                            sendPayReq(req);
                        }else if (payType.equals("3")){
                                final Pay_Bean.RsBean.AliPayBean  aliPay = rs.getAliPay();
                                if (aliPay==null)return;
                                AlipayManager mAlipay = new AlipayManager(context);
                                // The callback queries the server for this order whether isSuccess
                                // is true or false. The server reply, not the SDK flag, decides
                                // whether the screen closes.
                                mAlipay.pay(aliPay.getOrderString(),new AlipayManager.PayListerner(){
                                    @Override
                                    public void isSuccess(boolean isSuccess) {
                                        rechargePayResult(aliPay.getOrderNum());
                                    }
                                });
                        }
                        }

                    }
                }
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }



    /***充值结果**/

    public void rechargePayResult(String orderNumber) {
        // Any success reply posts PAY_BLACNCE_SUCC and closes the screen. Error and flag 0 replies
        // leave the screen open.
        UserRequest.rechargePayResult(context, orderNumber, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PAY_BLACNCE_SUCC, null));
                finish();
            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_recharge_pay_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the pending order number written by onSaveInstanceState, so a later payment
        // broadcast can still be matched to its order.
        if (savedInstanceState!=null){
            orderNumber = savedInstanceState.getString("orderNumber");
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber",orderNumber);
    }

    @OnClick({R.id.rl_wechatPay, R.id.rl_aliPay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                // An empty amount shows a toast and stops. Otherwise the selected code is sent as
                // text; for example, selectPayType 3 becomes "3".
                String strPrice = etPrice.getText().toString();
                if (strPrice == null || strPrice.equals("")) {
                    ToastUtils.showBottomToast("请输入金额");
                    return;
                } else {
                    rechargePay(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", strPrice);
                }
                break;
        }
    }

    /*********
     * 微信
     **********/
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("mira", "6");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        Log.i("mira", "7");
        return req;
    }

    private void sendPayReq(PayReq req) {

        Log.i("mira", "9");
        // A new API object is created and registered on every payment. The boolean from sendReq is
        // only logged and is not acted on.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        Log.i("mira", "10");
        api.registerApp("YOUR_WECHAT_APP_ID");
        Log.i("mira", "11");
        boolean paystatus = api.sendReq(req);
        Log.i("tobi", "PayResult:" + paystatus);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in initView.
        unregisterReceiver(payReceiver);
    }


    /**
     * Android calls filter on every edit to etPrice. Returning null keeps the typed text,
     * returning "" drops it, and returning other text replaces it.
     */
    public class EditInputFilter implements InputFilter {
        /*最大数*/
        public static final int MAX_VALUE = Integer.MAX_VALUE;
        /*小数点后的位数*/
        public static final int PONTINT_LENGTH = 2;
        /**
         * Matches text made only of digits, including the empty string.
         */
        Pattern p = Pattern.compile("[0-9]*");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //保存输入的字符串
            String dValue = dest.toString();//返回对象的字符序列
            System.out.println(dValue);
            // A point cannot be the first character, and a zero cannot follow a lone "0". For
            // example, "0" plus "0" is refused, while "0" plus "." passes every later check and
            // gives "0.".
            if (etPrice.getText().length() == 0 && source.equals(".")) {
                return "";
            }
            if (etPrice.getText().length() == 1 && etPrice.getText().toString().substring(0, 1).equals("0") && source.equals("0")) {
                return "";
            }
            // An empty source is a deletion and is always accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            Matcher m = p.matcher(source);
            // Once the text has a point, a non-digit source is refused by returning the replaced
            // part of dest; for a plain insertion that part is empty.
            if (dValue.contains(".")) {//已经含有点号
                if (!m.matches()) {
                    return dest.subSequence(dstart, dend);
                }

            } else {//现在还没有点号

                if (!m.matches() && !source.equals(".")) {
                    return null;
                }
            }

            if (!source.toString().equals("")) {//当不删除时判断
                // The candidate is the old text with source appended; for example, "12" plus "3"
                // parses to 123.0. Anything above Integer.MAX_VALUE is refused.
                double sumText = Double.parseDouble(dValue + source.toString());//当前输入值为字符串，且为数字（包括小数点）
                if (sumText > MAX_VALUE) {//如果最大值超了
                    return dest.subSequence(dstart, dend);//保持原值
                }
            }


            // len is the distance from the point to the edit position. For "1.23", typing at the
            // end gives dend 4, index 1 and len 3, which is over 2, so the input is refused; for
            // "1.2", len is 2 and "1.23" is accepted. Edits before the point give len of zero or
            // less and always pass.
            if (dValue.contains(".")) {
                int index = dValue.indexOf(".");
                int len = dend - index;
                if (len > PONTINT_LENGTH) {//如果小数位多于设置位数
                    return dest.subSequence(dstart, dend);//保持原值
                }
            }

            return source.toString();// 不删除时拼接

        }
    }


}
