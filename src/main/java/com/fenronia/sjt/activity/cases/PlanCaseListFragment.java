/*
 * Shows a paged, filterable list of cases loaded from the server, with pull-to-refresh, load-more
 * paging, three drop-down filters and a public toggle. initView builds the list and starts the
 * first load, initData turns the cached basic info into option lists for the filter popups, and
 * initListerne wires the refresh, load-more, scroll and filter callbacks. Every path ends in
 * GetThemeList, which reads the shared filter fields and pageIndex and either replaces or appends
 * mData. Each caller that does not load more sets pageIndex back to 1 before calling it.
 */
package com.fenronia.sjt.activity.cases;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CasesListAdapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseListBean;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.pop.PopModel;
import com.fenronia.sjt.widget.pop.pop_list.PopRvView;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PlanCaseListFragment extends BaseFragment {


    @Bind(R.id.tv_free_or_no)
    TextView tvFreeOrNo;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * Each popup is created on the first tap of its filter tab and then reused, so it keeps the
     * option list it was given when it was created.
     */
    PopRvView popRvViewType;
    PopRvView popRvViewDesign;
    PopRvView popRvViewMarket;
    CasesListAdapter casesListAdapter;
    /**
     * Option lists for the three popups, filled in initData; each popup is handed one of these
     * list objects when it is created.
     */
    List<PopModel> dataType = new ArrayList<>();
    List<PopModel> dataDesign = new ArrayList<>();
    List<PopModel> dataMarket = new ArrayList<>();

    /**
     * Rows shown by casesListAdapter, which is built on this same list, so the list is cleared and
     * refilled in place and never replaced.
     */
    private List<CaseListBean.RsBean> mData = new ArrayList<>();

    /**
     * Filter values sent with each request; they start as "0", and a popup selection overwrites
     * one with the chosen row's index as text.
     */
    private String designArea = "0"; //设计领域
    private String adaptMark = "0";  //适应市场
    private String type = "0"; //类型
    /**
     * 1-based page requested next; load-more increments it before requesting, and failed or empty
     * load-more pages step it back.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_plan_case_list;
    }

    BasicInfo_Bean mBaseInfo;

    @Override
    protected void initView() {
        // This tab order fixes the indexes 0, 1 and 2 used by the FilterView callback and by the
        // setFilterText calls in the popups.
        mFilterView.fillData(new String[]{"类型", "设计领域", "适应市场"});
        // initData reads mBaseInfo, so it only gets filter options if this parse has already run.
        mBaseInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

        // LoadHelpView puts the loading, empty and error states over the refresh layout;
        // GetThemeList and showEmpty switch between them.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();

        casesListAdapter = new CasesListAdapter(mData);
        mRecyclerView.setAdapter(casesListAdapter);

        // The position is used directly as an index into mData, the list the adapter was built on.
        casesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //拿到详情进入详情
                CasesDetActivity.newInstance(getActivity(), "" + mData.get(position).getThemeId(), mData.get(position).isIsPublic());
            }
        });

        // First load of page 1 as a fresh load, with the loading overlay shown.
        GetThemeList(false, true);
    }

    @Override
    protected void initData() {

        // Each option list is filled only when its source list is present; a null source leaves
        // that popup with no rows.
        if (mBaseInfo != null && mBaseInfo.getRs() != null) {

            if (mBaseInfo.getRs().getThemeTypes() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getThemeTypes().size(); i++) {

                    dataType.add(new PopModel(mBaseInfo.getRs().getThemeTypes().get(i).getTypeName(), mBaseInfo.getRs().getThemeTypes().get(i).getId()));
                }
            }

            if (mBaseInfo.getRs().getDesignAreas() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getDesignAreas().size(); i++) {
                    dataDesign.add(new PopModel(mBaseInfo.getRs().getDesignAreas().get(i).getDesignAreaName(), mBaseInfo.getRs().getDesignAreas().get(i).getDesignAreaId()));
                }
            }

            if (mBaseInfo.getRs().getThemeTags() != null) {
                for (int i = 0; i < mBaseInfo.getRs().getThemeTags().size(); i++) {
                    dataMarket.add(new PopModel(mBaseInfo.getRs().getThemeTags().get(i).getTagName(), mBaseInfo.getRs().getThemeTags().get(i).getTagId()));
                }
            }
        }
    }

    @Override
    protected void initListerne() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, so the empty and error states can
                // only be retried through their own click handlers.
                if (mData.size() <= 0) {
                    return false;
                }
                if (mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads page 1 without the loading overlay; the pull header shows progress until
                // stopLoadData closes it.
                pageIndex = 1;
                GetThemeList(false, false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; dataError and dataSucceedFlag0 undo
                // this step when that page fails or comes back empty.
                pageIndex++;
                GetThemeList(true, false);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //返回当前加载到第几行
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();


                if (ivScrollTop != null) {
                    // The scroll-to-top button shows once the last visible row is past position 5,
                    // that is from the seventh row on, and hides again when scrolled back up.
                    if (lastVisibleItemPosition > 5) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int index) {

                // Indexes match the tab order set in initView; each showFiliter method creates its
                // popup on first use.
                switch (index) {
                    case 0:
                        showFiliter0();
                        if (popRvViewType != null) {
                            popRvViewType.showAsDropDown(mFilterView);
                        }
                        break;
                    case 1:
                        showFiliter1();
                        if (popRvViewDesign != null) {
                            popRvViewDesign.showAsDropDown(mFilterView);
                        }
                        break;
                    case 2:
                        showFiliter2();
                        if (popRvViewMarket != null) {
                            popRvViewMarket.showAsDropDown(mFilterView);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Either 0 or 1, flipped by tapping tv_free_or_no and sent as the isPublic parameter of every
     * request.
     */
    private int isPublic = 0;

    @OnClick({R.id.tv_free_or_no, R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Jumps straight to the first row without a smooth scroll.
                layoutManager.scrollToPositionWithOffset(0, 0);
                layoutManager.setStackFromEnd(false);
                break;
            case R.id.tv_free_or_no:
                // Each tap flips the value and the label colour (green for 1, grey for 0), then
                // reloads from page 1 with the loading overlay.
                if (isPublic == 0) {
                    tvFreeOrNo.setTextColor(Color.parseColor("#00B062"));
                    isPublic = 1;
                } else {
                    tvFreeOrNo.setTextColor(Color.parseColor("#666666"));
                    isPublic = 0;
                }

                pageIndex = 1;
                GetThemeList(false, true);
                break;
        }
    }

    private void showFiliter0() {
        // On selection the tab label is updated ("全部" restores the default tab title without
        // highlight), the filter is set and page 1 is reloaded.
        if (popRvViewType == null) {

            popRvViewType = new PopRvView(getActivity(), new PopRvView.Callback() {

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int index, String item) {
                    if (TextUtils.equals(item, "全部")) {
                        mFilterView.setFilterText(0, "类型");
                        mFilterView.setTextViewType(0, false);
                    } else {
                        mFilterView.setFilterText(0, item);
                        mFilterView.setTextViewType(0, true);
                    }
                    // The chosen row's position becomes the filter value, so picking the third row
                    // sends "2".
                    type = index + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }

                @Override
                public void onDismiss() {
                    // mFilterView is null once the fields are cleared on destroy, so the tab's
                    // dismiss state is only reset while it is still bound.
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }
            });
            popRvViewType.notigyData(dataType);
            popRvViewType.showAsDropDown(mFilterView);
        }
    }


    /**
     * Same pattern as showFiliter0, for tab 1 and the designArea filter.
     */
    private void showFiliter1() {
        if (popRvViewDesign == null) {

            popRvViewDesign = new PopRvView(getActivity(), new PopRvView.Callback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int index, String item) {
                    if (TextUtils.equals(item, "全部")) {
                        mFilterView.setFilterText(1, "设计领域");
                        mFilterView.setTextViewType(1, false);
                    } else {
                        mFilterView.setFilterText(1, item);
                        mFilterView.setTextViewType(1, true);
                    }
                    designArea = index + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }

                @Override
                public void onDismiss() {
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }
            });
            popRvViewDesign.notigyData(dataDesign);
            popRvViewDesign.showAsDropDown(mFilterView);
        }
    }

    /**
     * Same pattern as showFiliter0, for tab 2 and the adaptMark filter.
     */
    private void showFiliter2() {
        if (popRvViewMarket == null) {

            popRvViewMarket = new PopRvView(getActivity(), new PopRvView.Callback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onItem(int index, String item) {
                    if (TextUtils.equals(item, "全部")) {
                        mFilterView.setFilterText(2, "适应市场");
                        mFilterView.setTextViewType(2, false);
                    } else {
                        mFilterView.setFilterText(2, item);
                        mFilterView.setTextViewType(2, true);
                    }
                    adaptMark = index + "";
                    pageIndex = 1;
                    GetThemeList(false, true);
                }

                @Override
                public void onDismiss() {
                    if (mFilterView != null) {
                        mFilterView.onDismiss(true);
                    }
                }
            });

            popRvViewMarket.notigyData(dataMarket);
            popRvViewMarket.showAsDropDown(mFilterView);
        }
    }

    /**
     * Requests page pageIndex with a page size of 15 and the current filters; isLoadMore chooses
     * append or replace, and isZero first shows the loading overlay and scrolls to the top. Every
     * callback starts with stopLoadData, so a pull-to-refresh header is closed whatever the
     * outcome.
     */
    public void GetThemeList(final boolean isLoadMore, boolean isZero) {

        if (isZero) {
            mLoadHelpView.showLoading("");
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        }

        UserRequest.GetThemeList(getActivity(), isPublic, type, designArea, adaptMark, pageIndex, 15, "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                stopLoadData();
                mLoadHelpView.dismiss();
                CaseListBean resultBean = new Gson().fromJson(data, CaseListBean.class);

                // A response whose rs is null leaves the list and footer as they were.
                if (resultBean.getRs() != null) {
                    // A fresh load puts the footer back into loading mode and clears mData before
                    // the new rows are added.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }

                    mData.addAll(resultBean.getRs());
                    casesListAdapter.notifyDataSetChanged();

                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else {
                        // A page shorter than 15 rows is taken as the last one: 9 rows on page 3
                        // end paging with the footer message.
                        if (resultBean.getRs().size() < 15) {
                            mRecyclerView.setEnd("没有更多数据了");
                        }
                    }
                }
            }

            @Override
            public void dataError(String data) {
                stopLoadData();
                // Stepping back means the next load-more asks for the failed page again: a failed
                // page 3 leaves pageIndex at 2, so the next scroll requests 3. The error view's
                // retry reloads from page 1 instead.
                if (isLoadMore && pageIndex > 1) {
                    pageIndex--;
                }
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        GetThemeList(false, true);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String data) {
                stopLoadData();
                // For load-more with rows already on screen this reply means no more data, so the
                // page step is undone and the footer shows the end; otherwise the empty state is
                // shown.
                if (isLoadMore && mData.size() > 0) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mRecyclerView.setEnd("没有更多数据了");
                } else {
                    showEmpty();
                }
            }
        });
    }

    public void showEmpty() {
        // The empty view's retry reloads from page 1 with the loading overlay.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                GetThemeList(false, true);
            }
        });
    }

    public void stopLoadData() {
        // A response can arrive after the fields are cleared, so ptrLayout is checked before
        // closing the header.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound views are released here in onDestroy; callbacks that run later see null fields,
        // which is why several of them check for null first.
        ButterKnife.unbind(this);
    }

}
