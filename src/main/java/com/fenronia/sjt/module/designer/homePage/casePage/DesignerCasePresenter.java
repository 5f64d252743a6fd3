/*
 * Fetches a designer's case works one page at a time and routes each reply to the view. mPage is
 * the only paging state: a refresh resets it to 1, a load-more increments it before the request,
 * and failed load-mores step it back so that a retry asks for the same page. Each reply is parsed
 * with Gson into WorksList_Bean; an empty page becomes the empty state or the last page, and a
 * page shorter than PAGESIZE is also marked as the last.
 */
package com.fenronia.sjt.module.designer.homePage.casePage;

import android.content.Context;

import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerCasePresenter implements DesignerCaseContract.Presenter {
    private DesignerCaseContract.View mContractView;
    private int mPage = 1;
    Context mContext;
    private int PAGESIZE = 15;

    /**
     * The context is read once here, and the fragment creates this presenter in initView.
     */
    public DesignerCasePresenter(DesignerCaseFragment mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView.getContext();
    }

    @Override
    public void getItems(final boolean isRefresh, String designerId) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // Sends the designer id, the current user's id, "case", "0", the page number, the page
        // size and false, and the listener below receives the reply.
        UserRequest.getDesignerCreationList(mContext, designerId, UserInfoManager.getInstance(mContext).getUserId(), "case", "0", mPage, PAGESIZE, false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        WorksList_Bean listBean = new Gson().fromJson(result, WorksList_Bean.class);
                        List<WorksList_Bean.RsBean> worksBeanList = listBean.getRs();
                        // A null list and an empty list are treated alike.
                        if (null == worksBeanList || worksBeanList.size() == 0) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (isRefresh) {
                                mContractView.setItems(worksBeanList);
                                // setLoading is called after the items on refresh but before them
                                // on load-more.
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(worksBeanList);
                            }
                            // With 15 items the page is not the last; with 7 it is. If the final
                            // page holds exactly 15, the next request comes back empty and marks
                            // the last page then.
                            boolean lastPage = worksBeanList.size() < PAGESIZE;
                            if (lastPage) {
                                mContractView.setLoadMoreIsLastPage();
                            }

                        }
                    }

                    // Only a load-more rolls the page back, and never below 1; e.g. page 3 fails,
                    // mPage returns to 2, and the next load-more asks for 3 again.
                    @Override
                    public void dataError(String result) {
                        if (!isRefresh)
                            if (mPage > 1) mPage--;
                        mContractView.getItemsFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A flag-0 reply shows the empty state on refresh; on load-more the loaded list stays.
                        if (!isRefresh) {
                            // Same step-back as in dataError, so the page is retried on the next
                            // load-more.
                            if (mPage > 1) mPage--;
                            mContractView.getItemsFail();
                        } else {
                            mContractView.setEmpty();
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
