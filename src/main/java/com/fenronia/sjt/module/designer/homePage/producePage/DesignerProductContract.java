/*
 * Declares the two sides of the designer works screen. The presenter fetches pages for a designer
 * id. The view receives full replacements, appended pages, and failure, empty and last-page
 * signals.
 */
package com.fenronia.sjt.module.designer.homePage.producePage;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

/**
 * 设计师-作品
 */

public interface DesignerProductContract {
    interface View extends BaseView
    {
        void setItems(List<WorksList_Bean.RsBean> list);

        void addItems(List<WorksList_Bean.RsBean> list);

        void getItemsFail();

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

    }

    interface Presenter extends BasePresenter
    {
        void getItems(boolean isRefresh, String duserId);
    }
}
