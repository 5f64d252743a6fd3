/*
 * Pairs a detail screen's callbacks with a presenter that fetches one item's details by id,
 * changes a follow state and records a like. The presenter reports each outcome through the
 * matching View method.
 */
package com.fenronia.sjt.module.caseProduct.pager;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.CaseProductDetBean;

public interface CaseProductDetailsContract {


    interface View extends BaseView {
        void getDetSuccess(CaseProductDetBean item);
        void CareCreationSuccess(boolean flag);
        void AddLikeSuccess();
        void getDetFail(String msg);
        void getDetFail();

    }

    interface Presenter extends BasePresenter {

        void getDet(String id);
        void CareCreation(boolean isAdd, String creationId);
        void AddLike(String creationId);
    }
}
