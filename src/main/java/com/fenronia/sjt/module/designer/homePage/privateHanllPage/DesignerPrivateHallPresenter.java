/*
 * Loads a designer's private-creation works for the view, 15 per page, and tracks the page number
 * in mPage. getItems sets the page before the request starts. The response callbacks then choose
 * whether to replace or append rows, show the empty state, mark the last page, or report failure.
 */
package com.fenronia.sjt.module.designer.homePage.privateHanllPage;

import android.content.Context;

import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerPrivateHallPresenter implements DesignerPrivateHallContract.Presenter {
    private DesignerPrivateHallContract.View mContractView;
    Context mContext;
    /**
     * Page number of the latest request; starts at 1.
     */
    private int mPage = 1;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    private int PAGESIZE = 15;

    public DesignerPrivateHallPresenter(DesignerPrivateHallFragment fragment){
        mContractView = fragment;
        mContext = fragment.getContext();
    }
    @Override
    public void getItems(final boolean isRefresh, String routerId, String userId) {
        // Set before the request: after a refresh requests page 1, two load-mores request pages 2
        // and 3.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // The fourth argument receives what is passed as userId, which the fragment fills with its
        // shop id; the current user's id comes from UserInfoManager.
        UserRequest.getDesignerCreationList(mContext, routerId, UserInfoManager.getInstance(mContext).getUserId(), "privateCreation", userId, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                WorksList_Bean myWorks_Bean = new Gson().fromJson(json, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> list = myWorks_Bean.getRs();
                // A null or empty list shows the empty state on refresh; when appending, it marks
                // the last page instead.
                if (null != list && 0 != list.size()) {
                    if (isRefresh) {
                        mContractView.setItems(list);
                    } else {
                        mContractView.addItems(list);
                    }
                    // With 15 items the page may not be the last; with 9 it is, so the view is
                    // told after those rows are added. A full final page ends on the next request,
                    // which comes back empty.
                    boolean isLastPage = list.size() < PAGESIZE;
                    if (isLastPage) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String json) {
                // Rolls back the increment so a retry asks for the same page: if page 3 fails,
                // mPage returns to 2 and the next load-more requests 3 again.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail();
            }

            // A flag-0 response shows the empty state on refresh; while appending the loaded list
            // stays, as on an error.
            @Override
            public void dataSucceedFlag0(String json) {
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    dataError(json);
                }
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

}
