/*
 * Shows the paged list of suppliers that signed up for one procurement, identified by the
 * procureId argument set in newInstance. initView gives the adapter the shared mData list and
 * starts the first load. Pull-to-refresh reloads from page 1, and the footer's load-more fetches
 * the next page; both go through updateData and getApplySuppliersList. Responses are parsed with
 * Gson and either replace or append to mData, while LoadHelpView shows loading, empty or error
 * states whose click retries a full refresh.
 */
package com.fenronia.sjt.module.mydemand.provider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.ApplySuppliersListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名供应商列表
 */

public class SignUpProviderListFragment extends BaseFragment {

    /**
     * The same list instance is given to the adapter, so setItems and addItems change rows by
     * mutating it and then calling notifyDataSetChanged.
     */
    List<ApplySuppliersListBean.RsBean> mData = new ArrayList<>();

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    private SignUpProviderAdapter signUpProviderAdapter;
    private String procureId = "0";
    /**
     * Page of the latest request. A refresh resets it to 1, and each load-more increments it
     * before sending, so refresh and then two load-mores request pages 1, 2 and 3.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_sign_up_provider_list;
    }


    /**
     * The id is kept in the arguments bundle so initView can read it back; initView relies on
     * getArguments being set this way.
     */
    public static Fragment newInstance(String procureId) {
        Fragment fragment = new SignUpProviderListFragment();
        Bundle args = new Bundle();
        args.putString("procureId", procureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        procureId = getArguments().getString("procureId");
        mLoadHelpView = new LoadHelpView(llPresent);
        //设置swipe
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();

//        adapter适配
        signUpProviderAdapter = new SignUpProviderAdapter(mData);
        mRecyclerView.setAdapter(signUpProviderAdapter);

        // The first load is a refresh, so it starts at page 1 with the full-screen loading view
        // shown until a callback dismisses it.
        mLoadHelpView.showLoading("");
        updateData(true);

    }

    //    访问网络
    private void updateData(boolean isRefresh) {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        getApplySuppliersList(isRefresh, userInfoManager.getUserId(), procureId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        //刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pull-to-refresh is disabled while the list is empty; in that state the empty or
                // error view's click is the way to reload.
                if (mData.size() <= 0) return false;

                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
    }

    /**
     * 获取报名供应商列表
     *
     * @param procureId 采购id
     */
    private void getApplySuppliersList(final boolean isRefresh, String userId, String procureId) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.GetApplySuppliers(context, userId, procureId, pageIndex, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // ButterKnife.unbind in onDestroyView nulls ptrLayout, so a reply arriving after
                // the view is destroyed returns here without touching released views.
                if (ptrLayout == null) return;
                hideSwipeLoading();
                mLoadHelpView.dismiss();
                ApplySuppliersListBean applySuppliersListBean = new Gson().fromJson(json, ApplySuppliersListBean.class);
                if (applySuppliersListBean == null) {
                    setError();
                    return;
                }
                if (applySuppliersListBean.getFlag() == 1 && applySuppliersListBean.getRs() != null) {

                    List<ApplySuppliersListBean.RsBean> data = applySuppliersListBean.getRs();
                    if (data != null && data.size() != 0) {

                        // After the rows change, the footer goes back to its loading state; if the
                        // total has been reached, setLoadMoreIsLastPage below then replaces it
                        // with the end text.
                        if (isRefresh) {
                            setItems(data, applySuppliersListBean.getTotalCount());
                            setLoading();
                        } else {
                            setLoading();
                            addItems(data, applySuppliersListBean.getTotalCount());
                        }
                        // The end is judged by count, not page size. With totalCount 25 and pages
                        // of 10, the sizes go 10, 20, 25, and only the third page marks the last
                        // page.
                        boolean isLastPage = mData.size() >= applySuppliersListBean.getTotalCount();
                        if (isLastPage) {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        // An empty page on refresh shows the empty view, while on load-more it
                        // only ends the footer and keeps the rows already shown.
                        if (isRefresh) {
                            setEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    }
                } else {
                    // A flag other than 1 or a missing rs also lands here, showing the empty view
                    // even during load-more.
                    setEmpty();
                }
            }

            @Override
            public void dataError(String msg) {
                if (ptrLayout == null) return;

                hideSwipeLoading();
                mLoadHelpView.dismiss();
                // A request failure shows the error view, whose click reloads from page 1.
                setError();
            }

            @Override
            public void dataSucceedFlag0(String json) {
                // This is parsed and handled the same way as dataSucceed, including the flag
                // check, so both paths give the same result for the same JSON.
                if (ptrLayout == null) return;


                hideSwipeLoading();
                mLoadHelpView.dismiss();
                ApplySuppliersListBean applySuppliersListBean = new Gson().fromJson(json, ApplySuppliersListBean.class);
                if (applySuppliersListBean == null) {
                    setError();
                    return;
                }
                if (applySuppliersListBean.getFlag() == 1 && applySuppliersListBean.getRs() != null) {

                    List<ApplySuppliersListBean.RsBean> data = applySuppliersListBean.getRs();
                    if (data != null && data.size() != 0) {

                        if (isRefresh) {
                            setItems(data, applySuppliersListBean.getTotalCount());
                            setLoading();
                        } else {
                            setLoading();
                            addItems(data, applySuppliersListBean.getTotalCount());
                        }
                        boolean isLastPage = mData.size() >= applySuppliersListBean.getTotalCount();
                        if (isLastPage) {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        if (isRefresh) {
                            setEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    }
                } else {
                    setEmpty();
                }
            }
        });
    }


    /**
     * Replaces all rows for a refresh; the last-page check against totalCount happens in the
     * callback.
     */
    public void setItems(List<ApplySuppliersListBean.RsBean> items, int totalCount) {
        mData.clear();
        mData.addAll(items);

        signUpProviderAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    /**
     * Appends a page to the end of mData; rows repeated across pages are not filtered.
     */
    public void addItems(List<ApplySuppliersListBean.RsBean> items, int totalCount) {
        mLoadHelpView.dismiss();

        mData.addAll(items);
        signUpProviderAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    /**
     * Replaces the list area with the empty view; its click shows loading and reloads from page 1.
     */
    public void setEmpty() {

        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);

            }
        });
    }

    /**
     * Same retry as setEmpty, but shown through the error view.
     */
    public void setError() {
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");

                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound fields here is what lets the network callbacks detect a destroyed view
        // through ptrLayout.
        ButterKnife.unbind(this);
    }
}
