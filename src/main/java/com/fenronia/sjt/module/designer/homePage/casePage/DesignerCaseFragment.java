/*
 * Shows a designer's case works in a two-column staggered grid inside a nested scroll view and
 * pages more in as the user reaches the bottom. initView reads the designer id and builds the
 * presenter, layout and adapter; initData asks for the first page, and the presenter answers
 * through setItems, addItems, setEmpty, setLoadMoreIsLastPage or getItemsFail. isLoadingMore is
 * shared by the scroll listener and onLoadMore so that only one next-page request is pending at a
 * time, and every callback except setLoading clears it. Tapping an item opens the detail screen
 * with the ids of all loaded items.
 */
package com.fenronia.sjt.module.designer.homePage.casePage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerCaseFragment extends BaseFragment implements DesignerCaseContract.View, OnLoadMoreListener {
    private static String DESIGNERID = "designer_id";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    DesignerHomePageActivity activity;
    DesignerCaseAdapter caseAdapter;
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    DesignerCaseContract.Presenter mPresenter;
    private String mDesignerId = "0";
    private boolean hasMore = true;
    /**
     * Set while a load-more request is waiting for its reply, so only one goes out at a time.
     */
    private boolean isLoadingMore = false;

    /**
     * Stores the designer id in the arguments bundle, and initView reads it back under the same
     * key.
     */
    public static Fragment newInstance(String designerId) {
        Fragment fragment = new DesignerCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DesignerHomePageActivity; any other host makes this cast throw at
        // attach time.
        activity = (DesignerHomePageActivity) context;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_case;
    }

    @Override
    protected void initView() {
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerCasePresenter(this);
        mLoadHelpView = new LoadHelpView(mRecyclerView);

        // Two columns, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView scrolls the grid as part of its
        // content, so the bottom check is made in that view's listener in initListerne.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter wraps mData itself, so later clear or addAll calls on mData followed by
        // notifyDataSetChanged update the grid.
        caseAdapter = new DesignerCaseAdapter(mData);

        mRecyclerView.setAdapter(caseAdapter);
    }

    @Override
    protected void initListerne() {
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's first child is its content, and the bottom is reached when
                // scrollY exactly equals content height minus viewport height, e.g. 2000 − 800 =
                // 1200.
                View contentView = v.getChildAt(0);
                // scrolled to the bottom of the content
                if (scrollY == (contentView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (hasMore) {
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            // Passing false makes the presenter advance to the next page before
                            // requesting.
                            mPresenter.getItems(false, mDesignerId);
                        }
                    } else {
                        // Once the last page is known, reaching the bottom only shows the end text
                        // again and sends no request.
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }
        });
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.duserId = mDesignerId;
                caseProductTypeBean.type = "case";
                caseProductTypeBean.pageSize = 15;
                // Collects the art id of every loaded item in list order, so the tapped position
                // indexes the same item in caseIds; the page size of 15 matches the presenter's
                // PAGESIZE.
                List<Integer> caseIds = new ArrayList<>();
                for (WorksList_Bean.RsBean item : mData) {
                    caseIds.add(item.getArtId());
                }
                CaseProductDetActivity.newInstance(context, 1, caseIds, position, caseProductTypeBean);
            }
        });
    }

    @Override
    protected void initData() {
        // Passing true resets the presenter's page to 1.
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    public void setItems(List<WorksList_Bean.RsBean> items) {
        isLoadingMore = false;
        // A refresh replaces the list, whereas addItems appends to it.
        mData.clear();
        mData.addAll(items);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> items) {
        isLoadingMore = false;
        mData.addAll(items);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail() {
        isLoadingMore = false;
        // A failure puts the footer back into its loading state; the presenter has already stepped
        // its page back, so the next load-more asks for the same page.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }


    @Override
    public void setEmpty() {
        isLoadingMore = false;
        // The loading helper is dismissed before the empty view is shown at the top of the
        // recycler view.
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        isLoadingMore = false;
        // Nothing in this class sets hasMore back to true, so from here on the scroll listener
        // only shows the end text.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onLoadMore() {
        // Drops the call while a request is still pending.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        mPresenter.getItems(false, mDesignerId);
    }
}
