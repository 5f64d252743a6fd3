/*
 * Shows a paged, pull-to-refresh list of private pavilion shops that a four-tab filter bar
 * narrows. initView builds the popups, the list and its adapter, then starts the first load.
 * initListerne uses the popups built there and turns each popup choice into the fields placeCode,
 * areaName, cateId, sortId and typeId, which every updateData call sends to the server.
 * getPrivateShopList moves pageIndex, and its callback either replaces or extends rsBeanList,
 * which the adapter draws from. It then picks between the empty view, the end-of-list footer and
 * re-arming load-more.
 */
package com.fenronia.sjt.module.pavilion.original;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenronia.sjt.bean.PrivateShopListBean;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.CommonItemPopUp;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.pop.pop_area.PopAreaView;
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

public class OriginalPavilionListFragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {

    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    // 排序加载数据
    private List<BottomItemBean> mSortData = new ArrayList<>();
    // 地区
    private PopAreaView popAreaView;
    // 综合排序
    private CommonItemPopUp sortPOP;

    // 类型加载数据
    private List<BottomItemBean> mTypeData = new ArrayList<>();
    // 类型
    private CommonItemPopUp typePOP;
    /**
     * The adapter is given rsBeanList itself, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private OriginalPavilionListAdapter originalPavilionListAdapter;
    GridView gv;
    /**
     * The last highlighted category cell, kept so the next pick can reset its background and text
     * colour.
     */
    TextView tempTv; //用于上一次选中设计分类的保存
    /**
     * Titles of level-1 categories only, in grid order, so a grid position indexes this list
     * directly.
     */
    ArrayList<String> texts; //适配器所需的数据源
    /**
     * Parsed categories with an extra "全部" entry of ID 0 at the front; stays null when the cached
     * basic info is missing, and then the design popup is never built.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;//子集设计分类集合 所有的
    private WindowManager wm; //窗口管理类
    private DesignerSearchPopUp designPOP;
    DesignerType_Adapter designerType_adapter;

    /**
     * One-based page number. A refresh resets it to 1 and a load-more raises it before the request
     * is sent.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-list test: a page with fewer than 20 rows marks the last page.
     */
    private int pageSize = 20;
    /**
     * The first load sends these starting values before the user has picked any filter.
     */
    private String placeCode = "";
    private String areaName = "";
    private String cateId = "";
    private int sortId = 0;
    private int typeId = 0;
    /**
     * Backing list shared with the adapter; the pull-to-refresh check and the row click read it as
     * well.
     */
    List<PrivateShopListBean.RsBean> rsBeanList = new ArrayList<>();

    /**
     * Shows the scroll-to-top button only when scrolling stops far down. For example, stopping
     * with position 20 last visible shows it, and position 10 hides it.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager that initView sets on this list.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The null checks cover scroll events that arrive after unbind has cleared the
                    // field.
                    if (lastVisibleItem >= 15) {
                        if (ivScrollTop != null) {
                            ivScrollTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivScrollTop != null) {
                            ivScrollTop.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_original_pavilion_list;
    }

    /**
     * Each popup's data is filled before the popup is made from it. The first load comes last
     * because its callback needs the adapter and mLoadHelpView.
     */
    @Override
    protected void initView() {
        //实例化窗口管理类
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The four labels sit at tab indices 0 to 3, which the onItem switch and the
        // setFilterText/setTextViewType calls use.
        mFilterView.fillData(new String[]{"地点", "设计分类", "综合排序", "全部"});
        popAreaView = new PopAreaView(context, true);

        initDesignClassify();

        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);

        initTypeData();
        typePOP = new CommonItemPopUp(context, mTypeData);

        // The load helper covers ptrLayout and shows a loading state until the first response
        // hides it or replaces it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");

        // The header is set as the view and also registered as a UI handler, so it follows the
        // pull and refresh progress.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        originalPavilionListAdapter = new OriginalPavilionListAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(originalPavilionListAdapter);

        updateData(true);
    }

    /**
     * Always sends the current filter fields together with the stored user id and an empty title.
     */
    private void updateData(boolean isRefresh) {
        getPrivateShopList(isRefresh, UserInfoManager.getInstance(context).getUserId(), placeCode, areaName, cateId, sortId, typeId, "");
    }

    /**
     * Builds a two-column grid of design categories inside a popup, fed from the basic info JSON
     * that AppUtils supplies.
     */
    private void initDesignClassify() {
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);//系统会在gv滚动的时候在屏幕的右侧绘制一个滚动条，去掉
        texts = new ArrayList<>();

        // If the parse result or any of its nested parts is missing or empty, the method returns
        // early. designerType_adapter and designPOP then stay null, which the listener setup and
        // the tab handler check for.
        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo == null || basicInfo.getRs() == null || basicInfo.getRs().getDesignType() == null || basicInfo.getRs().getDesignType().size() <= 0) {
            return;
        }
        List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = basicInfo.getRs().getDesignType();
        if (designType == null || designType.size() == 0)
            return;
        this.designType = designType; //子集设计分类的数据--集合
        BasicInfo_Bean.RsBean.DesignTypeBean childrenTypeBean = new BasicInfo_Bean.RsBean.DesignTypeBean();
        childrenTypeBean.setID(0);
        childrenTypeBean.setLvl(1);
        childrenTypeBean.setTitle("全部");
        // Inserting at the front changes the parsed list, so "全部" becomes the first grid cell, and
        // its ID 0 later gives cateId "0".
        this.designType.add(0, childrenTypeBean);
        // Only level-1 entries reach texts. A grid position therefore matches texts, but not
        // designType, whenever level-2 entries sit in between.
        for (BasicInfo_Bean.RsBean.DesignTypeBean designTypesBean : this.designType) {
            //只加载level为1中数据  Level为2中的数据不用管
            if (designTypesBean.getLvl() == 1)
                texts.add(designTypesBean.getTitle());
        }
        designerType_adapter = new DesignerType_Adapter(context, texts);
        gv.setAdapter(designerType_adapter);
        // The popup fills the width and wraps its height; the tab handler later sets its height to
        // half the screen before showing it.
        designPOP = new DesignerSearchPopUp(gv,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        designPOP.setPopDismissListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only the scroll-to-top image is bound here, so this case is the only one handled.
     */
    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());

        // Pull-to-refresh is refused while the list is empty, where the empty view offers its own
        // retry. Otherwise ViewUtil.booleanRefresh decides.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (rsBeanList.size() <= 0)
                    return false;
                else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        // Load-more goes through updateData(false), which moves to the next page.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        originalPavilionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes rsBeanList, the same list the adapter draws, and the shop
                // id is passed on as a string.
                PrivateShopListBean.RsBean rsBean = rsBeanList.get(position);
                PavilionInfoActivity.newInstance(context, rsBean.getShopId() + "", rsBean.isHasPermission());
            }
        });
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int index) {
                // index is the tapped tab, in the order of the labels given to fillData.
                switch (index) {
                    case 0:
                        if (popAreaView != null)
                            popAreaView.showAsDropDown(mFilterView);
                        break;
                    case 1:
                        // designPOP is null when no categories were loaded, and then this tab does
                        // nothing. The popup height is half the default display height, for
                        // example 960 on a 1920-pixel-high screen.
                        if (designPOP != null) {
                            //动态的调整GridView高度:屏幕高度的一半
                            designPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                            designPOP.showPopBotton(mFilterView);
                        }

                        break;
                    case 2:
                        if (sortPOP != null)
                            sortPOP.showAsDropDown(mFilterView);
                        break;
                    case 3:
                        if (typePOP != null)
                            typePOP.showAsDropDown(mFilterView);
                        break;
                }
            }
        });
        popAreaView.setCallback(new PopAreaView.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                if (mFilterView != null)
                    mFilterView.onDismiss(true);
            }

            @Override
            public void onItem(String provinceName, String name, String code) {
                mFilterView.setFilterText(0, name);
                mFilterView.setTextViewType(0, true);

                // Choosing an area sets both the code and the name, then reloads from the first
                // page.
                placeCode = code;
                areaName = name;
                pageIndex = 1;
                updateData(true);
            }
        });
        // The adapter exists only when initDesignClassify found categories, hence the guard.
        if (designerType_adapter != null){
            designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(TextView textView, int position) {
                    // Clears the previous highlight before the new cell is marked, and
                    // setTempPosition gives the adapter the chosen position.
                    if (tempTv != null) {
                        // 重置背景--和文字颜色
                        tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        tempTv.setTextColor(Color.parseColor("#333333"));
                    }
                    designerType_adapter.setTempPosition(position);
                    textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                    textView.setTextColor(Color.parseColor("#00B062"));
                    //设置完成一次之后 需要将设置完成的控件给出去
                    tempTv = textView;
                    String text = texts.get(position);

                    // "全部" puts back the default tab title and marks the tab inactive; any other
                    // pick shows its title as active.
                    if (text.equals("全部")) {
                        mFilterView.setFilterText(1, "设计分类");
                        mFilterView.setTextViewType(1, false);
                    } else {
                        mFilterView.setFilterText(1, text);
                        mFilterView.setTextViewType(1, true);
                    }
                    designPOP.Dismiss();
                    //根据点击的设计分类名字获取分类ID
                    for (BasicInfo_Bean.RsBean.DesignTypeBean designTypesBean : designType) {
                        // Matching is by title, so the first entry with an equal title sets
                        // cateId. If nothing matches, cateId keeps its previous value.
                        if (text.equals(designTypesBean.getTitle())) {
                            cateId = designTypesBean.getID() + "";
                            break;
                        }
                    }
                    pageIndex = 1;
                    updateData(true);
                }
            });
        }
        sortPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            // The popup position is used as the sort id; it lines up with the ids 0 to 3 in
            // mSortData. Position 0 is the default, so the tab is shown inactive.
            @Override
            public void setResult(int position, String resutl) {
                mFilterView.setFilterText(2, resutl);
                if (position == 0) {
                    mFilterView.setTextViewType(2, false);
                } else {
                    mFilterView.setTextViewType(2, true);
                }

                sortId = position;
                pageIndex = 1;
                updateData(true);
            }
        });
        typePOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            @Override
            public void setResult(int position, String resutl) {
                mFilterView.setFilterText(3, resutl);
                if (position == 0) {
                    mFilterView.setTextViewType(3, false);
                } else {
                    mFilterView.setTextViewType(3, true);
                }

                // typeId 1 also selects the special empty message when a refresh returns no rows.
                typeId = position;
                pageIndex = 1;
                updateData(true);
            }
        });
    }

    /**
     * 设计分类弹窗关闭时的回调
     */
    @Override
    public void DismissListener(DesignerSearchPopUp p) {
        // Resets the filter bar once the design popup closes, as the other popups' onDismiss
        // callbacks do.
        mFilterView.onDismiss(true);
    }

    /**
     * 设置排序内容数据
     */
    private void initSortData() {
        // List order matters: a chosen position becomes sortId, which the server reads as 0 to 3.
        BottomItemBean item1 = new BottomItemBean(0, "综合排序");
        BottomItemBean item2 = new BottomItemBean(1, "成交最多");
        BottomItemBean item3 = new BottomItemBean(2, "作品最多");
        BottomItemBean item4 = new BottomItemBean(3, "最近更新");
        mSortData.add(item1);
        mSortData.add(item2);
        mSortData.add(item3);
        mSortData.add(item4);
    }

    /**
     * 当前类型数据
     */
    private void initTypeData() {
        // Positions 0 to 2 become typeId as they stand.
        BottomItemBean item1 = new BottomItemBean(0, "全部");
        BottomItemBean item2 = new BottomItemBean(1, "可访问的");
        BottomItemBean item3 = new BottomItemBean(2, "实样馆");
        mTypeData.add(item1);
        mTypeData.add(item2);
        mTypeData.add(item3);
    }

    /**
     * 获取私馆列表数据
     *
     * @param isRefresh 是否刷新
     * @param AID       用户ID
     * @param placeCode 地点Code
     * @param areaName  地点名称
     * @param cateId    设计子类ID
     * @param sortId    排序ID  0-综合排序，1-成交最多，2-作品最多，3-最近更新
     * @param typeId    类型ID  0-全部，1-可访问的 2-实样馆
     * @param title     标题
     */
    private void getPrivateShopList(
            final boolean isRefresh, String AID, String placeCode,
            String areaName, String cateId, int sortId, int typeId, String title) {
        // Example: after a refresh pageIndex is 1, a load-more sends 2, and a failed load-more
        // sets it back to 1.
        if (isRefresh)
            pageIndex = 1;
        else
            pageIndex++;

        UserRequest.GetPrivateShopList(context, AID, placeCode, areaName, cateId, sortId, typeId, title,
                pageIndex, pageSize, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        // A null ptrLayout means the view was unbound while the request was
                        // running, so no view is touched.
                        if (ptrLayout == null)
                            return;
                        stopLoadData();
                        mLoadHelpView.dismiss();

                        PrivateShopListBean bean = new Gson().fromJson(data, PrivateShopListBean.class);
                        List<PrivateShopListBean.RsBean> rs = bean.getRs();
                        // An empty first page shows the apply message when typeId is 1, or the
                        // retry view otherwise. An empty later page shows the end footer instead.
                        if (rs == null || rs.size() == 0) {
                            if (isRefresh) {
                                if (OriginalPavilionListFragment.this.typeId == 1) {
                                    setEmptyHasMsg();
                                } else {
                                    setEmpty();
                                }
                            } else {
                                setLoadMoreIsLastPage();
                            }
                            return;
                        }

                        // A refresh replaces the rows and a load-more appends them. setLoading
                        // re-arms the footer in both cases, before the end-of-list check below.
                        if (isRefresh) {
                            setItems(rs);
                            setLoading();
                        } else {
                            setLoading();
                            setMoreItems(rs);
                        }

                        // A full page of 20 rows keeps load-more open. A short page, for example 7
                        // rows, marks the end. When the last page holds exactly 20 rows, the next
                        // load-more gets an empty page, which ends the list.
                        if (rs.size() >= pageSize) {
                            return;
                        }

                        setLoadMoreIsLastPage();
                    }

                    @Override
                    public void dataError(String data) {
                        stopLoadData();
                        // Only load-more rolls back the page it moved forward, and it never goes
                        // below 1. A failed refresh then shows the retry empty view.
                        if (!isRefresh)
                            if (pageIndex > 1)
                                pageIndex--;
                        if (isRefresh)
                            setEmpty();
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        // A response flagged 0 is handled the same way as dataError.
                        stopLoadData();
                        if (!isRefresh)
                            if (pageIndex > 1)
                                pageIndex--;
                        if (isRefresh)
                            setEmpty();
                    }
                });
    }

    private void setItems(List<PrivateShopListBean.RsBean> rs) {
        // Clearing and refilling keeps the same list object that the adapter holds.
        rsBeanList.clear();
        rsBeanList.addAll(rs);
        originalPavilionListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void setMoreItems(List<PrivateShopListBean.RsBean> rs) {
        rsBeanList.addAll(rs);
        originalPavilionListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
    }

    private void setEmpty() {
        // The retry view shows loading and then starts a fresh first-page request.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    private void setEmptyHasMsg() {
        // This message view has no click action, so it cannot trigger a retry.
        mLoadHelpView.showEmpty("您还没有可访问的私馆，快去申请吧", null);
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData() {
        // Ends the pull-to-refresh animation; the null check covers responses that arrive after
        // unbind.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; network callbacks that arrive later find ptrLayout null and
        // return early.
        ButterKnife.unbind(this);
    }
}
