/*
 * Shows a paged, two-column staggered list of works fetched through UserRequest.getCreationList
 * with type "privateCreation". Three filter-bar tabs (visit scope, design category, sort) and a
 * right-hand drawer of tag groups loaded by getSearchItem narrow the list. Every filter change
 * writes a field (visitId, cateId, orderby or the six tag strings) and calls updateData(true),
 * which reads all of those fields and restarts at page 1; load-more calls updateData(false), which
 * appends the next page. Results go into rsBeanList, the same list object the adapter renders.
 * initListerne attaches listeners to the popups and the adapter that initView creates, so it needs
 * initView to have run first.
 */
package com.fenronia.sjt.module.pavilion.works;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.BuyWorksSelectList_Adapter;
import com.fenronia.sjt.adapter.DesignerType_Adapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.CaseIdandTypeBean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.bean.WorksSearchItem_Bean;
import com.fenronia.sjt.bean.WorksSearchItem_Bean2;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.CommonItemPopUp;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.SizeUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the design popup's dismiss listener so closing that popup resets the filter bar.
 */
public class PavilionWorksListFragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    private PavilionWorksListAdapter worksListAdapter;
    private DesignerSearchPopUp designPOP;
    private CommonItemPopUp visitPOP;
    private CommonItemPopUp sortPOP;
    private WindowManager wm;
    /**
     * Drawer tag groups in the order getSearchItem added them. filterMultiType reads group i's
     * selections under the key i as a string, so this order must match the keys the drawer adapter
     * writes.
     */
    List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen=new ArrayList<>();
    BuyWorksSelectList_Adapter buyWorksSelectListAdapter;
    // The drawer's selections, written by its adapter: group position -> option position -> "1"
    HashMap<String, HashMap<String, String>> selectTags;
    @Bind(R.id.lv_select)
    ListView lvSelect;

    DesignerType_Adapter designerType_adapter;

    private List<BottomItemBean> mVisitData = new ArrayList<>();
    private List<BottomItemBean> mSortData = new ArrayList<>();

    /**
     * 1-based page of the last request. A refresh sets it to 1; a load-more increments it before
     * sending and decrements it again on failure.
     */
    private int pageIndex = 1;
    /**
     * Also marks the last page (a reply shorter than this) and lets goToWorksDetails split list
     * positions into pages.
     */
    private int pageSize = 20;
    /**
     * Position picked in the visit popup (0, 1 or 2), sent to the server unchanged. When a refresh
     * comes back empty, 1 shows a message without a retry.
     */
    private int visitId = 0;
    /**
     * Id of the chosen design category as a string. "0" means all, matching the id given to the
     * inserted "全部" entry.
     */
    private String cateId = "0";
    /**
     * One of the three sort codes set by the sort popup: position 0 gives "zhpx", 1 gives "rqzg",
     * 2 gives "zxzp".
     */
    private String orderby = "zhpx";
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.ll_menu_left)
    LinearLayout llMenuLeft;


    /**
     * The six drawer tag filters, where "0" means unfiltered. filterMultiType rebuilds them, the
     * reset button zeroes them, and every request sends them.
     */
    String ztys = "0",gnx = "0",cpcz = "0",sjfg = "0",sysc = "0",jgfw = "0";
    String keywords = ""; //搜索
    /**
     * Category cell highlighted last, so its style can be restored when another cell is tapped.
     */
    TextView tempTv;
    /**
     * Grid titles, index-aligned with sjfls because both are built after "全部" is inserted at
     * position 0.
     */
    ArrayList<String> texts;
    List<BasicInfo_Bean.RsBean.SjflsBean> sjfls;
    GridView gv;

    /**
     * Shared by reference with worksListAdapter, so it is only ever cleared and refilled in place,
     * never reassigned.
     */
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_pavilion_works_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Registration pairs with the unregister in onDestroyView; events arrive in
        // onEventMainThread.
        EventBus.getDefault().register(this);
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Tab order 0, 1, 2 is the index used by the onItem switch and by the setFilterText and
        // setTextViewType calls.
        mFilterView.fillData(new String[]{"全部作品", "设计分类", "综合排序"});

        initVisitData();
        // The popup is built after its item list is filled.
        visitPOP = new CommonItemPopUp(context, mVisitData);
        //设计类型弹窗
        initDesignClassify();
        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);


        // Loads the drawer tag groups asynchronously. lvSelect gets an adapter, and selectTags a
        // map, only when this succeeds.
        getSearchItem("private", keywords, cateId, false);

        // Loading and empty states are drawn over ptrLayout. The first successful page dismisses
        // them.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is both the header view and a UI handler, so it animates with the pull.
        ptrLayout.addPtrUIHandler(header);
        // Two spans, matching the two-slot array that MyRecyclerViewScrollListener reads after
        // casting to StaggeredGridLayoutManager.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setEmpty();
        worksListAdapter = new PavilionWorksListAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(worksListAdapter);
        // The first page request; pageIndex becomes 1.
        updateData(true);
    }

    /**
     * Reads the user id and every filter field at call time, so callers set fields before calling.
     * true restarts at page 1 and replaces the list; false requests the next page and appends.
     */
    private void updateData(boolean isRefresh) {
        String uid = UserInfoManager.getInstance(context).getUserId();
        getPrivateCreationList(isRefresh,uid,"privateCreation", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, visitId);
    }


    private void initVisitData() {
        // Item positions become visitId.
        BottomItemBean item1 = new BottomItemBean(0, "全部作品");
        BottomItemBean item2 = new BottomItemBean(1, "可访问的");
        BottomItemBean item3 = new BottomItemBean(2, "实样作品");
        mVisitData.add(item1);
        mVisitData.add(item2);
        mVisitData.add(item3);
    }


    /**
     * 设计分类弹出框
     */
    private void initDesignClassify() {
        // Builds the category grid from cached basic-info JSON. designerType_adapter and designPOP
        // are created only when that info has at least one category. Otherwise both stay null, tab
        // 1 shows nothing, and initListerne registers no grid listener.
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);
        texts = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context),BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getSjfls() != null && basicInfo_bean.getRs().getSjfls().size() > 0){
            List<BasicInfo_Bean.RsBean.SjflsBean> sjflsBeans = basicInfo_bean.getRs().getSjfls();
            if (sjflsBeans != null && sjflsBeans.size() != 0){
                sjfls = sjflsBeans;
                BasicInfo_Bean.RsBean.SjflsBean sjflsBean = new BasicInfo_Bean.RsBean.SjflsBean();
                sjflsBean.setId(0);
                sjflsBean.setTitle("全部");
                // Inserts the "全部" entry with id 0 at the front of the parsed list, so grid
                // position 0 maps to cateId "0".
                this.sjfls.add(0,sjflsBean);

                // The loop variable shadows the sjfls field, hence this.sjfls in the loop header.
                for (BasicInfo_Bean.RsBean.SjflsBean sjfls : this.sjfls){
                    texts.add(sjfls.getTitle());
                }
            }
            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);
            // Full width. The height is overwritten each time tab 1 opens it.
            designPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            designPOP.setPopDismissListener(this);
        }


    }

    private void initSortData() {
        // Positions map to orderby codes in the sortPOP callback.
        BottomItemBean item1 = new BottomItemBean(0, "综合排序");
        BottomItemBean item2 = new BottomItemBean(1, "人气最高");
        BottomItemBean item3 = new BottomItemBean(2, "最新作品");
        mSortData.add(item1);
        mSortData.add(item2);
        mSortData.add(item3);
    }

    @Override
    public void DismissListener(DesignerSearchPopUp designerSearchPopUp) {
        // Runs when the design popup closes and resets the filter bar the same way the other two
        // popups' onDismiss does.
        mFilterView.onDismiss(true);
    }

    @Override
    protected void initListerne() {

        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pull-to-refresh works only with items loaded and the first item fully shown.
                // With an empty list, the retry on the empty view is the only way to reload.
                if (rsBeanList.size() <= 0) {
                    return false;
                } else {
                    if (ViewUtil.booleanRefresh(mRecyclerView))//判断recycleview 第一个Item是不是完全显示了
                        return true;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page; getPrivateCreationList increments pageIndex before
                // sending.
                updateData(false);
            }
        });
        worksListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Child accounts get a toast and never reach the detail screen.
                if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限查看私馆作品");
                    return;
                }
                goToWorksDetails(position);
            }
        });

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                // position is the tab index in the order given to fillData.
                switch (position) {
                    case 0:
                        if (visitPOP != null) {
                            visitPOP.showAsDropDown(mFilterView);
                        }
                        break;

                    case 1:
                        if (designPOP != null) {
                            // Recomputed on every open: for example, a 1920 px default display
                            // gives a 960 px popup.
                            int windowHeight = wm.getDefaultDisplay().getHeight();
                            designPOP.setPopupHeight(windowHeight / 2);
                            designPOP.showPopBotton(mFilterView);
                        }
                        break;

                    case 2:
                        if (sortPOP != null) {
                            sortPOP.showAsDropDown(mFilterView);
                        }
                        break;
                }
            }
        });

        visitPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void setResult(int itemPosition, String str) {
                mFilterView.setFilterText(0, str);
                // Position 0, "全部作品", draws the tab unselected; any other position draws it
                // highlighted.
                if (itemPosition == 0) {
                    mFilterView.setTextViewType(0, false);
                } else {
                    mFilterView.setTextViewType(0, true);
                }
                visitId = itemPosition;
                pageIndex = 1;
                updateData(true);
            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            @Override
            public void onShow() {

            }
        });

        // Skipped when initDesignClassify found no categories; designPOP is then null as well.
        if (designerType_adapter != null){
            designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(TextView textView, int currentPosition) {
                    // Restores the previous cell's normal look before highlighting the tapped one.
                    if (tempTv != null) {
                        tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        tempTv.setTextColor(Color.parseColor("#333333"));
                    }
                    designerType_adapter.setTempPosition(currentPosition);
                    textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                    textView.setTextColor(Color.parseColor("#00B062"));
                    tempTv = textView;

                    // cateId is found by matching the tapped title against sjfls, taking the first
                    // entry with that title. "全部" yields its inserted id 0, so cateId becomes "0".
                    String textString = texts.get(currentPosition);
                    if(textString.equals("全部")) {
                        mFilterView.setFilterText(1, "设计分类");
                        mFilterView.setTextViewType(1, false);
                    } else {
                        mFilterView.setFilterText(1, textString);
                        mFilterView.setTextViewType(1, true);
                    }
                    designPOP.Dismiss();

                    for (BasicInfo_Bean.RsBean.SjflsBean sjflsBean : sjfls){
                        if (textString.equals(sjflsBean.getTitle())){
                            cateId = sjflsBean.getId()+"";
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
            public void setResult(int itemPosition, String str) {
                mFilterView.setFilterText(2, str);
                if (itemPosition == 0) {
                    mFilterView.setTextViewType(2, false);
                } else {
                    mFilterView.setTextViewType(2, true);
                }
                if (itemPosition == 0) {
                    orderby = "zhpx";
                } else if (itemPosition == 1) {
                    orderby = "rqzg";
                } else if (itemPosition == 2) {
                    orderby = "zxzp";
                }
                pageIndex = 1;
                updateData(true);
            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            @Override
            public void onShow() {

            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * When scrolling stops, reads the first visible position of each of the two spans and shows
     * the scroll-to-top button once the second span's is 15 or more. For example, {14, 15} shows
     * it and {12, 13} hides it. The array needs one slot per span.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int[] positions = new int[2];
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            positions = manager.findFirstVisibleItemPositions(positions);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (positions[1] >= 15) {
                    // Null once the view binder has unbound the fragment.
                    if (ivScrollTop != null)
                        ivScrollTop.setVisibility(View.VISIBLE);
                } else {
                    if (ivScrollTop != null)
                        ivScrollTop.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 跳往作品详情页面
     */
    private void goToWorksDetails(int pos) {
        // Opens the detail screen with a window of loaded ids. With pageSize 20, tapping position
        // 45 gives page 3. The window runs from (3−2)·20 = 20 to min(loaded count, 60), covering
        // the previous page and the current one. On page 1 the window is 0 to min(loaded count,
        // 20).
        int currentPage = pos / pageSize + 1;
        CaseProductTypeBean typeBean = new CaseProductTypeBean();
        typeBean.type = rsBeanList.get(pos).getCaseType();
        typeBean.pageSize = pageSize;
        typeBean.keyword = keywords;
        typeBean.sjlx = cateId;
        typeBean.sysc = sysc;
        typeBean.jgfw = jgfw;
        typeBean.ztys = ztys;
        typeBean.gnx = gnx;
        typeBean.cpcz = cpcz;
        typeBean.sjfg = sjfg;
        typeBean.orderby = orderby;
        typeBean.pageIndex = currentPage;
        List<Integer> mList = new ArrayList<>();
        List<CaseIdandTypeBean> typeBeen = new ArrayList<>();

        int startPage = 0;
        int endPage = 0;
        if (currentPage == 1) {
            startPage = 0;
            // Clamps the window end to what is loaded: with 50 items, page 3 ends at 50 rather
            // than 60.
            if (rsBeanList.size() <= currentPage * pageSize) {
                endPage = rsBeanList.size();
            } else {
                endPage = currentPage * pageSize;
            }
        } else {
            startPage = (currentPage - 2) * pageSize;
            if (rsBeanList.size() <= currentPage * pageSize) {
                endPage = rsBeanList.size();
            } else {
                endPage = currentPage * pageSize;
            }
        }

        for (int i = startPage; i < endPage; i++) {
            mList.add(rsBeanList.get(i).getArtId());
            CaseIdandTypeBean caseIdandTypeBean = new CaseIdandTypeBean();
            caseIdandTypeBean.id = rsBeanList.get(i).getArtId();
            caseIdandTypeBean.caseType = rsBeanList.get(i).getCaseType();
            typeBeen.add(caseIdandTypeBean);
        }
        int indexPos = 0;
        // Finds the tapped item inside the window; position 45 with start 20 gives index 25. No
        // break, so with duplicate ids the last match wins.
        for (int i = 0; i < mList.size(); i++) {
            if (rsBeanList.get(pos).getArtId() == mList.get(i)) {
                indexPos = i;
            }
        }
        // typeBean carries the current filters, sort and the tapped item's page together with the
        // window.
        CaseProductDetActivity.newInstance(context, 0, mList, typeBeen, indexPos,typeBean);
    }


    /**
     * The view binder also wires these four ids, all through this one method.
     */
    @OnClick({R.id.iv_scrollTop, R.id.tv_reset, R.id.ll_confirm, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;

            case R.id.ll_select:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_reset:
                // Clears the filter values and hands the adapter a fresh empty map, which also
                // becomes selectTags. It neither reloads the list nor closes the drawer; confirm
                // does both.
                ztys = "0"; gnx = "0"; cpcz = "0"; sjfg = "0"; sysc = "0"; jgfw = "0";
                // The adapter is null until getSearchItem succeeds, so before then selectTags is
                // left untouched.
                if (buyWorksSelectListAdapter != null) {
                    selectTags = new HashMap<>();
                    buyWorksSelectListAdapter.setTags(selectTags);
                    buyWorksSelectListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_confirm:
                drawerLayout.closeDrawer(Gravity.END);
                // The drawer starts closing before the new filters are computed and requested.
                filterMultiType();
                break;
        }
    }

    /**
     * Rebuilds the six tag filters from the drawer's selections, rows off screen included. Each
     * filter is reset to "0" first, so a group with no selection stays unfiltered.
     */
    private void filterMultiType() {
        /**
         * sysc		:		适应市场
         jgfw		:		价格范围
         ztys		:		主题元素
         gnx		:		功能性
         cpcz		:		产品材质
         sjfg		:		设计风格
         */
        sysc = "0"; jgfw = "0"; ztys = "0"; gnx = "0";
        // With no tag groups loaded, the loop below does not run and selectTags is never read.
        cpcz = "0"; sjfg = "0";
        //根据不同的分组返回数据状态 组装不同的请求数据
        for (int i = 0; i < worksSearchItemRsBeen.size(); i++) {
            // The option marked "1" in a group's selections gives that group's id.
            HashMap<String, String> tag = selectTags.get(i + "");
            //单选的返回状态
            int returnBack = 0;
            // A group with no map entry keeps returnBack at 0 and so stays unfiltered.
            if (tag != null) {
                for (String position : tag.keySet()) {
                    // If several options are marked "1", the last one met in HashMap's unordered
                    // iteration wins.
                    if (tag.get(position).equals("1")) {
                        // Keys are option positions as strings. For example, {"2":"1"} takes the
                        // id of item 2 in that group.
                        returnBack = worksSearchItemRsBeen.get(i).getItem().get(Integer.parseInt(position)).getId();
                    }
                }
            }
            // The title picks the field, so these strings must equal the ones getSearchItem
            // assigns.
            String parentTitle = worksSearchItemRsBeen.get(i).getParentTitle();
            if(parentTitle.equals("适应市场")){
                sysc = returnBack + "";
            }else if(parentTitle.equals("价格范围")){
                jgfw = returnBack + "";
            }else if(parentTitle.equals("主题元素")){
                ztys = returnBack + "";
            }else if(parentTitle.equals("功能性")){
                gnx = returnBack + "";
            }else if(parentTitle.equals("产品材质")){
                cpcz = returnBack + "";
            }else if(parentTitle.equals("设计风格")){
                sjfg = returnBack + "";
            }
        }

        //刷新作品列表
        pageIndex = 1;
        // Applies the rebuilt filters from page 1.
        updateData(true);
    }

    /**
     * Turns the search-items reply into drawer groups. Each non-empty tag list becomes one group
     * of (id, title) items, added in a fixed order: 主题元素, 功能性, 产品材质, 设计风格, 适应市场, 价格范围. Skipped
     * lists shift later groups to lower indexes. A reply without rs returns before anything is
     * cleared.
     */
    private void getSearchItem(String type, String keywords, String cateId, boolean isAjax) {
        UserRequest.getSearchItem(context, type, keywords, cateId, isAjax, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                WorksSearchItem_Bean worksSearchItem_bean = new Gson().fromJson(result,WorksSearchItem_Bean.class);
                WorksSearchItem_Bean.RsBean rsBean = worksSearchItem_bean.getRs();
                if (rsBean == null){
                    return;
                }
                // Cleared only after rs is known to exist, so a reply without rs keeps the earlier
                // groups.
                worksSearchItemRsBeen.clear();
                if (rsBean.getTagZtys() !=null&& rsBean.getTagZtys().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("主题元素");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagZtysBean ztysBean1 : rsBean.getTagZtys()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(ztysBean1.getId());
                        itemBean.setTitle(ztysBean1.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }

                if (rsBean.getTagGnx() !=null&& rsBean.getTagGnx().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("功能性");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagGnxBean tagGnxBean : rsBean.getTagGnx()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(tagGnxBean.getId());
                        itemBean.setTitle(tagGnxBean.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }

                if (rsBean.getTagCpcz() !=null&& rsBean.getTagCpcz().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("产品材质");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagCpczBean tagCpczBean : rsBean.getTagCpcz()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(tagCpczBean.getId());
                        itemBean.setTitle(tagCpczBean.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }

                if (rsBean.getTagSjfg() !=null&& rsBean.getTagSjfg().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("设计风格");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagSjfgBean tagSjfgBean : rsBean.getTagSjfg()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(tagSjfgBean.getId());
                        itemBean.setTitle(tagSjfgBean.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }

                if (rsBean.getTagSysc() !=null&& rsBean.getTagSysc().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("适应市场");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagSyscBean tagSyscBean : rsBean.getTagSysc()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(tagSyscBean.getId());
                        itemBean.setTitle(tagSyscBean.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }

                if (rsBean.getTagJgfw() !=null&& rsBean.getTagJgfw().size() >0){
                    WorksSearchItem_Bean2.RsBean ztysBean = new WorksSearchItem_Bean2.RsBean();
                    ztysBean.setParentTitle("价格范围");
                    List<WorksSearchItem_Bean2.RsBean.ItemBean> itemBeanList = new ArrayList<>();
                    for (WorksSearchItem_Bean.RsBean.TagJgfwBean tagJgfwBean : rsBean.getTagJgfw()){
                        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = new WorksSearchItem_Bean2.RsBean.ItemBean();
                        itemBean.setId(tagJgfwBean.getId());
                        itemBean.setTitle(tagJgfwBean.getTitle());
                        itemBeanList.add(itemBean);
                    }
                    ztysBean.setItem(itemBeanList);
                    worksSearchItemRsBeen.add(ztysBean);
                }
                // Each success replaces the adapter and starts an empty selection map, dropping
                // earlier choices. The map given to the adapter is the same object filterMultiType
                // reads.
                buyWorksSelectListAdapter = new BuyWorksSelectList_Adapter(context,worksSearchItemRsBeen,null);
                selectTags = new HashMap<>();
                buyWorksSelectListAdapter.setTags(selectTags);
                lvSelect.setAdapter(buyWorksSelectListAdapter);
            }
            @Override
            public void dataSucceedFlag0(String s) {

            }

            @Override
            public void dataError(String s) {

            }
        });
    }

    /**
     * The parameters shadow the same-named fields. pageIndex changes before the request so the
     * request sends the new page number.
     */
    private void getPrivateCreationList(final boolean isRefresh,String userId, String type, String keywords, String cateId,
                                        String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, String orderby, int visitId) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.getCreationList(context,userId, type, pageIndex+"", pageSize+"", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby,visitId,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // ptrLayout is null once the view is unbound, so a late reply is dropped.
                if (ptrLayout == null)
                    return;
                stopLoadData();
                mLoadHelpView.dismiss();
                WorksList_Bean works_bean = new Gson().fromJson(result, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rsBeans = works_bean.getRs();
                if (rsBeans == null || rsBeans.size() == 0) {
                    if (isRefresh) {
                        // Reads the fragment's field, not the parameter, so the message depends on
                        // the visit choice when the reply arrives.
                        if(PavilionWorksListFragment.this.visitId == 1)
                            setEmptyHasMsg();
                        else
                            setEmpty();
                    } else {
                        // An empty load-more page shows the end footer; pageIndex stays at the
                        // page just requested.
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // setLoading resets the footer after an earlier end state, so load-more works
                    // again after a refresh.
                    if (isRefresh) {
                        setItems(rsBeans);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rsBeans);
                    }
                    // A short page is the last one: 7 rows with pageSize 20 shows the end footer
                    // at once. Exactly 20 rows needs one more, empty, load-more to reach it.
                    boolean loadComplete = rsBeans.size() >= pageSize ? false : true;
                    if (loadComplete) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // Undoes the increment so the next load-more asks for the same page again; the > 1
                // guard keeps it at least 1.
                if (!isRefresh && pageIndex > 1)
                    pageIndex--;
                // A failed refresh shows the empty view with a retry.
                if (isRefresh)
                    setEmpty();
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                if (!isRefresh && pageIndex > 1)
                    pageIndex--;
                if (isRefresh)
                    setEmpty();
            }
        });
    }

    /**
     * Mutates in place because the adapter holds this list object; a new list would leave the
     * adapter showing the old one.
     */
    private void setItems(List<WorksList_Bean.RsBean> rsBean) {
        this.rsBeanList.clear();
        this.rsBeanList.addAll(rsBean);
        worksListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<WorksList_Bean.RsBean> rsBean) {
        this.rsBeanList.addAll(rsBean);
        worksListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    private void setEmpty() {
        // The retry shows loading again and requests page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }


    /**
     * 可访问的为空提示
     */
    private void setEmptyHasMsg() {
        // Passes no click listener, unlike setEmpty, which retries on click.
        mLoadHelpView.showEmpty("您的可看私馆作品库空空如也", null);
    }

    /**
     * 设置正在加载
     */
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData() {
        // The reply can arrive after unbind has nulled ptrLayout.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    public void onEventMainThread(EventObject eventObject) {
        // Reloads page 1 after an openMemberSuccess event; every other event is ignored.
        if (eventObject.what == TagConfig.EventWhat.openMemberSuccess) {
            updateData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields while requests may still be in flight, which is why
        // their callbacks check ptrLayout.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
