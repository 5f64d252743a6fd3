/*
 * Defines both sides of the resume search list. The View receives loading-state changes and page
 * results, where setItems replaces the list and addItems appends to it. The Presenter takes one
 * call that carries every filter plus a refresh flag, and that flag decides which of the two the
 * View will get.
 */
package com.fenronia.sjt.module.resume.list;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.ResumeList_Bean;

import java.util.List;

public interface ResumeAllListContract {
    interface View extends BaseView {
        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void getItemsFail(String msg);

        void setItems(List<ResumeList_Bean.RsBean> projectList);

        void addItems(List<ResumeList_Bean.RsBean> projectList);

        void setLoadMoreIsLastPage();

        void setLoading();
    }

    interface Presenter extends BasePresenter {
        void getResumeAllList(boolean isRefresh, String loginUrid, String workArea,
                              int salaryMin, int salaryMax, int education, int workAgeMin,
                              int workAgeMax, int checkStatus, String mKwid, String keyword);
    }
}
