/*
 * Pairs the list screen with its presenter. The presenter takes a refresh flag, a user id and a
 * type, and reports back through the View methods that replace, append, empty, fail or end the
 * list.
 */
package com.fenronia.sjt.module.resume.manage;

import com.fenronia.sjt.base.BasePresenter;
import com.fenronia.sjt.base.BaseView;
import com.fenronia.sjt.bean.ManageResumeList_Bean;

import java.util.List;

public interface CollectOrLookContract {
    interface View extends BaseView {
        void showSwipeLoading();

        void hideSwipeLoading();

        void setItems(List<ManageResumeList_Bean.RsBean> mItemList);

        void addItems(List<ManageResumeList_Bean.RsBean> mItemList);

        void setEmpty();

        void setLoading();

        void getItemsFail(String msg);

        void setLoadMoreIsLastPage();

    }

    interface Presenter extends BasePresenter {
        void ManageResumeList(boolean isRefresh, String userId, int type);
    }
}
