/*
 * Pairs the resume search screen with its presenter: the view exposes display callbacks and the
 * presenter a single paged fetch.
 */
package com.fenronia.sjt.module.search.searchResume;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.ResumeList_Bean;

/**
 * 搜索简历
 */
public interface SearchResumeContract  {


    interface View extends BaseView{

        void setItems(ResumeList_Bean bean);
        //请求失败
        void getItemsFail(String msg);
        //加载更多
        void addItems(ResumeList_Bean bean);

        void setLoading();
        //无数据
        void setEmpty();

        //没有更多数据
        void setLoadMoreIsLastPage();

        void hideSwipeLoading();

        void showSwipeLoading();
    }

    interface Presenter extends BasePresenter{

        /**
         * When isRefresh is true the fetch starts again from page one; when false it gets the next
         * page. The other arguments are sent as search filters along with the keyword key.
         */
        void getItems(boolean isRefresh, String userId, String workArea, int salaryMin, int salaryMax, int education, int
                workAgeMin,
                      int workAgeMax, int jobState, String kwids, String key);
    }

}
