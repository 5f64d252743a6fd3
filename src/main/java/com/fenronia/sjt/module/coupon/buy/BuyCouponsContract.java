/*
 * Declares how the coupon purchase screen and its presenter talk: the presenter fetches coupon
 * types and places an order, and the view receives the type list, a failure signal, or the order
 * result together with its payment type.
 */
package com.fenronia.sjt.module.coupon.buy;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.BuyCouponsInfoBean;
import com.fenronia.sjt.bean.Pay_Bean;

import java.util.List;

public interface BuyCouponsContract {
    interface Presenter extends BasePresenter {
        //获取类型
        public void getDet();

        void CouponseOrder(String couponId, int payType, int num);
    }

    interface View extends BaseView {
        void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> rs);//成功

        void getDetInfoFail();//失败

        void CouponseOrderSuccess(Pay_Bean.RsBean orderId, int type);//成功
    }
}
