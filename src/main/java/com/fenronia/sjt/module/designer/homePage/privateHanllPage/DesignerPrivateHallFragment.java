/*
 * Shows a designer's private-hall works in a two-column staggered grid. The first page loads
 * lazily, once the view is built and the fragment is visible. The presenter fetches pages and
 * answers through the contract callbacks, which fill mData, the list the adapter was built with.
 * More pages load when the outer NestedScrollView reaches its bottom, until hasMore is cleared.
 * The fragment registers with EventBus in initView and unregisters in onDestroy, and login or
 * membership events reload it from page 1.
 */
package com.fenronia.sjt.module.designer.homePage.privateHanllPage;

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
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.pavilion.ApplyPavilionActivity;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DesignerPrivateHallFragment extends BaseFragment implements DesignerPrivateHallContract.View, OnLoadMoreListener {
    DesignerPrivateHallContract.Presenter mPresenter;
    /**
     * Bundle key for the designer id; the permission and shop id arguments use literal keys.
     */
    private static String DESIGNERID = "designer_id";

    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    DesignerPrivateHallAdapter adapter;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    /**
     * Kept as "0" when the fragment has no arguments.
     */
    private String mDesignerId = "0";
    /**
     * -1 means the shop is not yet known, and getData then asks the host activity; 0 selects the
     * "private hall not opened" empty state in setItems and setEmpty.
     */
    private int shopId = -1;
    private boolean hasPermission;
    /**
     * Gates paging on scroll; setLoadMoreIsLastPage clears it and the refresh events set it again.
     */
    private boolean hasMore = true;
    /**
     * Lets lazyLoad fetch only once per built view.
     */
    private boolean isFirstLoad = true;
    public LoadHelpView mLoadHelpView;


    /**
     * 是否已初始化完成
     */
    private boolean isPrepared;
    /**
     * 是否可见
     */
    private boolean isVisible;

    /**
     * The values stored here are read back in initView.
     */
    public static Fragment newInstance(String designerId, boolean hasPermission, int shopId) {
        DesignerPrivateHallFragment fragment = new DesignerPrivateHallFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        bundle.putBoolean("hasPermission", hasPermission);
        bundle.putInt("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_private_hall;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // Reset here so that a view built again loads again.
        isFirstLoad = true;
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mDesignerId = getArguments().getString(DESIGNERID);
            hasPermission = getArguments().getBoolean("hasPermission", false);
            shopId = getArguments().getInt("shopId", -1);
        }
        // Swaps the grid for the empty or prompt states chosen in setItems and setEmpty.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        mPresenter = new DesignerPrivateHallPresenter(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, so bottom
        // detection is done on netScrollView and not on the grid.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new DesignerPrivateHallAdapter(mData);
        mRecyclerView.setAdapter(adapter);
        // Set before lazyLoad, so a fragment that is already visible loads now; otherwise loading
        // waits for onVisible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * A shopId other than -1 set here stops getData from reading the host activity.
     */
    public void setData(boolean hasPermission, int shopId) {
        this.hasPermission = hasPermission;
        this.shopId = shopId;
    }

    @Override
    protected void initListerne() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Child accounts get a toast and cannot open work details.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限浏览作品");
                    return;
                }
                goToWorksDetails(position);
            }
        });
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //view.getChildAt(0).getMeasuredHeight()是控件的总高度
                //view.getMeasuredHeight()是显示在界面上的高度（内容显示区域的高度）
                //scrollY是指滚动条滚动的距离
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId, "" + shopId);
                    } else {
                        mRecyclerView.setEnd("没有更多数据了");
                    }
                }
            }
        });
    }


    /**
     * Passes the art ids of all loaded works, in grid order, so the detail screen can page through
     * them from the tapped position; the page size of 15 matches the presenter's.
     */
    private void goToWorksDetails(int position) {
        CaseProductTypeBean bean = new CaseProductTypeBean();
        bean.duserId = mDesignerId;
        bean.type = "privateCreation";
        bean.pageSize = 15;
        List<Integer> source= new ArrayList<>();
        for (WorksList_Bean.RsBean rsBean:mData) {
            source.add(rsBean.getArtId());
        }
        CaseProductDetActivity.newInstance(context, 1, source, position, bean);
    }


    /**
     * When the shop is unknown, this casts the host activity to DesignerHomePageActivity, so it
     * needs that activity as host; it then requests page 1.
     */
    private void getData() {
        if (shopId == -1) {
            shopId = ((DesignerHomePageActivity) getActivity()).getShopId();
            hasPermission = ((DesignerHomePageActivity) getActivity()).isHasPermission();
        }
        mPresenter.getItems(true, mDesignerId, "" + shopId);
    }

    /**
     * ViewPager visibility path; onHiddenChanged covers show and hide. Both update isVisible and
     * then may trigger lazyLoad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();

        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
        // Skips the fetch unless all three flags allow it: a visible hint that arrives before
        // initView is deferred to the lazyLoad call at the end of initView.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        //填充各控件的数据
        isFirstLoad = false;
        getData();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }


    /**
     * Refresh result: replaces the whole list, unless shopId is 0, where the not-opened state is
     * shown in place of the list.
     */
    @Override
    public void setItems(List<WorksList_Bean.RsBean> list) {
        if (shopId == 0) {
            mLoadHelpView.dismiss();
            mLoadHelpView.showTopEmpty("设计师暂未开通私馆", 0, null);
        } else {
            // Refilled in place because mData is the list the adapter was built with and the list
            // goToWorksDetails reads its ids from.
            mData.clear();
            mData.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> list) {
        // Appends a further page after the rows already shown.
        mData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail() {
        // Keeps the loaded rows and puts the footer back into its loading state.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // Checks in order: no private hall, then no permission, which offers an apply button that
        // opens ApplyPavilionActivity for this shop, and otherwise a plain no-data state.
        if (shopId == 0) {
            mLoadHelpView.dismiss();
            mLoadHelpView.showTopEmpty("设计师暂未开通私馆", 0, null);
        } else if (!hasPermission) {
            mLoadHelpView.dismiss();
            mLoadHelpView.showSpecificEmpty(R.mipmap.load_no_data, "您需要申请访问才能查看设计师私馆作品", "申请访问", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplyPavilionActivity.newInstance(context, "" + shopId);
                }
            });
        } else {
            mLoadHelpView.dismiss();
            mLoadHelpView.showTopEmpty("暂无数据", 0, null);
        }
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Clearing hasMore makes later bottom scrolls only show the end text.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page.
        mPresenter.getItems(false, mDesignerId, "" + shopId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * openMemberSuccess and LOGINSUCCESS trigger a full refresh from page 1.
     */
    public void onEventMainThread(EventObject eventObject) {
        // Other event codes are ignored.
        switch (eventObject.what) {
            case TagConfig.EventWhat.openMemberSuccess:
            case TagConfig.EventWhat.LOGINSUCCESS:
                // Set again so that paging works after the reload.
                hasMore = true;
                mPresenter.getItems(true, mDesignerId, "" + shopId);
                break;
        }
    }
}
