/*
 * Defines the contract between the recruit-list screen and its presenter. The presenter loads
 * pages of job posts and reports back through the view callbacks: replace the list, append a page,
 * show empty, mark the last page, or stop the refresh spinner. It also accepts status changes and
 * position refreshes.
 */
package com.fenronia.sjt.module.myrecruit;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.Recruit_List_Bean;

import java.util.List;

public interface MyRecruitContract {
    interface View extends BaseView {
        //所有职位刷新共用次数
        void isRefreshAll(int count);

        //刷新数据
        void setItems(List<Recruit_List_Bean.RsBean> tabList);

        //加载更多
        void addItems(List<Recruit_List_Bean.RsBean> list);

        //获取数据失败
        void getItemsFail(String msg);

        //没有数据
        void setEmpty();

        //没有更多数据了
        void setLoadMoreIsLastPage();

        //显示刷新
        void showSwipeLoading();

        //隐藏刷新
        void hideSwipeLoading();

        //设置加载布局
        void setLoading();

    }

    interface Presenter extends BasePresenter {
        /**
         * isRefresh true restarts paging at page 1, and false asks for the next page.
         */
        void getItems(boolean isRefresh, int type, String companyID);

        //更新职位状态
        void updPositionStatus(String userID, String pid, String status);

        //职位刷新
        void refreshPosition(String userID, String pid);
    }
}
