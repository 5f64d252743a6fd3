/*
 * Carries out the new-user task requests for NewbieTaskActivity through UserRequest, parsing each
 * JSON reply with Gson before calling the view. Record-load and claim failures go to
 * couponReceiveFail, while sharing reports only success and ignores both failure callbacks. Every
 * callback returns early if the view is null. Success callbacks and claim failures also return
 * when the body parses to null, whereas record-load failures still call the view, with a null
 * message.
 */
package com.fenronia.sjt.module.coupon.newbie;

import android.content.Context;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.GetCouponRecordBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class NewbieTaskPresenter implements NewbieTaskContract.Presenter {
    private NewbieTaskContract.View mContractView;
    private Context mContext;

    public NewbieTaskPresenter(NewbieTaskActivity mContractView) {
        this.mContractView = mContractView;
        // The activity serves as both the view and the request context.
        mContext = mContractView;
    }

    @Override
    public void getCouponReceiveLog(String userId) {
        UserRequest.GetCouponReceiveLog(mContext, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                GetCouponRecordBean bean = new Gson().fromJson(jsonString, GetCouponRecordBean.class);
                if (mContractView == null) return;
                // A body that Gson maps to null is dropped without calling the view.
                if (bean == null) return;
                mContractView.getCouponRecordSuccess(bean);
            }

            // A failure to load the record is reported to the view with the server's message.
            @Override
            public void dataError(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                // A null body still reaches the view here, with a null message, so the view can
                // dismiss its loading state.
                mContractView.couponReceiveFail(bean == null ? null : bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                mContractView.couponReceiveFail(bean == null ? null : bean.getMsg());
            }
        });
    }

    @Override
    public void couponReceive(String userId, int type, int Platform) {
        // type and Platform are passed through as given. The reply is read as a CommonBean, whose
        // message the view shows on success and on failure.
        UserRequest.CouponReceive(mContext, userId, type, Platform, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                if (bean == null) return;
                mContractView.couponReceiveSuccess(bean);
            }

            @Override
            public void dataError(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                if (bean == null) return;
                // Only the server message is forwarded; the view shows it as a toast.
                mContractView.couponReceiveFail(bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                if (bean == null) return;
                mContractView.couponReceiveFail(bean.getMsg());
            }
        });
    }

    @Override
    public void couponShare(String userId) {
        UserRequest.CouponShare(mContext, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                CommonBean bean = new Gson().fromJson(jsonString, CommonBean.class);
                if (mContractView == null) return;
                if (bean == null) return;
                // On success the view reloads the record, which updates the share buttons.
                mContractView.couponShareSuccess(bean);
            }

            // A failure to record the share is not reported, so the screen keeps its current
            // buttons.
            @Override
            public void dataError(String jsonString) {
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }
        });
    }
}
