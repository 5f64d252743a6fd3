/*
 * Fetches one designer's works page by page and reports each result to the view through the
 * contract. mPage holds the page last requested. A refresh resets it to 1, a load-more increments
 * it before the request, and a failed load-more steps it back so the same page is asked for again.
 * Each response is parsed with Gson, and a page shorter than PAGESIZE, or an empty load-more page,
 * marks the end of the list.
 */
package com.fenronia.sjt.module.designer.homePage.producePage;

import android.content.Context;

import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerProductPresenter implements DesignerProductContract.Presenter {
    private DesignerProductContract.View mContractView;
    private int mPage = 1;
    private int PAGESIZE = 15;
    Context mContext;

    /**
     * Only the fragment's context is captured here; later calls go through mContractView.
     */
    public DesignerProductPresenter(DesignerProductFragment view) {
        this.mContractView = view;
        mContext = view.getContext();
    }

    @Override
    public void getItems(final boolean isRefresh, String duserId) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // The request carries the designer id, the logged-in user's id, the "creation" type, the
        // current page and PAGESIZE; the remaining fixed arguments are passed unchanged on every
        // call.
        UserRequest.getDesignerCreationList(mContext, duserId, UserInfoManager.getInstance(mContext).getUserId(), "creation", "0", mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                WorksList_Bean bean = new Gson().fromJson(result, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> list = bean.getRs();
                if (list != null && list.size() != 0) {
                    if (isRefresh) {
                        mContractView.setItems(list);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(list);
                    }
                    // With PAGESIZE 15, a page of 9 items ends paging at once, while a full page
                    // of 15 leaves it open. If the last page holds exactly 15 items, one more
                    // request returns an empty list and ends paging through the else branch.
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
            public void dataError(String result) {
                // This rolls back the increment from the failed load-more. For example, a failing
                // request for page 3 leaves mPage at 2, so the next load-more asks for page 3
                // again. The mPage > 1 check keeps it from dropping below 1.
                if (!isRefresh && mPage > 1) {
                    mPage = mPage - 1;
                }
                mContractView.getItemsFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A refresh shows the empty state; on load more the loaded list stays, as on an
                // error.
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    dataError(result);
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
