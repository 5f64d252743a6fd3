/*
 * Sends two coupon requests through UserRequest and reports the results to one registered
 * OnUseCouponListener. The first request asks whether a coupon can be used. The second applies it
 * to a service and a related order. Each HttpTaskListener callback parses the response text with
 * Gson, into IsUseCouponsBean for the check and into CommonBean for the use. A null parse ends
 * that callback with no report. The listener must be set through setOnUseCouponListener before a
 * response arrives, or the results are dropped. dataError and dataSucceedFlag0 both count as
 * failure.
 */
package com.fenronia.sjt.module.coupon.use;

import android.content.Context;

import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.IsUseCouponsBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class UseCouponPresenter {
    private Context mContext;
    private OnUseCouponListener onUseCouponListener;

    public UseCouponPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Passes false as the sixth request argument. Only dataSucceed hands the parsed bean on; both
     * failure paths report with no detail.
     */
    public void isUseCouponse(String userId, String couponNo, String couponName, final int serviceId) {
        UserRequest.IsUseCouponse(mContext, userId, couponNo, couponName, serviceId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(s, IsUseCouponsBean.class);
                if (isUseCouponsBean == null) return;
                if (onUseCouponListener != null)
                    onUseCouponListener.getIsUseCouponsSuccess(isUseCouponsBean);
            }

            @Override
            public void dataError(String s) {
                // The error body is parsed only to check that it is non-null. An empty body gives
                // null from Gson and ends here without telling the listener.
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(s, IsUseCouponsBean.class);
                if (isUseCouponsBean == null) return;

                if (onUseCouponListener != null) onUseCouponListener.getIsUseCouponsFail();
            }

            @Override
            public void dataSucceedFlag0(String s) {
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(s, IsUseCouponsBean.class);
                if (isUseCouponsBean == null) return;
                if (onUseCouponListener != null) onUseCouponListener.getIsUseCouponsFail();

            }
        });
    }


    /**
     * Unlike the check, both failure paths here forward CommonBean's message to useCouponsFail.
     */
    public void UseCouponse(String userId, String couponNo, int couponId, int serviceId, String relatedServiceOrderNo) {
        UserRequest.UseCouponse(mContext, userId, couponNo, couponId, serviceId, relatedServiceOrderNo, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String s) {
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null) return;
                if (onUseCouponListener != null) onUseCouponListener.useCouponsSuccess(commonBean);
            }

            @Override
            public void dataError(String s) {
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null) return;
                if (onUseCouponListener != null) onUseCouponListener.useCouponsFail(commonBean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String s) {
                CommonBean commonBean = new Gson().fromJson(s, CommonBean.class);
                if (commonBean == null) return;
                if (onUseCouponListener != null) onUseCouponListener.useCouponsFail(commonBean.getMsg());

            }
        });
    }


    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setOnUseCouponListener(OnUseCouponListener onUseCouponListener) {
        this.onUseCouponListener = onUseCouponListener;
    }

    /**
     * The success callbacks carry the parsed bean. getIsUseCouponsFail gets no detail, while
     * useCouponsFail gets the server message.
     */
    public interface OnUseCouponListener {
        void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean);

        void useCouponsSuccess(CommonBean commonBean);

        void getIsUseCouponsFail();

        void useCouponsFail(String string);
    }
}
