/*
 * Shows a paged, filterable list of theme elements. initView builds three filter popups from
 * cached basic-info JSON, sets up pull-to-refresh and the list, and then asks for page one.
 * initListerner wires up refresh, load-more, item clicks, the filter grids and the header
 * FilterView, and it depends on the adapters that initView created. Every fetch goes through
 * updateData, which sends the current cateId, trendId and periodId to getThemeElementList; -2 is
 * the id given to each "全部" entry. That method moves pageIndex and, when the reply arrives,
 * replaces or appends rows in rsBeanList, the list the adapter displays.
 */
package com.fenronia.sjt.module.theme.list;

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
import com.fenronia.sjt.bean.ThemeElementListBean;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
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

public class ThemeElementListActivity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {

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

    /**
     * Built in initView on rsBeanList itself, so changing that list and then calling
     * notifyDataSetChanged is how rows change.
     */
    private ThemeElementAdapter themeElementAdapter;

    /**
     * -2 matches the id given to each "全部" entry, so the first request asks for every industry,
     * trend type and market cycle.
     */
    private int cateId = -2;
    private int trendId = -2;
    private int periodId = -2;
    /**
     * Page of the last request. getThemeElementList moves it forward or resets it, and the error
     * callbacks step it back.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size and also used as the last-page test: a reply shorter than this ends
     * load-more.
     */
    private int pageSize = 15;

    /**
     * Shared with the adapter. Positions in item clicks index into it directly.
     */
    private List<ThemeElementListBean.RsBean> rsBeanList = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_theme_element_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("主题元素");

        // Used only to size the industry popup from the display height when column 0 is tapped.
        wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // The label order fixes the column indexes: 0 industry, 1 trend type, 2 market cycle.
        // These indexes are the ones used by setFilterText, setTextViewType and the onItem switch.
        mFilterView.fillData(new String[]{"目标行业", "趋势类型", "市场周期"});
        initAimBusiness();
        initTrendType();
        initPeriodType();

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
                DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        themeElementAdapter = new ThemeElementAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(themeElementAdapter);
        // The loading view wraps ptrLayout. It stays until a successful reply calls dismiss, or
        // until setEmpty replaces it with the empty state.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");
        // First request: refresh mode sets pageIndex to 1.
        updateData(true);
    }

    /**
     * Reads the user id and the three filter ids at call time, so a filter change takes effect on
     * the next fetch.
     */
    private void updateData(boolean refresh) {
        getThemeElementList(refresh, UserInfoManager.getInstance(context).getUserId(), periodId, trendId, cateId);
    }

    @Override
    protected void initData() {

    }

    /**
     * Uses themeElementAdapter, trendType_adapter and periodType_adapter, so initView must have
     * run first. designerType_adapter stays null when no industry list is cached, which is why its
     * listener is guarded.
     */
    @Override
    protected void initListerner() {
        //监听滚动事件
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while no rows are loaded. In that state the empty
                // view's own click in setEmpty reloads instead.
                if (rsBeanList.size() <= 0) {
                    return false;
                }
                // Otherwise ViewUtil.booleanRefresh decides, given the recycler view.
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        //上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Refresh mode false makes getThemeElementList advance pageIndex before the
                // request.
                updateData(false);
            }
        });

        //整个item的点击监听
        themeElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Safe to index rsBeanList by adapter position because the adapter renders that
                // same list.
                int id = rsBeanList.get(position).getId();
                ThemeElementDetailActivity.newInstance(ThemeElementListActivity.this, id);
            }
        });
        //行业筛选
        if (designerType_adapter != null) {
            designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(TextView tv, int position) {
                    // tempTv remembers the cell that was highlighted before, so resetting it
                    // leaves only the new cell marked as selected.
                    if (tempTv != null) {
                        tempTv.setBackgroundResource(R.drawable.gv_bg_normal);//恢复原状态
                        tempTv.setTextColor(Color.parseColor("#333333"));
                    }

                    designerType_adapter.setTempPosition(position);//数值替换
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);//选中状态
                    tv.setTextColor(Color.parseColor("#00B062"));
                    tempTv = tv;

                    //获取文字
                    String text = texts.get(position);
                    // Choosing "全部" puts the column's own label back and turns its highlighted
                    // state off.
                    if (text.equals("全部")) {
                        mFilterView.setFilterText(0, "行业分类");
                        mFilterView.setTextViewType(0, false);
                    } else {
                        mFilterView.setFilterText(0, text);
                        mFilterView.setTextViewType(0, true);
                    }
                    designPOP.Dismiss();
                    viewHood.setVisibility(View.GONE);

                    // Maps the title back to an id. Choosing "全部" finds the prepended entry with
                    // id -2, so cateId returns to -2. If no title matches, cateId keeps its
                    // previous value.
                    for (BasicInfo_Bean.RsBean.IndustryBean bean : designType) {
                        if (text.equals(bean.getTitle())) {
                            cateId = bean.getId();
                            break;
                        }
                    }
                    // The new filter starts again from the first page.
                    pageIndex = 1;
                    updateData(true);
                }
            });
        }

        //趋势类型
        trendType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                if (trendTempTv != null) {
                    trendTempTv.setBackgroundResource(R.drawable.gv_bg_normal);//恢复原状态
                    trendTempTv.setTextColor(Color.parseColor("#333333"));
                }

                trendType_adapter.setTempPosition(position);//数值替换
                tv.setBackgroundResource(R.drawable.gv_bg_pressed);//选中状态
                tv.setTextColor(Color.parseColor("#00B062"));
                trendTempTv = tv;

                //获取文字
                String text = trendTextList.get(position);
                if (text.equals("全部")) {
                    mFilterView.setFilterText(1, "趋势类型");
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setFilterText(1, text);
                    mFilterView.setTextViewType(1, true);
                }
                trendPOP.Dismiss();
                viewHood.setVisibility(View.GONE);

                // "全部" resolves to id -2, which clears the trend filter.
                for (BasicInfo_Bean.RsBean.TrendTypeBean bean : trendData) {
                    if (text.equals(bean.getTitle())) {
                        trendId = bean.getId();
                        break;
                    }
                }
                pageIndex = 1;
                updateData(true);
            }
        });

        //市场周期
        periodType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                if (periodTempTv != null) {
                    periodTempTv.setBackgroundResource(R.drawable.gv_bg_normal);//恢复原状态
                    periodTempTv.setTextColor(Color.parseColor("#333333"));
                }

                periodType_adapter.setTempPosition(position);//数值替换
                tv.setBackgroundResource(R.drawable.gv_bg_pressed);//选中状态
                tv.setTextColor(Color.parseColor("#00B062"));
                periodTempTv = tv;

                //获取文字
                String text = periodTextList.get(position);
                if (text.equals("全部")) {
                    mFilterView.setFilterText(2, "市场周期");
                    mFilterView.setTextViewType(2, false);
                } else {
                    mFilterView.setFilterText(2, text);
                    mFilterView.setTextViewType(2, true);
                }
                periodPOP.Dismiss();
                viewHood.setVisibility(View.GONE);

                // "全部" resolves to id -2, which clears the period filter.
                for (BasicInfo_Bean.RsBean.MarketCycleBean bean : periodData) {
                    if (text.equals(bean.getTitle())) {
                        periodId = bean.getId();
                        break;
                    }
                }
                pageIndex = 1;
                updateData(true);
            }
        });

        //顶部filterView点击弹出筛选布局
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                // position is the FilterView column index, in the order given to fillData.
                switch (position) {
                    case 0://目标行业
                        // designPOP is null when no industry list was cached, so tapping this
                        // column then does nothing.
                        if (designPOP != null) {
                            // The industry popup is a third of the display height; for example, a
                            // 1920 px display gives 640 px. The other two popups fill the height.
                            designPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 3);
                            designPOP.showPopBotton(mFilterView);
                            // The overlay shows while a popup is open. Picking an item or the
                            // popup's dismiss listener hides it again.
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1://趋势类型
                        if (trendPOP != null) {
                            trendPOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            trendPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://市场周期
                        if (periodPOP != null) {
                            periodPOP.setPopupHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            periodPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.ll_search, R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, SearchIndexActivity.class)
                        .putExtra("default", 8));//默认搜索主题元素
                break;
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * The page number moves before the request. A refresh resets it to 1, and a load-more from
     * page 2 asks for page 3. The filter ids come in as parameters, while the page comes from the
     * pageIndex field.
     */
    private void getThemeElementList(final boolean isRefresh, String userId, int periodId, int trendId, int cateId) {
        //接口：主题元素列表
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        UserRequest.GetActivityList(this, userId, periodId, trendId, cateId, "", pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Each callback ends the pull-to-refresh animation, whatever the outcome.
                stopLoadData();
                mLoadHelpView.dismiss();

                ThemeElementListBean themeElementListBean = new Gson().fromJson(result, ThemeElementListBean.class);
                List<ThemeElementListBean.RsBean> beanList = themeElementListBean.getRs();
                // A null or empty list is handled as "no data" in the else branch below.
                if (null != beanList && beanList.size() != 0) {
                    if (isRefresh) {
                        // A refresh replaces all rows, and a load-more appends to them.
                        setItems(beanList);
                        setLoading();

                    } else {
                        setLoading();
                        addItems(beanList);
                    }

                    if (beanList.size() < pageSize) {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty first page shows the empty state with a retry. An empty later page
                    // only marks the footer as ended.
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                stopLoadData();
                // A failed first page shows the empty state. A failed later page steps pageIndex
                // back: if page 3 fails, pageIndex returns to 2 and the next load-more asks for
                // page 3 again.
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });

    }

    /**
     * Clears and refills the same list instance rather than assigning a new one, because the
     * adapter keeps a reference to it.
     */
    private void setItems(List<ThemeElementListBean.RsBean> data) {
        rsBeanList.clear();
        rsBeanList.addAll(data);
        themeElementAdapter.notifyDataSetChanged();
    }

    private void addItems(List<ThemeElementListBean.RsBean> data) {
        rsBeanList.addAll(data);
        themeElementAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        // Shows the end-of-data text in the list footer.
        mRecyclerView.setEnd("没有更多数据了");
    }

    private void setEmpty() {
        // Tapping the empty view shows loading again and refetches from page one.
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

    /**
     * 停止加载数据的动画
     */
    public void stopLoadData() {
        // Ends the pull-to-refresh header animation.
        ptrLayout.refreshComplete();
    }


    /*--------------------------------------------行业分类---------------------------------------------*/
    List<BasicInfo_Bean.RsBean.IndustryBean> designType;
    DesignerType_Adapter designerType_adapter;
    GridView gv;
    ArrayList<String> texts;
    private DesignerSearchPopUp designPOP;
    private WindowManager wm;
    TextView tempTv;


    @Override
    public void DismissListener(DesignerSearchPopUp designerSearchPopUp) {
        viewHood.setVisibility(View.GONE);
        mFilterView.onDismiss(true);
    }

    /**
     * Builds the industry grid and popup from the cached basic-info JSON. If that JSON has no
     * industry list, designType, designerType_adapter and designPOP stay null, and column 0 of the
     * filter does nothing.
     */
    private void initAimBusiness() {
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        // Three columns, with 10 dp side and bottom padding and 10 dp column gaps.
        gv.setNumColumns(3);                                  //列数
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));//外边框
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));                       //gridview的列间隙
        gv.setVerticalScrollBarEnabled(false);

        //设置数据
        texts = new ArrayList<>();
        BasicInfo_Bean common = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (!(common == null
                || common.getRs() == null
                || common.getRs().getIndustrylist() == null
                || common.getRs().getIndustrylist().size() <= 0)) {
            List<BasicInfo_Bean.RsBean.IndustryBean> industrylist = common.getRs().getIndustrylist();
            if (industrylist == null || industrylist.size() == 0) {
                return;
            }
            designType = industrylist;
            // Puts a "全部" entry with id -2 first, so grid position 0 always means all industries.
            // It is inserted into the parsed list itself, which designType now refers to.
            BasicInfo_Bean.RsBean.IndustryBean chooseAll = new BasicInfo_Bean.RsBean.IndustryBean();
            chooseAll.setId(-2);
            chooseAll.setTitle("全部");
            designType.add(0, chooseAll);
            for (BasicInfo_Bean.RsBean.IndustryBean bean : designType) {
                texts.add(bean.getTitle());
            }

            //设置adapter
            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);

            //POP
            designPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //关闭时候的监听
            designPOP.setPopDismissListener(this);
        }
    }


    /*--------------------------------------------趋势类型---------------------------------------------*/
    List<BasicInfo_Bean.RsBean.TrendTypeBean> trendData;
    DesignerType_Adapter trendType_adapter;
    GridView trendGv;
    ArrayList<String> trendTextList;
    private DesignerSearchPopUp trendPOP;
    TextView trendTempTv;

    private void initTrendType() {
        // getTrendTypeList always returns at least the "全部" entry, so this popup and
        // trendType_adapter are always created, unlike the industry ones.
        trendData = getTrendTypeList();

        trendGv = new GridView(context);
        trendGv.setBackgroundColor(Color.parseColor("#ffffff"));
        trendGv.setNumColumns(3);                                  //列数
        trendGv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));//外边框
        trendGv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));                       //gridview的列间隙
        trendGv.setVerticalScrollBarEnabled(false);

        //设置数据
        trendTextList = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.TrendTypeBean bean : trendData) {
            trendTextList.add(bean.getTitle());
        }

        //设置adapter
        trendType_adapter = new DesignerType_Adapter(context, trendTextList);
        trendGv.setAdapter(trendType_adapter);

        //POP
        trendPOP = new DesignerSearchPopUp(trendGv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //关闭时候的监听
        trendPOP.setPopDismissListener(this);
    }

    private List<BasicInfo_Bean.RsBean.TrendTypeBean> getTrendTypeList() {
        // Parses the cached JSON again on each call and copies the trend types into a new list. A
        // missing list leaves only the prepended "全部" entry with id -2.
        List<BasicInfo_Bean.RsBean.TrendTypeBean> trendList = new ArrayList<>();

        BasicInfo_Bean common = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (common != null && common.getRs() != null && common.getRs().getTrendTypeList() != null) {
            trendList.addAll(common.getRs().getTrendTypeList());
        }
        BasicInfo_Bean.RsBean.TrendTypeBean chooseAll = new BasicInfo_Bean.RsBean.TrendTypeBean();
        chooseAll.setTitle("全部");
        chooseAll.setId(-2);
        trendList.add(0, chooseAll);

        return trendList;
    }

    private List<BottomItemBean> initTrendData() {
        List<BottomItemBean> itemList = new ArrayList<>();
        itemList.add(new BottomItemBean(-2, "全部"));
        itemList.add(new BottomItemBean(0, "大众趋势"));
        itemList.add(new BottomItemBean(1, "经典趋势"));
        itemList.add(new BottomItemBean(2, "高潜趋势"));
        itemList.add(new BottomItemBean(3, "概念趋势"));
        return itemList;
    }


    /*--------------------------------------------市场周期---------------------------------------------*/
    List<BasicInfo_Bean.RsBean.MarketCycleBean> periodData;
    DesignerType_Adapter periodType_adapter;
    GridView periodGv;
    ArrayList<String> periodTextList;
    private DesignerSearchPopUp periodPOP;
    TextView periodTempTv;

    private void initPeriodType() {
        // Like the trend grid, this always builds its popup, because getMarketCycleList returns at
        // least one entry.
        periodData = getMarketCycleList();

        periodGv = new GridView(context);
        periodGv.setBackgroundColor(Color.parseColor("#ffffff"));
        periodGv.setNumColumns(3);                                  //列数
        periodGv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));//外边框
        periodGv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));                       //gridview的列间隙
        periodGv.setVerticalScrollBarEnabled(false);

        //设置数据
        periodTextList = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.MarketCycleBean bean : periodData) {
            periodTextList.add(bean.getTitle());
        }

        //设置adapter
        periodType_adapter = new DesignerType_Adapter(context, periodTextList);
        periodGv.setAdapter(periodType_adapter);

        //POP
        periodPOP = new DesignerSearchPopUp(periodGv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //关闭时候的监听
        periodPOP.setPopDismissListener(this);
    }

    private List<BasicInfo_Bean.RsBean.MarketCycleBean> getMarketCycleList() {
        // Copies the market cycles from the cached JSON into a new list and puts "全部" with id -2
        // first. A missing list gives a single entry.
        List<BasicInfo_Bean.RsBean.MarketCycleBean> tempList = new ArrayList<>();

        BasicInfo_Bean common = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (common != null && common.getRs() != null && common.getRs().getMarketCycleList() != null) {
            tempList.addAll(common.getRs().getMarketCycleList());
        }
        BasicInfo_Bean.RsBean.MarketCycleBean chooseAll = new BasicInfo_Bean.RsBean.MarketCycleBean();
        chooseAll.setTitle("全部");
        chooseAll.setId(-2);
        tempList.add(0, chooseAll);

        return tempList;
    }

    private List<BottomItemBean> initPeriodData() {
        List<BottomItemBean> itemList = new ArrayList<>();
        itemList.add(new BottomItemBean(-2, "全部"));
        itemList.add(new BottomItemBean(0, "萌芽期"));
        itemList.add(new BottomItemBean(1, "上升期"));
        itemList.add(new BottomItemBean(2, "热卖期"));
        itemList.add(new BottomItemBean(3, "稳定期"));
        itemList.add(new BottomItemBean(4, "衰退期"));
        itemList.add(new BottomItemBean(5, "消亡期"));
        return itemList;
    }

    /**
     * 滚动监听
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView gives the recycler view a LinearLayoutManager.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            //最后可见的位置
            int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
            // Acts only when scrolling stops, so the button does not flicker during a fling.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The button shows once position 15 or later is the last visible row, that is,
                    // the 16th row or beyond. Going back above it hides the button again.
                    if (lastVisibleItemPosition >= 15) {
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
}
