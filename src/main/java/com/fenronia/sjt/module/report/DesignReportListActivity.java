/*
 * Shows a paged, pull-to-refreshable list of design reports, filtered by online status, type,
 * exhibition area and date. initView builds the four filter pop-ups, restoring the last online and
 * type choices saved through SpUtil, then sets up the list and starts the first load.
 * initListerner dereferences those pop-ups and the area adapter, so it needs them to exist
 * already. Each filter change stores an id in onlineId, typeId, areaId or dateId and reloads page
 * one through getDesignReportList, which sends all four ids with pageIndex and pageSize. Each
 * response either replaces or extends rsBeanList. A short page puts the list into its last-page
 * state, with a footer inviting the user to submit a report request.
 */
package com.fenronia.sjt.module.report;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenronia.sjt.bean.DesignReportListBean;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.CommonItemPopUp;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.SizeUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.ViewUtil;
import com.fenronia.sjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.sjt.widget.view.FilterView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计报告列表页面
 */

public class DesignReportListActivity extends BaseActivity implements DesignerSearchPopUp.MyOnDismissListener {
    /**
     * These views are filled in by the view binder and set back to null by its unbind, which is
     * why the scroll listener null-checks ivScrollTop.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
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

    private DesignReportAdapter designReportAdapter;
    /**
     * Rows shown by designReportAdapter, which is built with this list. setItems and addItems
     * change the list in place and then notify the adapter. Item clicks index into it by position.
     */
    private List<DesignReportListBean.RsBean> rsBeanList = new ArrayList<>();
    /**
     * pageIndex counts from 1. A refresh resets it to 1, load-more raises it before the request,
     * and a failed later page lowers it again. pageSize also marks the end: a response with fewer
     * than 15 items ends paging.
     */
    private int pageIndex = 1, pageSize = 15;

    private List<BottomItemBean> mOnlineData = new ArrayList<>();//是否上线
    private List<BottomItemBean> mTypeData = new ArrayList<>();//类型
    private List<BottomItemBean> mDateData = new ArrayList<>();//设计日期
    private CommonItemPopUp onlinePOP, typePOP, datePOP;
    /**
     * For every criterion, 0 means no filter, matching the id-0 "全部" entry placed first in each
     * option list. The chosen ids are sent unchanged with every request.
     */
    private int onlineId = 0, typeId = 0, areaId = 0, dateId = 0; //全部=0，上线和即将上线依次增长

    //地区选择
    private DesignerSearchPopUp areaPOP;
    /**
     * The area grid keeps areaData and areaTextList in step, with "全部" at position 0 in both.
     * areaTempTv remembers the last highlighted cell so the next tap can restore its normal look.
     */
    DesignerType_Adapter areaAdapter;
    List<BasicInfo_Bean.RsBean.ExhibitionAreaBean> areaData;
    ArrayList<String> areaTextList;
    TextView areaTempTv;
    GridView areaGv;


    /**
     * Footer shown when paging ends. It is inflated on first use and reused for every later
     * last-page state.
     */
    View footView;
    @Override
    protected int getView() {
        return R.layout.activity_design_report_list;
    }

    @Override
    protected void initData() {
    }

    /**
     * The four filter initialisers run before the list and the loader are set up. Their pop-ups
     * must exist before initListerner attaches callbacks to them.
     */
    @Override
    protected void initView() {
        tvTiitleText.setText("设计报告");
        // Titles are indexed 0 to 3. The same index is used by setFilterText, setTextViewType and
        // the FilterView callback for the online, type, area and date filters.
        String[] str = {"全部", "类型", "地区", "日期"};
        mFilterView.fillData(str);

        initOnlineData();
        initTypeData();
        initAreaType();
        initDateData();
        //刷新头设置
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10f)));
        mRecyclerView.setEmpty();

        designReportAdapter = new DesignReportAdapter(context,rsBeanList);
        mRecyclerView.setAdapter(designReportAdapter);

        // Loading overlay laid over the refresh layout. It stays until the first response
        // dismisses it or swaps it for an empty or retry state.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");


        updateData(true);

    }

    /**
     * 刷新数据
     */
    private void updateData(boolean isRefresh) {

        getDesignReportList(isRefresh);
    }

    @Override
    protected void initListerner() {

        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        // Pull-to-refresh is refused while the list is empty, so an empty list reloads through a
        // filter change or the retry state's button instead. Otherwise ViewUtil.booleanRefresh
        // decides from the RecyclerView.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (rsBeanList.size() <= 0) {
                    return false;
                } else {
                    return mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
                }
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

        // Opens the detail screen with the report id taken from rsBeanList at the tapped position.
        designReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int reportId = rsBeanList.get(position).getReportId();
                DesignReportDetailsActivity.newInstance(context,reportId);
            }
        });

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {

                // Positions follow the titles given to fillData. The area pop-up is the odd one
                // out: it is stretched to full height and shows viewHood, which the area tap and
                // DismissListener hide again.
                switch (position) {
                    case 2:
                        if (areaPOP != null) {
                            areaPOP.setPopupHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                            areaPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        if (datePOP != null) {
                            datePOP.showAsDropDown(mFilterView);
                        }
                        break;
                    case 1:
                        if (typePOP != null) {
                            typePOP.showAsDropDown(mFilterView);
                        }
                        break;
                    case 0:
                        if (onlinePOP != null) {
                            onlinePOP.showAsDropDown(mFilterView);
                        }
                        break;
                }
            }
        });

        onlinePOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            // Unlike the type and date filters, the online title shows the chosen key even for id
            // 0. The key is saved under report_list_is_online_text so initOnlineData can restore
            // it when the screen is built again.
            @Override
            public void setResult(int id, String key) {
                SpUtil.setString(context, "report_list_is_online_text", key);
                mFilterView.setFilterText(0, key);
                if (id == 0) {
                    mFilterView.setTextViewType(0, false);
                } else {
                    mFilterView.setTextViewType(0, true);
                }
                onlineId = id;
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

            // The key is saved for initTypeData to restore. Id 0 puts back the plain "类型" title
            // instead of showing the key.
            @Override
            public void setResult(int id, String key) {
                SpUtil.setString(context, "report_list_type_text", key);
                if (id == 0) {
                    mFilterView.setFilterText(1, "类型");
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setFilterText(1, key);
                    mFilterView.setTextViewType(1, true);
                }
                typeId = id;
                pageIndex = 1;
                updateData(true);
            }
        });

        areaAdapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView textView, int position) {

                // Highlighting is done by hand. The previously chosen cell gets the normal
                // background and grey text back, the tapped cell gets the pressed background and
                // green text, and the adapter is told the new position.
                if (areaTempTv != null) {
                    areaTempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    areaTempTv.setTextColor(Color.parseColor("#333333"));
                }
                areaAdapter.setTempPosition(position);

                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
                areaTempTv = textView;

                String str = areaTextList.get(position);
                if (str.equals("全部")) {
                    mFilterView.setFilterText(2, "地区");
                    mFilterView.setTextViewType(2, false);
                } else {
                    mFilterView.setFilterText(2, str);
                    mFilterView.setTextViewType(2, true);
                }
                areaPOP.Dismiss();
                // After the pop-up closes, areaId is found by matching the title in areaData. If
                // no title matches, the previous areaId is kept. Choosing "全部" matches the entry
                // added by getReportAreaList and gives 0. The area choice is not saved.
                viewHood.setVisibility(View.GONE);
                //选择数据加载
                for (BasicInfo_Bean.RsBean.ExhibitionAreaBean item : areaData) {
                    if (str.equals(item.getTitle())) {
                        areaId = item.getId();
                        break;
                    }
                }
                pageIndex = 1;
                updateData(true);
            }
        });

        datePOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            // The date choice is not saved, so dateId starts at 0 whenever the screen is built.
            // The id is the entry's numeric value: for example, an entry "12" gives dateId 12.
            @Override
            public void setResult(int id, String key) {
                if (id == 0) {
                    mFilterView.setFilterText(3, "日期");
                    mFilterView.setTextViewType(3, false);
                } else {
                    mFilterView.setFilterText(3, key);
                    mFilterView.setTextViewType(3, true);
                }
                dateId = id;
                pageIndex = 1;
                updateData(true);
            }
        });

    }

    /**
     * Reached through the view binder's debounced listeners for both ids. The search screen is
     * opened with 10 in its "default" extra.
     */
    @OnClick({R.id.iv_scrollTop, R.id.imv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_search:
                startActivity(new Intent(context, SearchIndexActivity.class).putExtra("default", 10));
                break;
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;

        }
    }


    /**
     * 请求数据
     */

    private void getDesignReportList(final boolean isRefresh) {
        // The page number changes before the request is sent, so the callbacks see the page that
        // was asked for. A refresh restarts at 1 and load-more moves forward by one.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        UserRequest.GetDesignReportList(this, "", onlineId, typeId, areaId, dateId, pageIndex, pageSize,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                // Both the pull-to-refresh header and the loading overlay are cleared before the
                // body is parsed, whatever it contains.
                stopLoadData();
                mLoadHelpView.dismiss();

                Gson gson = new Gson();
                DesignReportListBean listBean = gson.fromJson(result, DesignReportListBean.class);
                List<DesignReportListBean.RsBean> reportBeanList = listBean.getRs();
                // For a non-empty page, a refresh removes the end-of-list footer and replaces the
                // items, while load-more appends them. Both put the RecyclerView back into loading
                // mode so another page can be requested.
                if (reportBeanList != null && reportBeanList.size() != 0) {
                    if (isRefresh) {
                        designReportAdapter.removeAllFooterView();
                        setItems(reportBeanList);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(reportBeanList);
                    }
                    // A page shorter than pageSize counts as the last one: 15 items keeps
                    // load-more on, 9 items ends it. A full final page is only recognised as last
                    // when the next request comes back empty.
                    boolean isLastPage = reportBeanList.size() < pageSize;
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // An empty refresh means no report matches the filters, so the no-results view
                    // is shown. An empty load-more only ends paging.
                    if (isRefresh){
                        setSearchEmpty();
                    }else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            // If page 1 fails, the retry state is shown. If a later page fails, pageIndex is
            // stepped back: a failed page 3 returns it to 2, so the next load-more asks for page 3
            // again.
            @Override
            public void dataError(String msg) {
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            // Uses the same page bookkeeping as dataError, but page 1 shows the no-results view
            // with its submit-request button instead of the retry state.
            @Override
            public void dataSucceedFlag0(String error) {
                stopLoadData();
                if (pageIndex == 1) {
                    setSearchEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void setItems(List<DesignReportListBean.RsBean> reportBeanList) {
        rsBeanList.clear();
        rsBeanList.addAll(reportBeanList);
        designReportAdapter.notifyDataSetChanged();
    }

    private void addItems(List<DesignReportListBean.RsBean> reportBeanList) {
        rsBeanList.addAll(reportBeanList);
        designReportAdapter.notifyDataSetChanged();
    }

    /**
     * Ends paging. The RecyclerView is put into its end state with empty text, and any footer is
     * removed before footView is added, so it appears once. Its click listener is set again on
     * each call, replacing the previous one. Submitting a request requires a login; otherwise the
     * user is sent to log in.
     */
    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("");
        if (footView == null) {
            footView = LayoutInflater.from(this).inflate(R.layout.report_list_no_data_foot_view,null);

        }
        designReportAdapter.removeAllFooterView();
        designReportAdapter.addFooterView(footView);
        footView.findViewById(R.id.fl_commit_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance(context).isLogin()) {
                    startNewActicty(new Intent(context, CommitReportDemandActivity.class));
                } else {
                    CommonUtil.tologin(context);
                }
            }
        });
    }

    /**
     * Full-screen no-results view offering the same login-gated route to
     * CommitReportDemandActivity as the footer.
     */
    private void setSearchEmpty() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showSearchNoDataEmpty(0, "很抱歉，没有找到符合条件的设计报告", "提交报告需求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance(context).isLogin()) {
                    startNewActicty(new Intent(context, CommitReportDemandActivity.class));
                } else {
                    CommonUtil.tologin(context);
                }
            }
        });
    }

    /**
     * Retry state used after a failed first page. Its button shows the loader again and repeats a
     * refresh from page 1.
     */
    private void setEmpty() {
        mLoadHelpView.dismiss();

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
     * Closes the pull-to-refresh header. It is called at the start of each response callback.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }

    /**
     * 返回时回复原来状态
     *
     * @param mDesignerSearchPopUp
     */
    @Override
    public void DismissListener(DesignerSearchPopUp mDesignerSearchPopUp) {
        // Called by the area pop-up when it closes. It hides viewHood and resets the filter bar,
        // since choosing nothing leaves the area tap handler unused.
        viewHood.setVisibility(View.GONE);
        mFilterView.onDismiss(true);
    }

    /**
     * When scrolling stops, the scroll-to-top button is shown if the last visible position is 15
     * or more (the 16th item, one past a full page) and hidden otherwise. Nothing changes while
     * the list is still moving.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastVisiblePosition>=15) {
                    if (ivScrollTop != null) ivScrollTop.setVisibility(View.VISIBLE);
                } else {
                    if (ivScrollTop != null) ivScrollTop.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Builds the three online options and restores the saved choice. index counts entries until
     * one whose key equals the saved text, and that count becomes the pop-up's preselected
     * position. For example, a saved "已上线" stops at index 1 with onlineId 1. With no saved text or
     * no match, index ends at 3, one past the last entry.
     */
    private void initOnlineData() {
        BottomItemBean list0 = new BottomItemBean(0, "全部");
        BottomItemBean list1 = new BottomItemBean(1, "已上线");
        BottomItemBean list2 = new BottomItemBean(2, "即将上线");

        mOnlineData.add(list0);
        mOnlineData.add(list1);
        mOnlineData.add(list2);
        int index = 0;

        for (BottomItemBean item : mOnlineData) {
            String select = SpUtil.getString(context, "report_list_is_online_text");
            if (TextUtils.isEmpty(select) || !item.getKey().equals(select)) {
                index++;
            } else {
                int id = item.getId();
                mFilterView.setFilterText(0, select);
                if (id == 0) {
                    mFilterView.setTextViewType(0, false);
                } else {
                    mFilterView.setTextViewType(0, true);
                }
                onlineId = id;
                break;
            }
        }
        onlinePOP = new CommonItemPopUp(context, mOnlineData, index);
    }

    /**
     * Same restore logic as initOnlineData, applied to four type options and keyed by
     * report_list_type_text. With no match, index ends at 4.
     */
    private void initTypeData() {
        BottomItemBean list0 = new BottomItemBean(0, "全部");
        BottomItemBean list1 = new BottomItemBean(1, "工艺家居装饰");
        BottomItemBean list2 = new BottomItemBean(2, "个人时尚消费");
        BottomItemBean list3 = new BottomItemBean(3, "文创文具玩具");
        mTypeData.add(list0);
        mTypeData.add(list1);
        mTypeData.add(list2);
        mTypeData.add(list3);
        int index = 0;


        for (BottomItemBean item : mTypeData) {
            String select = SpUtil.getString(context, "report_list_type_text");
            if (TextUtils.isEmpty(select) || !item.getKey().equals(select)) {
                index++;
            } else {
                int id = item.getId();
                if (id == 0) {
                    mFilterView.setFilterText(1, "类型");
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setFilterText(1, select);
                    mFilterView.setTextViewType(1, true);
                }
                typeId = id;
                break;
            }
        }

        typePOP = new CommonItemPopUp(context, mTypeData, index);
    }

    /**
     * Date options come from the cached basic info. Only entries that StringUtils.isNumeric
     * accepts are kept, each using its numeric value as id, and then "全部" with id 0 is put first.
     * If the cache has no dates, the pop-up holds only "全部".
     */
    private void initDateData() {
        List<String> dateList = new ArrayList<>();
        BasicInfo_Bean infoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (infoBean != null && infoBean.getRs() != null && infoBean.getRs().getExhibitionDate() != null) {
            dateList.addAll(infoBean.getRs().getExhibitionDate());
        }

        for (String str : dateList) {
            if (StringUtils.isNumeric(str)) {
                BottomItemBean dateBean = new BottomItemBean(Integer.valueOf(str), str);
                mDateData.add(dateBean);
            }
        }
        BottomItemBean list0 = new BottomItemBean(0, "全部");

        mDateData.add(0, list0);
        // No saved date is restored, so no start position is passed.
        datePOP = new CommonItemPopUp(context, mDateData);
    }

    /**
     * 地区选择
     */
    private void initAreaType() {
        // Builds a three-column grid of area titles inside a DesignerSearchPopUp, with this
        // activity as its dismiss listener. areaTextList is filled in areaData order, so a grid
        // position also indexes areaData.
        areaData = getReportAreaList();

        areaGv = new GridView(context);
        areaGv.setBackgroundColor(Color.parseColor("#ffffff"));
        areaGv.setNumColumns(3);
        areaGv.setPadding(SizeUtil.dip2px(context, 10f), 0, SizeUtil.dip2px(context, 10f), SizeUtil.dip2px(context, 10f));
        areaGv.setHorizontalSpacing(SizeUtil.dip2px(context, 10f));
        areaGv.setVerticalScrollBarEnabled(false);

        areaTextList = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.ExhibitionAreaBean item : areaData) {
            areaTextList.add(item.getTitle());
        }
        areaAdapter = new DesignerType_Adapter(context, areaTextList);
        areaGv.setAdapter(areaAdapter);

        areaPOP = new DesignerSearchPopUp(areaGv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        areaPOP.setPopDismissListener(this);
    }

    /**
     * Parses the cached basic info the same way as initDateData, then inserts a "全部" entry with id
     * 0 at position 0 so the first grid cell clears the area filter. The returned list therefore
     * always has at least that entry.
     */
    private List<BasicInfo_Bean.RsBean.ExhibitionAreaBean> getReportAreaList() {
        List<BasicInfo_Bean.RsBean.ExhibitionAreaBean> exhibitionArea = new ArrayList<>();

        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (bean != null && bean.getRs() != null && bean.getRs().getExhibitionArea() != null) {
            exhibitionArea.addAll(bean.getRs().getExhibitionArea());
        }

        BasicInfo_Bean.RsBean.ExhibitionAreaBean allBean = new BasicInfo_Bean.RsBean.ExhibitionAreaBean();
        allBean.setTitle("全部");
        allBean.setId(0);
        exhibitionArea.add(0, allBean);
        return exhibitionArea;
    }
}
