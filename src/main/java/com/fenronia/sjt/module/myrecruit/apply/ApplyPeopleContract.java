/*
 * Declares the presenter and view pair for the paged applicant list. The presenter loads a page or
 * opens the membership screen, and the view shows loading, replaces or appends items, marks the
 * last page or shows an empty state.
 */
package com.fenronia.sjt.module.myrecruit.apply;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.ApplyPeopleList_Bean;

import java.util.List;

public interface ApplyPeopleContract {
    interface Presenter extends BasePresenter {

        void getApplyList(boolean isRefresh, String serviceID, String userId);

        void openMember();
    }

    interface View extends BaseView {
        void showSwipeLoading();

        void hideSwipeLoading();

        void getItemsFail(String msg);

        void setItems(List<ApplyPeopleList_Bean.RsBean> list);

        void addItems(List<ApplyPeopleList_Bean.RsBean> list);

        void setLoading();

        void setLoadMoreIsLastPage();

        void setEmpty();
    }
}
