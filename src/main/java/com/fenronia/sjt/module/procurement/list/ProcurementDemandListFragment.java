/*
 * Shows a paged list of procurement demands under a two-slot filter bar (industry category, sort
 * order), with pull-to-refresh, load-more and a scroll-to-top button. initView builds the category
 * grid popup and the sort popup, sets up the list and starts the first load. initListerne then
 * wires filters, paging and item taps, and it calls sortPOP.setCallback unconditionally, so
 * initView must run first. Every load goes through updateData into getProcureDemandList, which
 * moves pageIndex and sends the current cateId and sortId. The reply replaces or appends
 * rsBeanList, the same list object the adapter was built with.
 */
package com.fenronia.sjt.module.procurement.list;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.DesignerType_Adapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.CommonItemPopUp;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.SizeUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购-> 需求列表
 */
public class ProcurementDemandListFragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {


    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * Sort options filled by initSortData and handed to sortPOP; the chosen index becomes sortId.
     */
    private List<BottomItemBean> mSortData = new ArrayList<>();
    private ProcurementDemandAdapter procurementDemandAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place, read by position on item taps,
     * and its size gates pull-to-refresh.
     */
    private List<ProcureDemandListBean.RsBean> rsBeanList = new ArrayList<>();

    private CommonItemPopUp sortPOP;
    GridView gv;
    /**
     * The last highlighted grid cell, kept so its style can be reset when another category is
     * picked.
     */
    TextView tempTv;
    DesignerType_Adapter designerType_adapter;
    private DesignerSearchPopUp designPOP;
    /**
     * Cached categories plus a "全部" entry with id 0 at index 0, so positions line up with texts.
     */
    List<BasicInfo_Bean.RsBean.ProcureCategoryBean> designType;
    private WindowManager wm;
    /**
     * Titles in the same order as designType; the grid shows them and a tapped position is mapped
     * back to a name through them.
     */
    ArrayList<String> texts;
    /**
     * Starts at "0", the same id given to the "全部" entry.
     */
    private String cateId = "0";//行业分类Id
    private int sortId = 0;// 综合排序Id
    /**
     * One-based; it is moved before each request and stepped back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Also the last-page threshold: a reply with fewer than 15 items ends paging.
     */
    private int pageSize = 15;
    @Bind(R.id.view_hood)
    View viewHood;


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_procurement_demand_list;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {

        wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);


        // Slot 0 is category and slot 1 is sort; the callbacks below use these indices.
        mFilterView.fillData(new String[]{"行业分类", "综合排序"});
        // If no cached categories exist, designerType_adapter and designPOP stay null and the
        // category filter does nothing.
        initDesignClassify();
        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);


        //初始化PTR
        MaterialHeader ptrHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(ptrHeader);
        //添加UI控制接口
        ptrLayout.addPtrUIHandler(ptrHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        procurementDemandAdapter = new ProcurementDemandAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(procurementDemandAdapter);
        // The loading state covers ptrLayout until a successful reply dismisses it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    /**
     * isRefresh true restarts at page 1, false requests the next page; the user id is read fresh
     * on each call.
     */
    private void updateData(boolean isRefresh) {

        String mesid = UserInfoManager.getInstance(context).getUserId();
        //加载数据
        getProcureDemandList(isRefresh, mesid, cateId, sortId);

    }

    @Override
    protected void initListerne() {

        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());

        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {


                // An empty list blocks pulling; the empty view's own tap handler reloads instead.
                if (rsBeanList.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        //上拉加载
        mRecyclerView.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        updateData(false);
                    }
                });


        //item点击跳转详情
        procurementDemandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on adapter positions matching indices in rsBeanList.
                String demandId = rsBeanList.get(position).getProcureId();
                ProcurementDemandDetailActivity.newInstance(context, demandId);
            }
        });


        //选中item改变其背景
        if (designerType_adapter != null) {
            // Wired only when the grid adapter exists, i.e. when cached data held at least one
            // category.
            designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {

                @Override
                public void onItemClick(TextView tv, int position) {

                    //上一次选中的item恢复原样
                    if (tempTv != null) {
                        tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        tempTv.setTextColor(Color.parseColor("#333333"));
                    }
                    //让当前选中的位置有字变色背景，然后这个TEXTVIEW变成上一次的TEXTVIEW；
                    designerType_adapter.setTempPosition(position);
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));

                    tempTv = tv;
                    String selectedName = texts.get(position);
                    // "全部" puts back the default label and inactive style; any other pick shows
                    // its name and marks slot 0 active.
                    if (selectedName.equals("全部")) {
                        mFilterView.setFilterText(0, "行业分类");

                        mFilterView.setTextViewType(0, false);
                    } else {
                        mFilterView.setFilterText(0, selectedName);

                        mFilterView.setTextViewType(0, true);
                    }


                    designPOP.Dismiss();
                    viewHood.setVisibility(View.GONE);
                    // Maps the name back to an id by title; the first match wins, and if none
                    // matches cateId keeps its old value. Choosing "全部" matches the inserted
                    // entry, so cateId becomes "0".
                    for (BasicInfo_Bean.RsBean.ProcureCategoryBean procureCategoryBean : designType) {
                        String queryTitle = procureCategoryBean.getTitle();
                        if (selectedName.equals(queryTitle)) {
                            cateId = procureCategoryBean.getId() + "";
                            break;
                        }
                    }
                    //点击行业分类，重新加载数据
                    pageIndex = 1;
                    updateData(true);

                }
            });
        }

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int which) {
                if (which == 0) {
                    if (designPOP != null) {
                        // The popup takes one third of the display height, e.g. 640 px on a 1920
                        // px screen. viewHood stays visible until a pick or dismissal hides it.
                        designPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 3);
                        designPOP.showPopBotton(mFilterView);
                        viewHood.setVisibility(View.VISIBLE);
                    }
                } else if (which == 1) {
                    if (sortPOP != null) {
                        sortPOP.showAsDropDown(mFilterView);
                    }
                }
            }
        });

        sortPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void setResult(int index, String title) {
                mFilterView.setFilterText(1, title);

                // Index 0 is the default order, so the label is shown inactive. The index is
                // stored as sortId, and initSortData gives each option an id equal to its list
                // position, 0 to 3.
                if (index == 0) {
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setTextViewType(1, true);
                }
                sortId = index;
                //数据重新加载
                pageIndex = 1;
                updateData(true);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                // Returns the filter bar to its closed state when the sort popup closes.
                mFilterView.onDismiss(true);
            }
        });


    }

    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                // Animates back to the first item rather than jumping.
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }


    /**
     * 行业分类
     */
    private void initDesignClassify() {
        // A three-column grid with 10 dp side and bottom padding; it becomes the content of
        // designPOP.
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(3);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));

        gv.setVerticalScrollBarEnabled(false);
        texts = new ArrayList<>();


        // Categories come from basic info cached locally as JSON. Each level is null-checked, so
        // missing data leaves the list empty instead of failing.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.ProcureCategoryBean> categoryBeanList = new ArrayList<>();
        if (basicInfo_bean != null) {//从本地缓存的基础信息中获取
            if (basicInfo_bean.getRs() != null) {
                if (basicInfo_bean.getRs().getDemandCategory() != null) {

                    categoryBeanList.addAll(basicInfo_bean.getRs().getDemandCategory());
                }
            }
        }

        // With an empty list nothing below runs, leaving designType, designerType_adapter and
        // designPOP null.
        if (categoryBeanList.size() > 0) {

            designType = categoryBeanList;
            BasicInfo_Bean.RsBean.ProcureCategoryBean all = new BasicInfo_Bean.RsBean.ProcureCategoryBean();
            all.setId(0);
            all.setTitle("全部");
            // Inserting at 0 keeps texts and designType aligned, e.g. cached [A, B] gives texts
            // [全部, A, B].
            designType.add(0, all);
            for (BasicInfo_Bean.RsBean.ProcureCategoryBean allType : designType) {
                texts.add(allType.getTitle());
            }

            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);
            // 设置 行业分类 筛选控件
            designPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The fragment listens for dismissal so it can hide the overlay and reset the filter
            // bar.
            designPOP.setPopDismissListener(this);

        }


    }


    /**
     * PopupWindow消失监听
     */
    @Override
    public void DismissListener(DesignerSearchPopUp desPOP) {
        // Undoes what opening the category popup did: hides the overlay and resets slot 0's open
        // state.
        viewHood.setVisibility(View.GONE);
        mFilterView.onDismiss(true);
    }


    /**
     * 初始化综合排序数据源
     */
    private void initSortData() {
        // Each id is later sent as orderId, so the ids must stay equal to the list positions the
        // popup reports.
        BottomItemBean all = new BottomItemBean(0, "综合排序");
        BottomItemBean newly = new BottomItemBean(1, "最新发布");
        BottomItemBean wholehearted = new BottomItemBean(2, "预算最高");
        BottomItemBean merit = new BottomItemBean(3, "最近收货");

        mSortData.add(all);
        mSortData.add(newly);
        mSortData.add(wholehearted);
        mSortData.add(merit);
    }

    /**
     * 获取采购需求列表
     */
    private void getProcureDemandList(boolean isRefresh, String userId, String typeKey, int orderId) {

        // pageIndex moves before the request, e.g. 2 becomes 3 on load-more. The failure callbacks
        // step it back so the next load-more asks for the same page again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }

        UserRequest.GetProcureDemandList(context, userId, typeKey, orderId, pageIndex, pageSize, "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The view may be gone before the reply arrives.
                if (ptrLayout == null) {
                    return;
                }
                // Ends the refresh animation and the initial loading overlay before the content is
                // looked at.
                stopLoadData();
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                ProcureDemandListBean demandListBean = gson.fromJson(result, ProcureDemandListBean.class);
                List<ProcureDemandListBean.RsBean> demandList = demandListBean.getRs();
                // An empty first page shows the retryable empty view, while an empty later page
                // marks the footer as the end.
                if (demandList == null || demandList.size() == 0) {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }
                // A refresh replaces the list and a load-more appends to it.
                if (isRefresh) {
                    setItems(demandList);
                    setLoading();
                } else {
                    setLoading();
                    addItems(demandList);
                }

                // With pageSize 15, a 14-item page ends paging but a 15-item page leaves it open.
                // A full final page therefore leads to one more request, which comes back empty
                // and takes the branch above.
                boolean isLastPage = demandList.size() < pageSize;
                if (isLastPage) {
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String msg) {
                stopLoadData();
                // A failed first page shows the empty view. A failed later page rolls pageIndex
                // back, e.g. 3 to 2.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A non-success flag is handled the same way as a transport error.
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void setItems(List<ProcureDemandListBean.RsBean> items) {
        // Cleared and refilled in place so the adapter keeps the same list object.
        rsBeanList.clear();
        rsBeanList.addAll(items);
        procurementDemandAdapter.notifyDataSetChanged();
    }

    private void addItems(List<ProcureDemandListBean.RsBean> items) {

        rsBeanList.addAll(items);
        procurementDemandAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    private void setEmpty() {

        // Tapping the empty view shows loading again and reloads page 1 with the current filters.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData() {
        // ptrLayout is null once the view has been unbound.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the null checks in the reply and scroll
        // callbacks depend on.
        ButterKnife.unbind(this);
    }


    /**
     * 监听 是否显示 置顶图标
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The cast holds because initView installs a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //最后一个可见item的位置
            int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            switch (newState) {

                case RecyclerView.SCROLL_STATE_IDLE:

                    // Checked only when scrolling stops: last visible position 15 (the sixteenth
                    // item) shows the button and 14 hides it. Other scroll states leave it
                    // unchanged.
                    if (lastCompletelyVisibleItemPosition >= 15) {
                        if (ivScrollTop != null)
                            ivScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        if (ivScrollTop != null)
                            ivScrollTop.setVisibility(View.GONE);
                    }

                    break;
            }

        }
    }
}
