/*
 * Loads search results page by page through UserRequest.getCreationList and reports them to the
 * view. mPage holds the last requested page: a refresh resets it to 1, a load-more advances it
 * before sending, and a failed load-more steps it back so the next attempt repeats the same page.
 * Each answer carries the mRequestSeq value current when it was sent and is dropped if a refresh
 * has started since. Successful answers are parsed with Gson into WorksList_Bean, and empty, short
 * or full pages map to different view calls.
 */
package com.fenronia.sjt.module.search.caseProduct;

import android.content.Context;

import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchCaseProductPresenter implements SearchCaseProductContract.Presenter {

    Context mContext;
    private SearchCaseProductContract.View mContractView;
    /**
     * Last page requested, starting at 1.
     */
    private int mPage = 1;
    /**
     * Sent as the page size and used to detect the last page.
     */
    private int PAGESIZE = 15;
    /**
     * Bumped on every refresh so that answers to requests issued before it are ignored.
     */
    private int mRequestSeq = 0;

    /**
     * The activity serves as both the view and the Context for requests.
     */
    public SearchCaseProductPresenter(SearchCaseProductActivity view) {
        mContractView = view;
        mContext = view;
    }

    @Override
    public void getItems(final boolean refesh, String userid, String types, String keyword, String mSeason, String mBigAttribute, String mStyle, String mProductOrigin, String prizeType, String materialID, String isPrize, String pageIndex) {

        if (refesh) {
            mPage = 1;
            mRequestSeq++;
        } else {
            // Advanced before sending; for example after page 2, load-more asks for page 3, and a
            // failure steps back to 2.
            mPage += 1;
        }
        // Load-more does not bump the sequence, so its answer is also dropped if a refresh starts
        // while it is pending.
        final int seq = mRequestSeq;

        // Page number and page size are sent as strings; the other filter values pass through
        // unchanged.
        UserRequest.getCreationList(mContext,userid,types, mPage + "", PAGESIZE + "", keyword,
                mSeason, mBigAttribute, mStyle, mProductOrigin, prizeType, materialID, isPrize, pageIndex,
                0, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        WorksList_Bean worksListBean = new Gson().fromJson(result, WorksList_Bean.class);
                        // The pull spinner stops before any outcome is shown.
                        mContractView.hideSwipeLoading();
                        if (worksListBean == null || worksListBean.getRs() == null || worksListBean.getRs().size() == 0) {
                            // 第一次请求就没数据 显示空页面
                            if (refesh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (refesh) {
                                // After a refresh the footer is re-armed after the rows are set;
                                // on load-more it is re-armed before appending.
                                mContractView.setItems(worksListBean, mPage, PAGESIZE);
                                mContractView.setLoading();
                            } else{
                                mContractView.setLoading();
                                mContractView.addItems(worksListBean, mPage, PAGESIZE);
                            }
                            // A page shorter than PAGESIZE ends paging: 9 rows end it, while 15
                            // rows allow one more request, and an empty answer to that one ends it
                            // through the empty-list branch.
                            boolean isEnd = worksListBean.getRs().size() < PAGESIZE;
                            if (isEnd) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mContractView.hideSwipeLoading();
                        // The guard keeps mPage from dropping below 1.
                        if (!refesh && mPage > 1) {
                            mPage -= 1;
                        }
                        // A failed refresh shows the empty view with its retry.
                        if (refesh) {
                            mContractView.setEmpty();
                        } else {
                            mContractView.getItemsFail("");
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mContractView.hideSwipeLoading();
                        // Same page rollback as dataError. A refresh shows the empty view, while a
                        // failed load-more is reported as a failure.
                        if (!refesh && mPage > 1) {
                            mPage -= 1;
                        }
                        if (refesh) {
                            mContractView.setEmpty();
                        } else {
                            mContractView.getItemsFail("");
                        }
                    }
                });
    }
        /**
         * Empty; nothing is registered or released here.
         */
        @Override
        public void subscribe() {

        }

        @Override
        public void unsubscribe() {

        }
}
