/*
 * Loads designer search results page by page and passes them to the screen's view. getItems resets
 * or advances the page counter and sends the request with the filters. The callback then picks the
 * view method from isRefresh and the result size. A sequence number shared by calls and callbacks
 * makes any answer that arrives after a newer refresh do nothing.
 */
package com.fenronia.sjt.module.search.designer;

import android.content.Context;

import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchDesignerPresenter implements SearchDesignerContract.Presenter {
    private SearchDesignerContract.View mContractView;
    Context mContext;
    private int mPage = 1;
    /**
     * Page size sent with every request and also the last-page test: a page of 15 rows may have
     * more after it, while a page of 10 cannot.
     */
    private int PAGESIZE = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int mRequestSeq = 0;

    /**
     * The activity serves as both the view and the Context for requests.
     */
    public SearchDesignerPresenter(SearchDesignerActivity view) {
        this.mContractView = view;
        mContext = view;
    }

    @Override
    public void getItems(final boolean isRefresh, String beginTime, String endTime, String typer1, String typer2, String typer3, int location, int style, int duration, int budget, int booking, int booktime, int islimit) {
        // A refresh restarts at page 1 and bumps the sequence. A load-more keeps the sequence, so
        // its answer still counts unless a refresh follows it.
        if (isRefresh) {
            mPage = 1;
            mRequestSeq++;
        } else {
            mPage++;
        }
        // Captured per request, so each callback can compare against the latest sequence.
        final int seq = mRequestSeq;

        UserRequest.designerSearchList(mContext, beginTime, endTime, typer1, typer2, typer3, "" + PAGESIZE, "" + mPage, location, style, duration, budget, booking, booktime, islimit, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                if (seq != mRequestSeq) {
                    return;
                }
                Gson gson = new Gson();
                DesignerSearchList_Bean designerbean = gson.fromJson(data, DesignerSearchList_Bean.class);
                mContractView.hideSwipeLoading();
                // A null bean, a missing list or an empty list means nothing came back: a first
                // page shows the empty state, while a later page just closes the footer.
                if (designerbean == null || designerbean.getRs() == null || designerbean.getRs().size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    // 有数据
                    if (isRefresh) {
                        mContractView.setItems(designerbean);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(designerbean);
                    }

                    // 最后一页
                    if (designerbean.getRs().size() < PAGESIZE) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String errorMsg) {
                if (seq != mRequestSeq) {
                    return;
                }
                mContractView.hideSwipeLoading();
                // 还原页数
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.getItemsFail("");
                }
            }

            @Override
            public void dataSucceedFlag0(String message) {
                if (seq != mRequestSeq) {
                    return;
                }
                mContractView.hideSwipeLoading();
                // 还原页数
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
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
