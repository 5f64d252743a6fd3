/*
 * Shows a paged list of procurement demands with pull-to-refresh, load-more at the bottom, and two
 * filters: an industry category grid in a popup and a sort dropdown. initView builds the filters
 * from cached basic info, gives the adapter rsBeanList and starts the first load. initListerner
 * then wires scroll, refresh, load-more, item-click and filter callbacks, and it relies on the
 * adapter and sortPOP that initView created. Every load goes through updateData into
 * getProcureDemandList, which reads the shared cateId, sortId and pageIndex fields. As a result, a
 * filter change only updates those fields and asks for a refresh. Responses replace or extend
 * rsBeanList and drive the empty view, the loading footer and the end-of-list marker.
 */
package com.fenronia.sjt.module.procurement.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.DesignerType_Adapter;
import com.fenronia.sjt.adapter.holders.RecycleViewDivider;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.ProcureDemandListBean;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.module.search.SearchIndexActivity;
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

public class ProcurementDemandListActivity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.view_hood)
    View viewHood;

    GridView gv;//行业分类选择框
    private List<BottomItemBean> mSortData = new ArrayList<>();
    private WindowManager wm;
    private CommonItemPopUp sortPOP;
    private DesignerSearchPopUp designPOP;
    /**
     * Holds the category list with the "全部" entry (id 0) inserted at index 0, in the same order as
     * texts, so grid positions map to both lists.
     */
    List<BasicInfo_Bean.RsBean.ProcureCategoryBean> designType;
    DesignerType_Adapter designerType_adapter;
    TextView tempTv;// 临时标记，用于判断点击位置更换文字颜色和背景
    /**
     * Holds the category titles shown in the grid, index-aligned with designType.
     */
    ArrayList<String> texts;
    /**
     * Backs the adapter. setItems and addItems change it in place and then notify the adapter, and
     * item clicks read it by adapter position.
     */
    private List<ProcureDemandListBean.RsBean> rsBeanList = new ArrayList<>();

    private ProcurementDemandAdapter procurementDemandAdapter;
    /**
     * "0" is the id given to the "全部" entry, so the first request covers all categories.
     */
    private String cateId = "0";
    private int sortId = 0;
    /**
     * Pages are 1-based. getProcureDemandList moves this before each request and steps it back
     * when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size, and also used to detect the last page: a reply shorter than this ends
     * load-more.
     */
    private int pageSize = 15;
    @Override
    protected int getView() {
        return R.layout.activity_procurement_demand_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("采购需求");
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Tab 0 is the category filter and tab 1 is the sort filter, matching the cases in the
        // FilterView callback.
        mFilterView.fillData(new String[]{"行业分类", "综合排序"});

        // Must run before initListerner, because designerType_adapter and designPOP stay null
        // unless this finds categories.
        initDesignClassify();
        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);//排序下拉框

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        procurementDemandAdapter = new ProcurementDemandAdapter(context,rsBeanList);
        mRecyclerView.setAdapter(procurementDemandAdapter);

        // Wraps ptrLayout so the loading and empty states cover the list area; it stays on loading
        // until the first reply arrives.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh) {

        // Always sends the current user and the shared cateId and sortId; whether pageIndex is
        // reset or advanced is decided inside getProcureDemandList.
        getProcureDemandList(isRefresh,UserInfoManager.getInstance(this).getUserId(),cateId,sortId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling is blocked while the list is empty, where the empty view's click handles
                // retry instead; otherwise ViewUtil.booleanRefresh decides.
                if (rsBeanList.size()<=0) {
                    return false;
                }else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                updateData(true);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        procurementDemandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String procureId = rsBeanList.get(position).getProcureId();
                ProcurementDemandDetailActivity.newInstance(ProcurementDemandListActivity.this,procureId);
            }
        });
        //行业分类GridView的item点击事件
        if (designerType_adapter != null) {
        designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                //设置为点击改变背景颜色和字体颜色
                if (tempTv != null) {
                    tempTv.setBackgroundResource(R. drawable.gv_bg_normal);
                    tempTv.setTextColor(Color.parseColor("#333333"));
                }
                designerType_adapter.setTempPosition(position);
                tv.setBackgroundResource(R. drawable.gv_bg_pressed);
                tv.setTextColor(Color.parseColor("#00B062"));
                tempTv = tv;// 参数赋值给全局传递到下次点击时候用
                //点击设置的行业分类返回是否为“全部”
                String title = texts.get(position);
                if (title.equals("全部")) {
                    mFilterView.setFilterText(0, "行业分类");
                    mFilterView.setTextViewType(0, false);
                } else {
                    mFilterView.setFilterText(0, title);
                    mFilterView.setTextViewType(0, true);
                }
                designPOP.Dismiss();
                viewHood.setVisibility(View.GONE);
                for (BasicInfo_Bean.RsBean.ProcureCategoryBean b : designType){
                    if (title .equals(b.getTitle())){
                        cateId = b.getId() + "";
                        break;
                    }
                }
                pageIndex = 1;
                updateData(true);
            }
        });
        }

        //filterView item点击事件
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                switch (position) {
                    case 0: //行业分类
                        if (designPOP != null) {
                            // The popup is one third of the screen height, for example 640 pixels
                            // on a 1920-pixel-tall display.
                            designPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 3);
                            designPOP.showPopBotton(mFilterView);
                            // viewHood is the dim overlay shown while the category popup is open.
                            // It is hidden again on selection and in DismissListener.
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1://排序
                        if (sortPOP != null) {
                            sortPOP.showAsDropDown(mFilterView);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        sortPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {
            }
            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }
            @Override
            public void setResult(int sort, String text) {
                mFilterView.setFilterText(1, text);
                if (sort == 0) {
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setTextViewType(1, true);
                }

                sortId = sort;
                pageIndex = 1;
                updateData(true);
            }
        });
    }

    /**
     * Bound to these three ids by the ViewBinder, which routes each click here.
     */
    @OnClick({R.id.rl_back, R.id.iv_scrollTop, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_search:
                Intent search = new Intent(context, SearchIndexActivity.class)
                        .putExtra("default", 7);
                startActivity(search);
                break;
            case R.id.iv_scrollTop: {
                mRecyclerView.smoothScrollToPosition(0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Parses the cached basic-info JSON. If it yields no demand categories, designType,
     * designerType_adapter and designPOP all stay null, and the category tab does nothing.
     */
    private void initDesignClassify() {
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);
        texts = new ArrayList<>();

        String basicInfo = AppUtils.getBasicInfo(context);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(basicInfo, BasicInfo_Bean.class);

        List<BasicInfo_Bean.RsBean.ProcureCategoryBean> designTypelist = new ArrayList<>();
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getDemandCategory()!=null){
            designTypelist.addAll(basicInfo_bean.getRs().getDemandCategory());
        }
        if (designTypelist.size()>0) {
            designType = designTypelist;
            BasicInfo_Bean.RsBean.ProcureCategoryBean pb= new BasicInfo_Bean.RsBean.ProcureCategoryBean();
            pb.setId(0);
            pb.setTitle("全部");
            // For example, categories [A, B] become designType [全部(0), A, B]. texts is then built
            // in the same order, so grid position 1 is A.
            designType.add(0, pb);

            for (BasicInfo_Bean.RsBean.ProcureCategoryBean b : designType){
                texts.add(b.getTitle());
            }

            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);
            designPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //页面消失的回调
            designPOP.setPopDismissListener(this);
        }
    }

    @Override
    public void DismissListener(DesignerSearchPopUp designerSearchPopUp) {
        viewHood.setVisibility(View.GONE);
        mFilterView.onDismiss(true);
    }

    /**
     * Four options with ids 0 to 3 in display order; id 0 is the default ordering, matching the
     * initial sortId.
     */
    private void initSortData() {
        BottomItemBean itemBean1 = new BottomItemBean(0, "综合排序");
        BottomItemBean itemBean2 = new BottomItemBean(1, "最新发布");
        BottomItemBean itemBean3 = new BottomItemBean(2, "预算最高");
        BottomItemBean itemBean4 = new BottomItemBean(3, "最近收货");
        mSortData.add(itemBean1);
        mSortData.add(itemBean2);
        mSortData.add(itemBean3);
        mSortData.add(itemBean4);
    }

    private void getProcureDemandList(final boolean isRefresh, String userId, String categoryId, int sort) {
        // Because the page number moves before the request, the callbacks see the page that was
        // asked for. For example, a load-more from page 3 requests page 4, and if that fails the
        // error branch steps back to 3 so the next load-more retries page 4.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        UserRequest.GetProcureDemandList(this, userId, categoryId, sort, pageIndex, pageSize, "", false, new HttpTaskListener() {
            @Override
            public void dataError(String str) {
                stopLoadData();
                // A failed first page shows the empty view with a retry tap. A failed later page
                // leaves the shown items alone and only steps the page back.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataSucceed(String str) {
                stopLoadData();
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                ProcureDemandListBean procureDemandListBean = gson.fromJson(str, ProcureDemandListBean.class);
                List<ProcureDemandListBean.RsBean> rsBeans = procureDemandListBean.getRs();
                // No rows on a refresh means there is nothing to show. No rows on a load-more
                // means the previous page was the last, so the end marker is set.
                if (rsBeans == null || rsBeans.size() == 0) {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // A refresh replaces the list and a load-more appends to it. Both put the
                    // footer back into its loading state before the last-page check.
                    if (isRefresh) {//刷新
                        setItems(rsBeans);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rsBeans);
                    }
                    //判断是否还可以继续上拉加载
                    boolean isLastPage = rsBeans == null || rsBeans.size() < pageSize;
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            // Handled the same as dataError: an empty view on page 1, otherwise a step back to the
            // previous page.
            @Override
            public void dataSucceedFlag0(String str) {
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    //设置数据
    private void setItems(List<ProcureDemandListBean.RsBean> items) {
        // Clears and refills the same list object in place, so the adapter keeps showing
        // rsBeanList.
        rsBeanList.clear();
        rsBeanList.addAll(items);
        procurementDemandAdapter.notifyDataSetChanged();
    }

    //新增数据
    private void addItems(List<ProcureDemandListBean.RsBean> items) {
        rsBeanList.addAll(items);
        procurementDemandAdapter.notifyDataSetChanged();
    }
    //没有更多数据了
    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    //没有数据的展示布局
    private void setEmpty() {
        // Tapping the empty view shows loading again and reloads from page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }
    //显示上拉加载控件
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    //停止下拉刷新
    public void stopLoadData() {
        // Called on every reply, so a pull-to-refresh header is closed whether the request
        // succeeded or failed.
        ptrLayout.refreshComplete();
    }

    /**
     * Shows the scroll-to-top button only after scrolling stops with the last visible row at index
     * 15 or more. For example, when row 16 becomes visible (index 15, just past the first page of
     * 15), the button appears.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastItemPosition >= 15) {
                    // ivScrollTop is null after unbind, so a late scroll event must not touch it.
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
