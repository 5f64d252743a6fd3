/*
 * Loads the user's coupon list page by page and pushes each result into the list fragment. Each
 * getCouponsList call either resets the page counter to 1 (refresh) or advances it, then sends the
 * request through UserRequest. The callbacks decide whether to replace or append items, mark the
 * last page, or show an empty state. The page counter is shared across calls, so the error, flag-0
 * and unparsable-body callbacks of a load-more step it back.
 */
package com.fenronia.sjt.module.coupon;

import android.content.Context;

import com.fenronia.sjt.bean.CouponsListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListPresenter implements MyCouponListContract.Presenter {
    private MyCouponListContract.View mContractView;
    private Context mContext;
    /**
     * 1-based page of the most recent request: refresh sets it to 1, and load-more adds 1 before
     * the request is sent.
     */
    private int mPage = 1;
    /**
     * Rows per page. A page with fewer rows than this counts as the last one, e.g. 13 rows against
     * 20 ends paging.
     */
    private int pageSize = 20;
    /**
     * Replaced by each response rather than accumulated; the view builds the full list through
     * setItems and addItems.
     */
    private List<CouponsListBean.RsBean.CouponsList> couponsListBean = new ArrayList<>();
    public MyCouponListPresenter(MyCouponListFragment view){
        mContractView = view;
        // The context comes from the fragment when it is constructed, so the fragment should
        // already be attached at that point.
        mContext = view.getContext();
    }

    /**
     * sort, couponState and state are forwarded to the request; state is also used to pick the
     * empty view when a refresh returns no rows.
     */
    @Override
    public void getCouponsList(final boolean isRefresh, String sort, String couponState, final int state) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage = mPage + 1;
        }
        UserRequest.GetCouponsList(mContext, sort, couponState, state, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                // Hidden before parsing, so the swipe indicator clears even when the body turns
                // out to be unusable.
                mContractView.hideSwipeLoading();
                CouponsListBean couponsList = new Gson().fromJson(jsonString, CouponsListBean.class);
                if (couponsList == null) {
                    // Rolling back keeps the next scroll on the same page: if page 3 fails, mPage
                    // returns to 2, and the next load-more asks for 3 again.
                    if (!isRefresh && mPage > 1) mPage = mPage - 1;
                    return;
                }
                if(couponsList.getRs() == null){
                    if (!isRefresh && mPage > 1) mPage = mPage - 1;
                    return;
                }
                couponsListBean = couponsList.getRs().getCouponsList();
                if (couponsListBean != null && couponsListBean.size() != 0) {

                    if (isRefresh) {
                        mContractView.setItems(couponsListBean);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(couponsListBean);
                    }

                    // A full page of 20 leaves paging open; a page of 7 marks the last page.
                    boolean isLastPage = couponsListBean == null || couponsListBean.size() < pageSize;
                    if (isLastPage) {
                        mContractView.setLoadMoreIsLastPage();
                    }

                } else {
                    if (isRefresh) {
                        // When a refresh comes back empty, state 0 gets the specific empty view
                        // and any other state gets the generic one.
                        if(state == 0){
                            mContractView.setSpecificEmpty();
                        }else {
                            mContractView.setEmpty();
                        }
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }

                }


            }

            @Override
            public void dataError(String jsonString) {
                // Only load-more rolls back; a refresh is already on page 1.
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage = mPage - 1;
                    }
                }
                //接口失败
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage = mPage - 1;
                    }
                }
                //没有数据
                if (isRefresh) {
                    // Unlike the empty-list branch in dataSucceed, this path shows the generic
                    // empty view whatever the state.
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }

            }
        });

    }
}
