/*
 * Pairs the view and presenter sides of a paged article list. The presenter loads items and opens
 * a detail link. The view receives loading states, first or further pages, an empty state, a
 * last-page signal, or a failure message.
 */
package com.fenronia.sjt.module.gank;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.GankBean;

import java.util.List;

public interface GankContract {
    interface View extends BaseView {
        void showSwipeLoading();
        void hideSwipeLoading();

        void setLoading();
        void setLoadMoreIsLastPage();

        void setItems(List<GankBean.RsBean> result);
        void addItems(List<GankBean.RsBean> result);
        void setEmpty();

        void getItemsFail(String errorMsg);
    }

    interface Presenter extends BasePresenter {
        void getItems(boolean isPullDownRefresh, String params, int type);
        void toGankDetail(String linkUrl);
    }
}
