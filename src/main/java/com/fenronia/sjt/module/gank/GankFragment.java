/*
 * Shows a paged article list for one category and one user, driven by GankPresenter. The fragment
 * passes pull-to-refresh, load-more and taps to the presenter, and the presenter calls back into
 * the GankContract.View methods here. mData backs GankAdapter: setItems replaces its contents and
 * addItems appends to them. The LoadHelpView over the pull layout shows the loading, empty and
 * error states. initView must run first, because it builds the presenter, adapter and LoadHelpView
 * that initData and initListerne use.
 */
package com.fenronia.sjt.module.gank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.GankBean;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.peldedor.loadhelplib.LoadHelpView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计干货某一栏目的文章列表
 */
public class GankFragment extends BaseFragment implements GankContract.View {
    private static String CATA_ID = "cataId";
    /**
     * Protected so a subclass such as DesignerGankFragment can pass a user id in place of the
     * current user's.
     */
    protected static String USER_ID = "userId";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    GankAdapter gankAdapter;
    List<GankBean.RsBean> mData = new ArrayList<>();
    GankContract.Presenter mPresenter;
    /**
     * Sent to the presenter as the category type; stays 1 when no cataId argument is set.
     */
    private int mCataId = 1;

    /**
     * cataId：1 全部，30 专访，29 约稿，36 调查，40 资讯
     */
    public static GankFragment newInstance(int cataId) {
        GankFragment fragment = new GankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATA_ID, cataId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_gank;
    }

    @Override
    protected void initView() {
        mCataId = getArguments().getInt(CATA_ID, 1);
        // 不带 userId 参数时按当前用户查询
        String userId = getArguments().getString(USER_ID, UserInfoManager.getInstance(context).getUserId());
        mPresenter = new GankPresenter(context, this, userId);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The MaterialHeader is both the header view and a UI handler, so it follows the pull
        // state as it changes.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setEmpty();
        gankAdapter = new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        // true asks for a first-page load: the presenter resets to page 1 and answers with
        // setItems, setEmpty or getItemsFail.
        mPresenter.getItems(true, "", mCataId);
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is off while the list is empty; the empty and error views offer
                // their own retry instead.
                if (mData.size() <= 0) return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getItems(true, "", mCataId);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, "", mCataId);
            }
        });
        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter fetches the server time first, so the article opens only after
                // that call succeeds.
                mPresenter.toGankDetail(mData.get(position).getLinkUrl());
            }
        });
    }

    @Override
    public void showSwipeLoading() {
    }

    @Override
    public void hideSwipeLoading() {
        // The presenter can call back after onDestroyView has unbound ptrLayout.
        if (ptrLayout != null) ptrLayout.refreshComplete();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    @Override
    public void setItems(List<GankBean.RsBean> result) {
        // A first-page result replaces the whole list and removes the loading cover.
        mData.clear();
        mData.addAll(result);
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<GankBean.RsBean> result) {
        mData.addAll(result);
        gankAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmpty() {
        // The retry shows the loading view and reloads from page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, "", mCataId);
            }
        });
    }

    @Override
    public void getItemsFail(String errorMsg) {
        // 首页失败显示重试，加载更多失败保留已有列表
        if (mData.size() <= 0) {
            mLoadHelpView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadHelpView.showLoading("");
                    mPresenter.getItems(true, "", mCataId);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
