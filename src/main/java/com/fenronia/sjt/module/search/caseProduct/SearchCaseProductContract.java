/*
 * Defines both sides of the search screen: the View callbacks the presenter drives with loaded
 * pages and list states, and the Presenter's single paged request.
 */
package com.fenronia.sjt.module.search.caseProduct;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.WorksList_Bean;

public interface SearchCaseProductContract {

    interface View extends BaseView{

        /**
         * setItems replaces the shown rows and addItems appends them; page and pageSize describe
         * the page just loaded.
         */
        void setItems(WorksList_Bean worksListBean, int page, int pageSize);

        void addItems(WorksList_Bean worksListBean, int page, int pageSize);

        void getItemsFail(String error);

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

        void setLoading();
    }

    interface Presenter extends BasePresenter {

        /***
         * 作品/案例
         * @param refesh true为刷新  false加载更多
         * @param userid 用户id
         * @param types 案例传 case zuopin传creation
         */
         void getItems(boolean refesh, String userid, String types, String keyword, String mSeason, String mBigAttribute,
                              String mStyle, String mProductOrigin,String prizeType,String materialID, String isPrize,
                              String pageIndex);

    }
}
