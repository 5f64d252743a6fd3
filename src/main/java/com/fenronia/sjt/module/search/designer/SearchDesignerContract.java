/*
 * Pairs the designer-search screen with its presenter: getItems fetches one page of designers for
 * the given filters, and the view gets setItems for a first page, addItems for later pages, or
 * setEmpty, setLoadMoreIsLastPage or getItemsFail.
 */
package com.fenronia.sjt.module.search.designer;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;

/**
 * 搜索设计师
 */
public interface SearchDesignerContract {

    interface View extends BaseView {
        /**
         * 全部刷新
         *
         * @param findDesignersBean
         */
        void setItems(DesignerSearchList_Bean findDesignersBean);

        void addItems(DesignerSearchList_Bean findDesignersBean);

        void setEmpty();

        /**
         * Marks the footer as having no further pages, both for an empty later page and for a page
         * shorter than the page size.
         */
        void setLoadMoreIsLastPage();

        void setLoading();

        void getItemsFail(String error);

        void showSwipeLoading();

        void hideSwipeLoading();
    }

    interface Presenter extends BasePresenter {
        /**
         * 主界面数据
         *
         * @param isRefresh 是否刷新数据
         */
        void getItems(boolean isRefresh, String beginTime, String endTime, String typer1, String typer2, String typer3, int location, int style, int duration, int budget, int booking, int booktime, int islimit);
    }

}
