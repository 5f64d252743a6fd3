/*
 * Pairs the presenter that loads a designer's profile items by designer id with the view that gets
 * them as a DesignerInstBean or is told the load failed.
 */
package com.fenronia.sjt.module.designer.homePage.instPage;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.DesignerInstBean;

public interface DesignerInstContract {
    interface Presenter extends BasePresenter {
        void getItems(String designerId);
    }

    interface View extends BaseView {
        void getInstSuccess(DesignerInstBean bean);

        void geInstfFail();

    }

}
