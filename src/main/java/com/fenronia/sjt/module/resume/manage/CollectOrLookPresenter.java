/*
 * Loads resume summaries page by page for the fragment and turns each response into contract
 * calls. mPage is the only paging state. A refresh sets it to 1, a load-more increments it before
 * the request, and a failed or flagged-zero load-more steps it back so the same page is requested
 * again. A page shorter than pageSize, or an empty page, ends load-more, and an empty first page
 * shows the empty view.
 */
package com.fenronia.sjt.module.resume.manage;

import android.content.Context;

import com.fenronia.sjt.bean.ManageResumeList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class CollectOrLookPresenter implements CollectOrLookContract.Presenter {

    private CollectOrLookContract.View mContractView;
    private Context mContext;

    /**
     * With pageSize 20, a page of 20 items leaves load-more open, while a page of 15 marks the
     * last page. pageSize itself is never sent with the request.
     */
    private int mPage = 1;
    private int pageSize = 20;

    public CollectOrLookPresenter(CollectOrLookListFragment view) {
        this.mContractView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void ManageResumeList(final boolean isRefresh, String id, int type) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        UserRequest.ManageResumeList(mContext, id, type, mPage, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                Gson gson = new Gson();
                ManageResumeList_Bean managerlist = gson.fromJson(json, ManageResumeList_Bean.class);
                List<ManageResumeList_Bean.RsBean> data = managerlist.getRs();

                mContractView.hideSwipeLoading();
                if (data != null && data.size() != 0) {
                    if (isRefresh) {
                        mContractView.setItems(data);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(data);
                    }
                    boolean isEnd = data.size() < pageSize;
                    if (isEnd) {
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
                // Undoes the increment: a failed request for page 3 leaves mPage at 2, so the next
                // load-more asks for page 3 again.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.hideSwipeLoading();
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }
        });
    }
}
