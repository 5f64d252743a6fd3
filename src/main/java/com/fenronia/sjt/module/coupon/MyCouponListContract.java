/*
 * Defines the two sides of the coupon list screen: the view takes full or appended pages, empty,
 * last-page and loading states, and the presenter takes one request.
 */
package com.fenronia.sjt.module.coupon;

import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CouponsListBean;

import java.util.List;

public interface MyCouponListContract {

    interface View extends BaseView {

        void getItemsFail(String msg);

        void setItems(List<CouponsListBean.RsBean.CouponsList> couponsList);

        void addItems(List<CouponsListBean.RsBean.CouponsList> items);

        void setEmpty();

        void setSpecificEmpty();

        void setLoadMoreIsLastPage();

        void hideSwipeLoading();

        void showSwipeLoading();

        void setLoading();

    }

    interface Presenter {
        /**
         * The fragment passes true on first load and pull refresh, false on load-more, and its tab
         * state as status.
         */
        void getCouponsList(boolean isRefresh, String userId, String lon_lat, int status);
    }
}
