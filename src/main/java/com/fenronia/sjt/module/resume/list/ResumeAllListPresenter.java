/*
 * Runs the same paged resume request as a presenter. It keeps its own mPage, sends the filters
 * through UserRequest.GetResumeList and reports each outcome to the contract View. Successful
 * responses lead to the same View calls, in the same order, as in the fragment. A failure rolls
 * back a load-more page and calls getItemsFail with an empty string. subscribe and unsubscribe do
 * nothing.
 */
package com.fenronia.sjt.module.resume.list;

import android.content.Context;

import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class ResumeAllListPresenter implements ResumeAllListContract.Presenter {

    private Context mContext;
    private ResumeAllListContract.View mContractView;
    /**
     * Page number of the latest request. It starts at 1, is reset by a refresh and is raised
     * before each load-more request.
     */
    private int mPage = 1;
    /**
     * Not sent with the request. It is only the threshold below which a page counts as the last
     * one.
     */
    private int pageSize = 20;

    /**
     * The one argument serves both as the contract View and as the Context for requests, so its
     * type has to be both.
     */
    public ResumeAllListPresenter(ResumeAllListActivity view) {
        mContractView = view;
        mContext = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getResumeAllList(final boolean isRefresh, String loginUrid, String workArea,
                                 int salaryMin, int salaryMax, int education, int workAgeMin,
                                 int workAgeMax, int checkStatus, String mKwid, String keyword) {
        // The page is moved before the request is sent. A failed load-more moves it back below.
        if(isRefresh) {
            mPage = 1;
        } else {
            ++mPage;
        }
        UserRequest.GetResumeList(mContext, loginUrid, workArea, salaryMin, salaryMax, education,
                workAgeMin, workAgeMax, checkStatus, mKwid, keyword, mPage, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        Gson gson = new Gson();
                        ResumeList_Bean resumeList_bean = gson.fromJson(json, ResumeList_Bean.class);
                        List<ResumeList_Bean.RsBean> list = resumeList_bean.getRs();
                        mContractView.hideSwipeLoading();
                        // An empty refresh shows the empty state. An empty load-more only marks
                        // the end.
                        if (list == null || list.size() == 0) {
                            if (isRefresh)
                                mContractView.setEmpty();
                            else
                                mContractView.setLoadMoreIsLastPage();
                        } else {
                            // The footer is reset to loading before the short-page check, so a
                            // page of fewer than 20 rows ends with the end marker.
                            if (isRefresh) {
                                mContractView.setItems(list);
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(list);
                            }
                            if (list.size() < pageSize) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String msg) {
                        if(!isRefresh && mPage > 1) {
                            --mPage;
                        }
                        mContractView.hideSwipeLoading();
                        if (isRefresh)
                            mContractView.setEmpty();
                        else
                            mContractView.setLoadMoreIsLastPage();
                    }

                    @Override
                    public void dataError(String msg) {
                        // Lowers the page so the next load-more asks for the same page again. The
                        // View gets no message text.
                        if(!isRefresh && mPage > 1) {
                            --mPage;
                        }
                        mContractView.getItemsFail("");
                    }
                });
    }
}
