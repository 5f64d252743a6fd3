/*
 * Lets the user choose one coupon card type from a list loaded through the presenter, enter a
 * quantity, and pay by Alipay (1), WeChat (2) or account balance (3). The quantity watcher, item
 * selection, the details callback and the balance request all recompute amount as quantity times
 * the selected item's discount price. justBalance then compares amount with the fetched balance
 * mBlance to enable or disable the balance row. Paying calls presenter CouponseOrder.
 * CouponseOrderSuccess either finishes at once for balance payments, or launches the Alipay or
 * WeChat flow. For those two flows, payResult asks the server whether the order was paid,
 * triggered by the Alipay callback or by the broadcast caught by WeiXinPayReceiver.
 */
package com.fenronia.sjt.module.coupon.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BuyCouponsInfoBean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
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

import java.util.ArrayList;
import java.util.List;

public class BuyCouponsActivity extends BaseActivity implements BuyCouponsContract.View {
    @Bind(R.id.tv_tiitle_text)
    TextView               tvTiitleText;
    @Bind(R.id.tv_select_type)
    TextView               mTvSelectType;
    @Bind(R.id.tv_info)
    TextView               mTvInfo;
    @Bind(R.id.tv_select_price)
    TextView               mTvSelectPrice;
    @Bind(R.id.et_nums)
    EditText               mEtNums;
    @Bind(R.id.tv_total_price)
    TextView               mTvTotalPrice;//合计多少钱
    @Bind(R.id.ll_aliPay)
    LinearLayout           mLayoutAliPay;
    @Bind(R.id.iv_aliPay_ck)
    ImageView              mIvAliPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout           mLayoutWxPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView              mIvWxPayCk;
    @Bind(R.id.rl_blance)
    RelativeLayout         mLayoutBlance;
    @Bind(R.id.iv_blance_ck)
    ImageView              mIvBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView              mIvBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView               mTvBalancePrice;//账户余额
    @Bind(R.id.tv_recharge)
    TextView               mTvRecharge;
    @Bind(R.id.rv)
    RecyclerView           mRv;
    @Bind(R.id.layout_root)
    LinearLayout           mLayoutRoot;
    /**
     * Created and registered in registReceiver, which initData calls. It is unregistered in
     * onDestroy.
     */
    WeiXinPayReceiver      payReceiver;
    BuyCouponsContract.Presenter mPresenter;
    BuyCouponsAdapter   couponsAdapter;
    /**
     * The adapter is built over this list, so getDetInfoSuccess refills it in place and notifies
     * the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    List<BuyCouponsInfoBean.RsBean> mData = new ArrayList<>();
    /**
     * Currently selected coupon type. It stays null until details load or an item is picked. While
     * it is null, totals are not recomputed and the pay button does nothing.
     */
    BuyCouponsInfoBean.RsBean       mInfoBean;

    /**
     * Holds 1, 2 or 3. It is sent unchanged to CouponseOrder, returned as payType in
     * CouponseOrderSuccess, and read by justBalance to draw the balance tick.
     */
    private int     selectPayType = 1; //1 支付宝  2 微信  3.余额支付
    /**
     * Written only by justBalance. selectPayType reads it so it does not overwrite the
     * "insufficient" icon with an unselected one.
     */
    private boolean hasBalance    = false;//true余额充足  false余额不足
    /**
     * For example, quantity 3 with a discount price of 10 gives 30.0, shown as "应付: ¥30.0".
     */
    private double  amount        = 0D;//实付价格
    /**
     * Stays empty until a WeChat order is created. The receiver ignores broadcasts while it is
     * empty.
     */
    private String wxPayOrderNums = "";
    /**
     * Kept as text and parsed with Float.parseFloat in justBalance. The "0" default means totals
     * computed before the balance reply arrives count the balance as zero.
     */
    private String mBlance = "0";
    @Override
    protected void initView() {
        tvTiitleText.setText("购买人脉卡");
        // The loading helper wraps mLayoutRoot and must exist before showLoading. The presenter,
        // list and adapter are all set up before getDet, so its success callback can fill mData
        // and notify the adapter.
        mLoadHelpView = new LoadHelpView(mLayoutRoot);
        mPresenter = new BuyCouponsPresenter(this);
        mLoadHelpView.showLoading("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        couponsAdapter = new BuyCouponsAdapter(mData);
        mRv.setAdapter(couponsAdapter);

        mPresenter.getDet();
    }

    @Override
    protected void initData() {
        registReceiver();
        // The balance row starts disabled and is only enabled by justBalance once the balance
        // covers amount.
        mLayoutBlance.setEnabled(false);
        getUserBalance();

    }

    @Override
    protected void initListerner() {
        // This watcher also fires when the plus, minus or item-select code calls setText. That
        // makes it the shared place where typed and button-driven quantity changes update the
        // total.
        mEtNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // An emptied field counts as 0, so the total shows "应付: ¥0.0" instead of failing
                // to parse.
                if (TextUtils.isEmpty(s1)) {
                    s1 = "0";
                }
                // Moves the cursor after the last digit, since programmatic setText would
                // otherwise leave it elsewhere. This is skipped for empty text, where s1 was only
                // replaced by "0" and is longer than the real content.
                if (!TextUtils.isEmpty(s.toString())&&s.toString().length()>0) {
                    mEtNums.setSelection(s1.length());
                }
                if (mInfoBean != null) {
                    amount = Integer.parseInt(s1) * mInfoBean.getDiscountPrice();
                    mTvTotalPrice.setText(String.format("应付: ¥%s", amount));
                    justBalance();
                }
            }
        });
        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                couponsAdapter.notify(position);
            }
        });
        // Called by the adapter with the chosen item. It stores the item, then refreshes the
        // total, unit price, title and details.
        couponsAdapter.setOnSelectListener(new BuyCouponsAdapter.onSelectListener() {
            @Override
            public void onItemSelect(BuyCouponsInfoBean.RsBean itemBean) {
                if (itemBean != null) {
                    mInfoBean = itemBean;
                    String numsStr = mEtNums.getText().toString();
                    if (TextUtils.isEmpty(numsStr)) {
                        // mInfoBean is already assigned at this point, so the watcher triggered by
                        // this setText computes the total too. The lines below then compute it
                        // again with the same values.
                        mEtNums.setText("0");
                        numsStr = "0";
                    }
                    amount = Integer.parseInt(numsStr) * itemBean.getDiscountPrice();
                    mTvTotalPrice.setText(String.format("应付: ¥%s", amount));
                    mTvSelectPrice.setText(String.format("¥ %s", itemBean.getDiscountPrice()));
                    justBalance();
                    // Title and details are only replaced when the new item provides them;
                    // otherwise the previous item's text stays on screen.
                    if (!TextUtils.isEmpty(itemBean.getCouponsTitle())) {
                        mTvSelectType.setText(itemBean.getCouponsTitle());
                    }
                    if (!TextUtils.isEmpty(itemBean.getCouponsDetials())) {
                        mTvInfo.setText(itemBean.getCouponsDetials());
                    }
                }
            }
        });

    }

    /**
     * Single click handler for the seven views bound in the view binder, chosen by view id.
     */
    @OnClick({R.id.tv_pay, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.rl_blance, R.id.tv_jia, R.id.tv_jian, R.id.tv_recharge})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_blance:
                selectPayType(3);
                break;
            case R.id.tv_jia:
                String numbers = mEtNums.getText().toString();
                if (TextUtils.isEmpty(numbers)) {
                    numbers = "0";
                }
                int nums = Integer.parseInt(numbers);
                // Caps the quantity at 999: 998 becomes 999, and 999 stays 999. The setText below
                // fires the watcher, which recomputes the total.
                if (nums < 999) {
                    nums++;
                }
                mEtNums.setText(String.valueOf(nums));
                break;
            case R.id.tv_jian:
                String numbers2 = mEtNums.getText().toString();
                if (TextUtils.isEmpty(numbers2)) {
                    numbers2 = "0";
                }
                int nums2 = Integer.parseInt(numbers2);
                // Floors the quantity at 0, so pressing minus at 0 leaves it at 0.
                if (nums2 > 0) {
                    nums2--;
                }
                mEtNums.setText(String.valueOf(nums2));
                break;

            case R.id.tv_pay:
                // A purchase needs a selected item and a quantity of at least 1. buyNum is final
                // so the dialog callback below can read it.
                if (mInfoBean == null) {
                    return;
                }
                final String buyNum = mEtNums.getText().toString();
                if (TextUtils.isEmpty(buyNum)) {
                    ToastUtils.showBottomToast("数量要大于0");
                    return;
                }
                if (Integer.parseInt(buyNum)<1) {
                    ToastUtils.showBottomToast("数量要大于0");
                    return;
                }
                // Balance payments ask for confirmation first, because they are charged without
                // leaving the app. Alipay and WeChat orders are created directly.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(view.getContext(), "是否确认支付？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            mPresenter.CouponseOrder("" + mInfoBean.getCouponsID(), selectPayType, Integer.parseInt(buyNum));
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    mPresenter.CouponseOrder("" + mInfoBean.getCouponsID(), selectPayType, Integer.parseInt(buyNum));
                }

                break;
            case R.id.tv_recharge://充值
                // After recharging and returning, onResume fetches the balance again, which can
                // enable the balance option.
                startNewActicty(new Intent(context, RechargePay_Activity.class));
                break;
        }
    }

    /**
     * 获取账户余额
     */
    public void getUserBalance() {
        // Runs from initData and from every onResume. Only the success callback acts; the flag-0
        // and error callbacks leave the shown balance unchanged.
        UserRequest.getUserBalance(this, UserInfoManager.getInstance(this).getUserId(), "2", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String res_str) {
                GetUserBlance_Bean blance_bean = new Gson().fromJson(res_str, GetUserBlance_Bean.class);
                // A reply without rs is ignored, keeping the previous mBlance. An empty balance
                // string is treated as "0" so justBalance can parse it.
                if (blance_bean.getRs() != null) {
                    String blance = blance_bean.getRs().getUserBalacne();
                    if (TextUtils.isEmpty(blance)) {
                        blance = "0";
                    }
                    if (mInfoBean != null) {
                        String numsStr = mEtNums.getText().toString();
                        if (TextUtils.isEmpty(numsStr)) {
                            numsStr = "0";
                        }
                        amount = Integer.parseInt(numsStr) * mInfoBean.getDiscountPrice();
                    }
                    mBlance=blance;
                    mTvBalancePrice.setText(String.format("余额：%s", blance));
                    justBalance();
                }

            }

            @Override
            public void dataSucceedFlag0(String res_str) {

            }

            @Override
            public void dataError(String res_str) {

            }
        });
    }

    /**
     * 根据余额是否足够支付，刷新余额支付选项
     */
    public void justBalance() {
        // For example, balance "50" against amount 30.0 enables the row and hides the recharge
        // link. Against 60.0 it disables the row, shows the "insufficient" icons and makes the
        // recharge link visible.
        float blance = Float.parseFloat(mBlance);
        if (blance >= amount) {
            // Keeps the balance tick in the selected state when balance is already the chosen pay
            // type.
            mIvBlanceCk.setBackgroundResource(selectPayType == 3 ? R.mipmap.ic_buycurri_pay3 : R.mipmap.ic_buycurri_pay2);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay6);
            mLayoutBlance.setEnabled(true);
            hasBalance = true;
            mTvRecharge.setVisibility(View.GONE);
        } else {
            mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay4);
            mLayoutBlance.setEnabled(false);
            hasBalance = false;
            mTvRecharge.setVisibility(View.VISIBLE);//余额不足
        }
    }

    /**
     * Only changes selectPayType and the three tick icons. pay3 marks the chosen option and pay2
     * the others.
     */
    private void selectPayType(int type) {
        switch (type) {
            case 1://支付宝
                selectPayType = 1;
                // When the balance is insufficient, justBalance has already set the balance tick
                // to pay1, and that icon is kept.
                if (hasBalance) {
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2://微信
                selectPayType = 2;
                if (hasBalance) {
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3://余额支付
                selectPayType = 3;
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_buy_coupons;
    }

    @Override
    public void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> s) {
        // The loading view is dismissed even when the list is empty; in that case the previous
        // data and selection are kept.
        mLoadHelpView.dismiss();
        if (s != null && s.size() > 0) {
            mData.clear();
            mData.addAll(s);
            // The first item becomes the selection. Unlike onItemSelect, this does not update the
            // price, title or details text.
            mInfoBean = mData.get(0);
            amount = Integer.parseInt(mEtNums.getText().toString()) * mInfoBean.getDiscountPrice();
            justBalance();
            couponsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDetInfoFail() {
        // The error view's retry shows loading again and repeats the same details request.
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet();
            }
        });
    }

    @Override
    public void CouponseOrderSuccess(Pay_Bean.RsBean rsBean, int payType) {
        // A balance order is already settled by the server, so the screen posts the success event
        // and closes without a result check.
        if (payType == 3) {
            ToastUtils.showBottomToast("支付成功");
            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
            finish();
        } else if (rsBean != null) {
            if (payType == 1) {
                final Pay_Bean.RsBean.AliPayBean aliPay = rsBean.getAliPay();
                if (aliPay == null) {
                    ToastUtils.showBottomToast("支付失败");
                    return;
                }
                payAli(aliPay);
            } else if (payType == 2) {
                final Pay_Bean.RsBean.WeixinPayBean weixinPay = rsBean.getWeixinPay();
                if (weixinPay == null) {
                    ToastUtils.showBottomToast("支付失败");
                    return;
                }
                // Stored before WeChat is launched, because the later broadcast carries no order
                // number of its own.
                wxPayOrderNums = weixinPay.getOrderNum();
                payWx(weixinPay);
            }
        }
    }

    /**
     * 支付宝付款
     *
     * @param aliPay
     */
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        // The isSuccess flag is not used. Any return from Alipay leads to a server-side check of
        // this order.
        new AlipayManager(this).pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean isSuccess) {
                payResult(aliPay.getOrderNum());
            }
        });
    }

    /**
     * 微信支付
     *
     * @param weixinPay
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean weixinPay) {
        // Copies the server's signed WeChat fields into a PayReq, with the fixed package value
        // "Sign=WXPay".
        PayReq req = genPayReq(
                weixinPay.getPartnerId(),
                weixinPay.getPrepayId(),
                weixinPay.getNonceStr(),
                weixinPay.getTimestamp(),
                weixinPay.getSign(),
                "Sign=WXPay");
        sendPayReq(req);
    }

    private PayReq genPayReq(String partnerId, String preId, String nonceStr, String timeStr, String sign, String packageName) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WEIXIN_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = preId;
        req.packageValue = packageName;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStr;
        req.sign = sign;
        return req;
    }

    private void sendPayReq(PayReq req) {
        // Registers the app id before sending the request. The payment result then arrives through
        // the "WinXinPayStatusReciver" broadcast handled below.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WEIXIN_APP_ID");
        msgApi.sendReq(req);
    }


    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action triggers a check, and only after a WeChat order number has been
            // stored.
            if (intent.getAction().equals("WinXinPayStatusReciver")) {
                if (wxPayOrderNums != null && !wxPayOrderNums.equals("")) {
                    payResult(wxPayOrderNums);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where registReceiver never ran, so payReceiver is still null.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    /**
     * 主动验证支付是否成功
     *
     * @param resultCode
     */
    public void payResult(String resultCode) {
        // Callers pass an order number as resultCode. Flag 1 closes the screen with a success
        // event; a different flag in dataSucceed does nothing. The flag-0 and error replies show a
        // failure toast and broadcast "RefreshUserInfo".
        UserRequest.paymentPayResult(this, resultCode, new HttpTaskListener() {
            @Override
            public void dataSucceed(String strData) {
                CommonBean common = new Gson().fromJson(strData, CommonBean.class);
                if (common != null) {
                    if (common.getFlag() == 1) {
                        ToastUtils.showBottomToast("支付成功");
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
                        finish();
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String s) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }

            @Override
            public void dataError(String s) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent("RefreshUserInfo"));
            }
        });
    }

    public void registReceiver() {
        payReceiver = new WeiXinPayReceiver();
        // Listens for the same action string that WeiXinPayReceiver checks.
        registerReceiver(payReceiver, new IntentFilter("WinXinPayStatusReciver"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns to the foreground, for example after
        // the recharge screen.
        getUserBalance();
    }
}
