/*
 * Pairs the designer home page's presenter, which loads a designer's details and follows a
 * designer, with the view callbacks it reports to: success or failure for each request, plus empty
 * data for details.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CommonCodeBean;
import com.fenronia.sjt.bean.DesignerInfoBean;

public interface DesignerHomePageContract {
    interface Presenter extends BasePresenter {
        void getDet( boolean showDialog, String designerId);

        void addCareDesigner(String userId,String designerId);

    }

    interface View extends BaseView {

        void getEmptyData();

        void getDetSuccess(DesignerInfoBean bean);

        void getDetFail();

        void careDesignerOrNoSuccess(CommonCodeBean bean);

        void careDesignerOrNoFail();
    }

}
