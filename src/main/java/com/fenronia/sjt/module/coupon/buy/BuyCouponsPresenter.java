/*
 * Drives the coupon purchase screen. getDet loads the coupon types and CouponseOrder places an
 * order; each parses the JSON reply with Gson before calling back into the activity. Any
 * non-success when loading types reaches the view as getDetInfoFail. Order failures are only shown
 * as a toast and never reach the view.
 */
package com.fenronia.sjt.module.coupon.buy;

import android.content.Context;

import com.fenronia.sjt.bean.BuyCouponsInfoBean;
import com.fenronia.sjt.bean.Pay_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.ToastUtils;
import com.google.gson.Gson;

public class BuyCouponsPresenter implements BuyCouponsContract.Presenter {
    private BuyCouponsContract.View mContractView;
    /**
     * The activity serves as both the view and the request context.
     */
    Context mContext;

    public BuyCouponsPresenter(BuyCouponsActivity view) {
        mContractView = view;
        this.mContext = view;
    }

    /**
     * The presenter holds no subscriptions, so subscribe and unsubscribe are empty.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet() {
        UserRequest.GetCouponseDetail(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                BuyCouponsInfoBean infoBean = new Gson().fromJson(jsonString, BuyCouponsInfoBean.class);
                // Success needs a parsed body, a non-null rs and flag 1. For example, a reply with
                // flag 0 that arrives in this callback still ends in getDetInfoFail.
                if (infoBean != null && infoBean.getRs() != null && infoBean.getFlag() == 1) {
                    mContractView.getDetInfoSuccess(infoBean.getRs());
                } else {
                    mContractView.getDetInfoFail();
                }
            }

            @Override
            public void dataError(String jsonString) {
                mContractView.getDetInfoFail();
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                mContractView.getDetInfoFail();
            }
        });
    }

    @Override
    public void CouponseOrder(String couponsId, final int payType, int num) {

        UserRequest.CouponseOrder(mContext, couponsId, payType, num, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                Pay_Bean pay_bean = new Gson().fromJson(jsonString, Pay_Bean.class);
                if (pay_bean != null && pay_bean.getFlag() == 1) {
                    if (payType == 3) {//余额支付
                        // Passes the literal 3, which equals payType in this branch.
                        mContractView.CouponseOrderSuccess(null, 3);
                    } else {
                        Pay_Bean.RsBean rs = pay_bean.getRs();
                        if (rs != null) {
                            mContractView.CouponseOrderSuccess(rs, payType);
                        } else {
                            // A flag-1 reply without rs can't start payment, so it gets the same
                            // toast as the other failures.
                            ToastUtils.showBottomToast("支付失败");
                        }

                    }
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataError(String jsonString) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                ToastUtils.showBottomToast("支付失败");
            }
        });
    }

}
