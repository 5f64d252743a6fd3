/*
 * Pairs the screen and the presenter. The presenter's getItems, given a refresh flag and a
 * keyword, loads a page and reports back through the View callbacks.
 */
package com.fenronia.sjt.module.search.casePlan;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CaseListBean;

public interface SearchCasePlanContract {

    interface View extends BaseView{

        /**
         * 设置数据
         * @param data
         */
        void setItems(CaseListBean data);

        /**
         * 追加数据
         * @param data
         */
        void addItems(CaseListBean data);

        /**
         * 加载中
         */
        void setLoading();

        /**
         * 展示加载下拉
         */
        void showSwipeLoading();

        /**
         * 隐藏加载下拉
         */
        void hideSwipeLoading();

        /**
         * Reports a failed load-more; the screen shown here does not read the message.
         */
        void getItemsFail(String msg);

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取数据
         */
        void getItems(boolean isRefresh, String key);
    }


}
