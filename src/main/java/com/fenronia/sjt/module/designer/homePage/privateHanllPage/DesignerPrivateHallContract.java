/*
 * Pairs the private-hall view with its presenter: the presenter loads pages of works and reports
 * the result through these view callbacks.
 */
package com.fenronia.sjt.module.designer.homePage.privateHanllPage;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

public interface DesignerPrivateHallContract {
    interface View extends BaseView {
        void setItems(List<WorksList_Bean.RsBean> list);

        void getItemsFail();

        void setLoading();

        void addItems(List<WorksList_Bean.RsBean> list);

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {
        /**
         * isRefresh true restarts from the first page and false asks for the next one.
         */
        void getItems(boolean isRefresh, String designerId, String shopId);
    }

}
