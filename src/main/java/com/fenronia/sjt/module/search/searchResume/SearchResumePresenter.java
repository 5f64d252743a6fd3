/*
 * Fetches resume search results page by page through UserRequest.GetResumeList and turns each
 * answer into calls on the search view. mPage holds the page to request, and mRequestSeq lets a
 * refresh discard answers to requests started before it. Each of the three callbacks checks that
 * sequence first, then hides the pull-to-refresh spinner and updates the list, its footer or the
 * empty state.
 */
package com.fenronia.sjt.module.search.searchResume;

import android.content.Context;

import com.fenronia.sjt.bean.ResumeList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * 搜索简历
 */
public class SearchResumePresenter implements SearchResumeContract.Presenter {

    private SearchResumeContract.View mContractView;
    private int mPage = 1;
    /**
     * Used only to detect the last page: a page with fewer than 20 rows stops load-more. The
     * request itself does not send this size.
     */
    private int PAGESIZE=20;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int mRequestSeq = 0;

    Context mContext;

    public SearchResumePresenter(SearchResumeActivity view) {
        mContractView = view;
        mContext = view;

    }


    @Override
    public void getItems(final boolean isRefresh, String userId, String workArea, int salaryMin, int salaryMax, int education, int
            workAgeMin,
            int workAgeMax, int jobState, String kwids, String seackKey) {

        if(isRefresh){
            mPage = 1;
            // Load-more requests keep the current sequence, so only a later refresh makes their
            // answers stale.
            mRequestSeq++;
        }else{
            mPage ++;
        }
        final int seq = mRequestSeq;

        UserRequest.GetResumeList(mContext, userId, workArea, salaryMin, salaryMax, education, workAgeMin, workAgeMax, jobState, kwids, seackKey,
                mPage, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String resultJson) {
                        // Example: a load-more is sent with seq 1, then a refresh raises
                        // mRequestSeq to 2. When the load-more answer arrives, 1 differs from 2,
                        // so it is dropped.
                        if (seq != mRequestSeq) {
                            return;
                        }

                        // Gson returns null for an empty response body, and the check below treats
                        // that like an empty page.
                        ResumeList_Bean bean = new Gson().fromJson(resultJson, ResumeList_Bean.class);
                        mContractView.hideSwipeLoading();
                        if (bean != null && bean.getRs() != null && bean.getRs().size() != 0) {

                            if(isRefresh){
                                mContractView.setItems(bean);
                                // Resetting the footer to loading clears an end state left by the
                                // previous search.
                                mContractView.setLoading();
                            }else{
                                mContractView.setLoading();
                                mContractView.addItems(bean);
                            }

                            // With 45 matches, pages return 20, 20 and 5 rows, so the third page
                            // marks the end. With exactly 40, the third request returns no rows
                            // and the else branch marks the end.
                            boolean isLastPage = bean.getRs().size() < PAGESIZE;
                            if(isLastPage){
                                mContractView.setLoadMoreIsLastPage();
                            }

                        } else {
                            if(isRefresh){
                                mContractView.setEmpty();
                            }else{
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }

                    }

                    @Override
                    public void dataError(String msg) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mContractView.hideSwipeLoading();
                        // Stepping the page back lets the next load-more ask for the same page
                        // again: if page 3 fails, mPage returns to 2 and the next attempt requests
                        // 3.
                        if(!isRefresh && mPage >1){
                            mPage --;
                        }
                        if(isRefresh){
                            mContractView.setEmpty();
                        }else{
                            mContractView.getItemsFail("");
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String notice) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mContractView.hideSwipeLoading();
                        if(!isRefresh && mPage >1){
                            mPage --;
                        }
                        if(isRefresh){
                            mContractView.setEmpty();
                        }else{
                            mContractView.getItemsFail("");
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
