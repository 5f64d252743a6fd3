/*
 * Declares the view and presenter pair for a designer's case list: the presenter fetches pages by
 * designer id, and the view receives each result as a replace, append, empty, failure or last-page
 * call.
 */
package com.fenronia.sjt.module.designer.homePage.casePage;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.WorksList_Bean;

import java.util.List;

public interface DesignerCaseContract {

    interface View extends BaseView {
        void setLoading();

        void setEmpty();

        void getItemsFail();

        void setLoadMoreIsLastPage();

        void setItems(List<WorksList_Bean.RsBean> companies);

        void addItems(List<WorksList_Bean.RsBean> companies);


    }

    interface Presenter extends BasePresenter {

        //获得列表数据
        void getItems(boolean getNew, String designerId);


    }
}
