/*
 * Bottom sheet for paying a membership order by Alipay (type 1), WeChat (2) or account balance
 * (3). setPayData takes the amount, title, order number and balance, parses the amount and calls
 * setData, which enables the balance row only when the balance covers the price and otherwise
 * shows a recharge link. Row taps call selectPayType to record the type and swap check images. The
 * pay button sends the order through UserRequest.VipOpenConfirmPay and dismisses at once; the
 * response then goes to PaySuccessListener, where a balance payment reports success directly and
 * the other types pass the parsed Alipay or WeChat payload for the caller to launch.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.RechargePay_Activity;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

public class PayOpenMemberDialog extends BottomBaseDialog<PayOpenMemberDialog> {
    TextView mTvTitle;
    TextView mTvAmount;
    ImageView mIvBlanceCk;
    ImageView mIvBlanceIcon;
    TextView mTvBlanceAmount;
    TextView mTvBlacneRecharge;
    RelativeLayout mRlBlance;
    ImageView mIvAlick;
    ImageView mIvWxPayck;
    /**
     * Defaults to 1, so paying without tapping a row uses Alipay.
     */
    private int selectPayType = 1;//1 ali 2 wx 3 balance
    /**
     * Set to true by setData when the balance suffices; it gates the balance row tap and whether
     * choosing Alipay or WeChat repaints the balance check.
     */
    private boolean hasBalance = false;//是否有余额
    private String mOrderNo = "";
    PaySuccessListener mPaySuccessListener;
    /**
     * Both amounts come from setPayData and are compared in setData.
     */
    private double mAccountBlance = 0;//账户余额
    private double mPayPrice = 0;//支付金额


    public PayOpenMemberDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_open_member_pay, null);
        inflate.findViewById(R.id.iv_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvAmount = inflate.findViewById(R.id.tv_amount);
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mIvBlanceCk = inflate.findViewById(R.id.iv_blance_ck);
        mIvBlanceIcon = inflate.findViewById(R.id.iv_blance_icon);
        mTvBlanceAmount = inflate.findViewById(R.id.tv_myPrice);
        mTvBlacneRecharge = inflate.findViewById(R.id.tv_recharge);
        mIvAlick = inflate.findViewById(R.id.iv_aliPay_ck);
        mIvWxPayck = inflate.findViewById(R.id.iv_wechatPay_ck);
        mRlBlance = inflate.findViewById(R.id.rl_blance);

        mRlBlance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Covers taps before setData has run, when the row is still enabled but the
                // balance is unknown.
                if (!hasBalance) return;
                selectPayType(3);
            }
        });


        inflate.findViewById(R.id.ll_aliPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(1);
            }
        });

        inflate.findViewById(R.id.ll_wechatPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(2);
            }
        });
        inflate.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent and the dialog dismissed straight away, so results arrive
                // through toasts and the listener after the sheet is gone.
                VipOpenConfirmPay(selectPayType, true);
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge screen and closes this sheet without any callback.
                mContext.startActivity(new Intent(mContext, RechargePay_Activity.class));
                dismiss();
            }
        });
        return inflate;
    }

    public void setData() {

        try {
            // Equal amounts count as enough: a balance of 50.0 against a price of 30.0 or 50.0
            // enables the row and hides recharge, while 20.0 disables it and shows recharge.
            if (mAccountBlance >= mPayPrice) {//余额足够
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                mRlBlance.setEnabled(true);
                hasBalance = true;
                mTvBlacneRecharge.setVisibility(View.GONE);
            } else {//余额不足
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                mIvBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);
                mRlBlance.setEnabled(false);
                mTvBlacneRecharge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Doubles are concatenated directly, so a balance of 50 shows as "余额:50.0".
        mTvBlanceAmount.setText("余额:" + mAccountBlance);
        mTvAmount.setText("¥" + mPayPrice);
    }

    /**
     * @param payMoney     支付金额
     * @param payTitle     支付标题
     * @param orderNo      订单号
     * @param accountMoney 用户账户余额
     */
    public void setPayData(String payMoney, String payTitle, String orderNo, double accountMoney) {
        // An empty amount is treated as "0"; a non-numeric one makes parseDouble below throw
        // NumberFormatException after the label has been set.
        if (TextUtils.isEmpty(payMoney))
            payMoney = "0";
        mTvAmount.setText("¥" + payMoney);
        if (!TextUtils.isEmpty(payTitle))
            mTvTitle.setText(payTitle);
        // Stored as given and sent with the payment request.
        mOrderNo = orderNo;
        mPayPrice = Double.parseDouble(payMoney);
        mAccountBlance = accountMoney;
        // setData rewrites the amount label from the parsed double, so an input of "30" ends up
        // shown as "¥30.0".
        setData();
    }

    @Override
    public void setUiBeforShow() {

    }


    /**
     * Records the type and repaints the three check images with pay3 on the chosen one; the
     * balance check is repainted only when the balance is usable, so the insufficient image stays
     * otherwise. Any other value changes nothing.
     */
    public void selectPayType(int payType) {
        switch (payType) {
            case 1://ali
                selectPayType = 1;
                if (hasBalance)
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvAlick.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvWxPayck.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2://wx
                selectPayType = 2;
                if (hasBalance)
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvAlick.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayck.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3://balance
                selectPayType = 3;
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvAlick.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayck.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;

        }
    }

    /**
     * 支付
     *
     * @param payType
     */
    private void VipOpenConfirmPay(final int payType, boolean isUserBlance) {
        // The user ID comes from UserInfoManager and the request carries the pay type, the stored
        // order number and the balance flag.
        String userId = UserInfoManager.getInstance(mContext).getUserId();
        UserRequest.VipOpenConfirmPay(mContext, userId, payType, mOrderNo, isUserBlance, new HttpTaskListener() {
            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceed(String response) {
                // A balance payment needs no payload, so any successful response counts as paid.
                if (payType == 3) {//余额支付成功
                    ToastUtils.showBottomToast("支付成功");
                    if (mPaySuccessListener != null)
                        mPaySuccessListener.payForBalanceSuccess();
                    return;
                }
                // The other types need a Pay_Bean with flag 1, a non-null rs and the payload for
                // the chosen type; if any of these is missing the user sees the failure toast.
                Pay_Bean payBean = new Gson().fromJson(response, Pay_Bean.class);
                if (null != payBean && payBean.getFlag() == 1 && payBean.getRs() != null) {
                    Pay_Bean.RsBean rs = payBean.getRs();
                    if (payType == 1) {
                        Pay_Bean.RsBean.AliPayBean alipay = rs.getAliPay();
                        if (alipay == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        if (mPaySuccessListener != null)
                            mPaySuccessListener.payForAli(alipay);
                    } else if (payType == 2) {
                        Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                        if (weixinPay == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        if (mPaySuccessListener != null)
                            mPaySuccessListener.payForWx(weixinPay);
                    }
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String error) {
                ToastUtils.showBottomToast("支付失败");
            }
        });
    }

    /**
     * Without a listener, successful Alipay and WeChat responses are dropped silently and balance
     * payments only show the toast.
     */
    public void setOnPaySuccess(PaySuccessListener paySuccessListener) {
        mPaySuccessListener = paySuccessListener;
    }

    public interface PaySuccessListener {
        void payForAli(Pay_Bean.RsBean.AliPayBean aliPayBean);

        void payForWx(Pay_Bean.RsBean.WeixinPayBean weixinPayBean);

        void payForBalanceSuccess();
    }
}
