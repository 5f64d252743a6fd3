/*
 * Shows a paged, pull-to-refresh list of companies that can be narrowed by area, industry and
 * factory type. initView builds the industry and factory-type grid popups from the cached
 * basic-info JSON, sets up the list and starts the first load. initListerne reads the adapter and
 * popups built there, so it depends on initView having run first. It hooks up refresh, load-more,
 * item clicks and the three filter tabs. Every filter change stores its value in areaName, cateId
 * or compTypeId and reloads through GetEnterpriseList, which moves pageIndex and then either
 * replaces the rows or appends to them.
 */
package com.fenronia.sjt.module.trade.company.list;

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
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.FindCompanyListBean;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.DesignerSearchPopUp;
import com.fenronia.sjt.pop.pop_area.PopAreaView;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.SizeUtil;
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
 * 企业列表
 */
public class FindCompanyListFragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {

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
     * Backing list shared with findCompanyAdapter. setItems and addItems change it in place so the
     * adapter sees each change, and item clicks index into it by adapter position.
     */
    private List<FindCompanyListBean.RsBean> rsBeanList = new ArrayList<>();
    private FindCompanyAdapter findCompanyAdapter;

    /**
     * Current filter values sent with every request. An empty area and 0 ids mean no filter, and
     * the "全部" entries built in the init methods carry id 0 so that picking them restores the
     * default.
     */
    private String areaName = "";
    private int cateId = 0;
    private int compTypeId = 0;

    private PopAreaView popAreaView;

    /**
     * 1-based page number. GetEnterpriseList sets it to 1 on refresh and increments it before a
     * load-more request, and the failure callbacks step it back. pageSize also decides the last
     * page: a response shorter than 15 rows ends paging.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_find_company_list;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The window manager is used later to size the industry and factory popups to a third of
        // the display height.
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The label order fixes the tab indexes 0, 1 and 2 that setFilterText, setTextViewType and
        // the tab switch in initListerne rely on.
        mFilterView.fillData(new String[]{"所在地区", "所属行业", "工厂属性"});

        popAreaView = new PopAreaView(context, false);//所在地区的弹出框

        // Both init methods leave their adapter and popup null when the cached basic info has no
        // entries. The listener setup and the tab switch check for this.
        initDesignClassify(); //初始化行业分类
        initCompanyData();//初始化公司类型
        //设置ptr自定义下拉刷新样式
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setEmpty();
        findCompanyAdapter = new FindCompanyAdapter(context, rsBeanList);
        mRecyclerView.setAdapter(findCompanyAdapter);

        // The helper overlays ptrLayout and shows a loading state until the first successful
        // response dismisses it.
        mLoadHelpView = new LoadHelpView(ptrLayout);//初始化加载帮助类
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    /**
     * Always sends the current filter fields. isRefresh alone decides whether page one is fetched
     * or the next page is appended.
     */
    private void updateData(boolean isRefresh) {
        GetEnterpriseList(isRefresh, areaName, cateId, compTypeId);
    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());

        ptrLayout.setPtrHandler(new PtrHandler() {
            // Pull-to-refresh is allowed only when rows exist and ViewUtil.booleanRefresh agrees.
            // With an empty list the empty view's click is the way to retry.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (rsBeanList.size() > 0) {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        // Load-more requests the next page, which GetEnterpriseList appends.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        //点击某一项
        findCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes rsBeanList directly because the adapter was built on this
                // same list. The company's userId is what opens its detail page.
                FindCompanyListBean.RsBean sjFindCompanyBean = rsBeanList.get(position);
                String enterId = sjFindCompanyBean.getUserId();
                CompanyHomePageDetailActivity.newInstance(context,enterId,false,false,0,null);

            }
        });


        // Null when the cached data had no industries, in which case tab 1 never opens a popup.
        if (designerType_adapter != null) {
            designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(TextView tv, int position) {

                    // tempTv remembers the last highlighted cell, so resetting it first leaves one
                    // highlighted cell in the grid.
                    if (tempTv != null) {
                        tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        tempTv.setTextColor(Color.parseColor("#333333"));
                    }
                    designerType_adapter.setTempPosition(position);
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));
                    tempTv = tv;

                    // The id is found by matching titles, not positions, because texts holds only
                    // level-1 entries while designType holds all levels. For example, "全部" matches
                    // the inserted entry with ID 0, resetting cateId to 0. If two entries share a
                    // title, the first one wins.
                    String cateName = texts.get(position);
                    if (cateName.equals("全部")) {
                        mFilterView.setFilterText(1, "所属行业");
                        mFilterView.setTextViewType(1, false);
                    } else {
                        mFilterView.setFilterText(1, cateName);
                        mFilterView.setTextViewType(1, true);
                    }
                    designPOP.Dismiss();
                    viewHood.setVisibility(View.GONE);

                    for (BasicInfo_Bean.RsBean.BusinessTypeBean bean : designType) {
                        if (cateName.equals(bean.getTitle())) {
                            cateId = bean.getID();
                            break;
                        }
                    }

                    pageIndex = 1;
                    updateData(true);
                }
            });
        }
        if (companyType_adapter != null) {
            companyType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                @Override
                public void onItemClick(TextView tv, int position) {

                    if (companyTv != null) {
                        companyTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        companyTv.setTextColor(Color.parseColor("#333333"));
                    }
                    companyType_adapter.setTempPosition(position);
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));
                    companyTv = tv;

                    // Works like the industry grid. Here textCompany holds every companyType
                    // title, so "全部" at position 0 maps to the inserted entry with id 0.
                    String CompanyName = textCompany.get(position);
                    if (CompanyName.equals("全部")) {
                        mFilterView.setFilterText(2, "工厂属性");
                        mFilterView.setTextViewType(2, false);
                    } else {
                        mFilterView.setFilterText(2, CompanyName);
                        mFilterView.setTextViewType(2, true);
                    }
                    companyPOP.Dismiss();
                    viewHood.setVisibility(View.GONE);

                    for (BasicInfo_Bean.RsBean.CompanyTypeBean companyTypeBean : companyType) {//循环工厂属性集合，拿出对应的ID
                        if (CompanyName.equals(companyTypeBean.getTitle())) {
                            compTypeId = companyTypeBean.getId();
                            break;
                        }
                    }

                    pageIndex = 1;
                    updateData(true);
                }
            });
        }
        // Tab 0 opens the area popup. Tabs 1 and 2 open their grid popups at a third of the
        // display height, for example 640 px on a 1920 px tall display. viewHood is shown as a
        // cover while a grid popup is open and hidden again on pick or dismiss.
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                switch (position) {
                    case 0://所在地区
                        if (popAreaView != null) {
                            popAreaView.showAsDropDown(mFilterView);
                        }
                        break;
                    case 1://所属行业
                        if (designPOP != null) {
                            designPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 3);
                            designPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2://工厂属性
                        if (companyPOP != null) {
                            companyPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 3);
                            companyPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        popAreaView.setCallback(new PopAreaView.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onItem(String province, String city, String district) {
                // Only the city becomes the filter; province and district are not used by the
                // request.
                mFilterView.setFilterText(0, city);
                mFilterView.setTextViewType(0, true);
                areaName = city;
                pageIndex = 1;
                updateData(true);
            }

            @Override
            public void onDismiss() {
                // The null check covers a dismiss that arrives after unbind has cleared the views.
                if (mFilterView != null) {
                    mFilterView.onDismiss(true);
                }
            }
        });
    }


    //返回顶部
    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        // Scrolls back to the first row; the button is shown by MyRecyclerViewScrollListener.
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 初始化行业分类
     */
    GridView gv;
    DesignerType_Adapter designerType_adapter;
    ArrayList<String> texts;
    private WindowManager wm;
    TextView tempTv;

    /**
     * Builds a three-column grid popup of industries from the cached basic-info JSON. If no
     * industries are parsed, the adapter and popup stay null.
     */
    private void initDesignClassify() {
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(3);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);
        //此处加数据

        texts = new ArrayList<>();
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.BusinessTypeBean> industryInvolved = new ArrayList<>();
        // The null checks leave industryInvolved empty when the cached JSON yields no usable
        // industry list.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getIndustryInvolved() != null) {
                industryInvolved.addAll(basicInfo_bean.getRs().getIndustryInvolved());//拿到行业值
            }
        }

        if (industryInvolved.size() > 0) {
            // designType refers to the same list, so inserting "全部" at index 0 also makes it the
            // first entry checked by the title lookup. Its level 1 lets it pass the label filter
            // below.
            designType = industryInvolved;

            BasicInfo_Bean.RsBean.BusinessTypeBean bean = new BasicInfo_Bean.RsBean.BusinessTypeBean();
            bean.setID(0);
            bean.setTitle("全部");
            bean.setLvl(1);
            designType.add(0, bean);

            for (BasicInfo_Bean.RsBean.BusinessTypeBean businessInvolved : designType) {
                int lvl = businessInvolved.getLvl();
                if (lvl == 1) {
                    String title = businessInvolved.getTitle();
                    texts.add(title);
                }
            }//循环拿到一级行业

            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);

            designPOP = new DesignerSearchPopUp(gv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            designPOP.setPopDismissListener(this);
        }
    }

    /**
     * 公司类型
     */
    GridView gvCompany;
    DesignerType_Adapter companyType_adapter;
    ArrayList<String> textCompany;
    TextView companyTv;
    List<BasicInfo_Bean.RsBean.CompanyTypeBean> companyType;
    List<BasicInfo_Bean.RsBean.BusinessTypeBean> designType;//行业，点击事件的时候遍历

    /**
     * Builds the factory-type grid popup the same way as the industry grid, but with no level
     * filter. Every entry, including the inserted "全部", becomes a label.
     */
    private void initCompanyData() {
        gvCompany = new GridView(context);
        gvCompany.setBackgroundColor(Color.parseColor("#ffffff"));
        gvCompany.setNumColumns(3);
        gvCompany.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gvCompany.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gvCompany.setVerticalScrollBarEnabled(false);
        //此处加数据

        textCompany = new ArrayList<>();
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        List<BasicInfo_Bean.RsBean.CompanyTypeBean> plantProperty = new ArrayList<>();
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getPlantProperty() != null) {
                plantProperty.addAll(basicInfo_bean.getRs().getPlantProperty());//拿到工厂属性值
            }
        }

        if (plantProperty.size() > 0) {
            companyType = plantProperty;
            BasicInfo_Bean.RsBean.CompanyTypeBean typeBean = new BasicInfo_Bean.RsBean.CompanyTypeBean();
            typeBean.setId(0);
            typeBean.setTitle("全部");
            companyType.add(0, typeBean);

            for (BasicInfo_Bean.RsBean.CompanyTypeBean typeBean1 : companyType) {
                String title = typeBean1.getTitle();
                textCompany.add(title);
            }

            companyType_adapter = new DesignerType_Adapter(context, textCompany);
            gvCompany.setAdapter(companyType_adapter);

            companyPOP = new DesignerSearchPopUp(gvCompany, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            companyPOP.setPopDismissListener(this);
        }
    }

    /**
     * Both popups report their dismissal to this fragment through DismissListener.
     */
    private DesignerSearchPopUp designPOP, companyPOP;

    /**
     * 消失接口回掉
     */
    @Override
    public void DismissListener(DesignerSearchPopUp omg) {
        viewHood.setVisibility(View.GONE);
        mFilterView.onDismiss(true);
    }

    /**
     * 获取，加载工厂列表
     */
    private void GetEnterpriseList(final boolean isRefresh, String areaName, int cateId, final int compTypeId) {

        // The page moves before the request, so the callbacks see the page that was requested.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            ++pageIndex;
        }
        UserRequest.GetEnterpriseList(context, areaName, cateId, compTypeId, "", pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A null ptrLayout means the views were unbound after onDestroyView, so a late
                // response is dropped.
                if (ptrLayout == null)
                    return;
                stopLoadData();
                mLoadHelpView.dismiss();

                FindCompanyListBean findCompanyListBean = new Gson().fromJson(data, FindCompanyListBean.class);
                List<FindCompanyListBean.RsBean> rs = findCompanyListBean.getRs();

                // An empty result on refresh shows the empty view with retry. On load-more it
                // marks the list's end.
                if (rs == null || rs.size() == 0) {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                } else {
                    // A refresh replaces the rows and a load-more appends them. setLoading puts
                    // the footer back in loading mode for further pages.
                    if (isRefresh) {
                        setItems(rs);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rs);
                    }
                    // A short page ends paging. For example, 9 rows with pageSize 15 is the last
                    // page. A full 15 allows another load, and if that next page comes back empty
                    // it marks the end instead.
                    boolean last = rs != null && rs.size() < pageSize;
                    if (last) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String error) {
                // On failure the first page shows the empty view. A later page steps pageIndex
                // back, so the next load-more asks for the same page again: a failing page 3 drops
                // to 2, and the retry requests 3.
                stopLoadData();
                if (pageIndex == 1) {
                    setEmpty();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void dataError(String error) {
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
     * Clears and refills the shared list in place, so the adapter keeps the same list object.
     */
    private void setItems(List<FindCompanyListBean.RsBean> houseType) {
        rsBeanList.clear();
        rsBeanList.addAll(houseType);
        findCompanyAdapter.notifyDataSetChanged();
    }

    private void addItems(List<FindCompanyListBean.RsBean> houseType) {
        rsBeanList.addAll(houseType);
        findCompanyAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    /**
     * The retry click shows loading and reloads from page one with the current filters.
     */
    private void setEmpty() {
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
     * 停止刷新
     */
    public void stopLoadData() {
        // Ends the pull-to-refresh animation. The null check covers responses that arrive after
        // unbind.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the async callbacks check those
        // fields for null.
        ButterKnife.unbind(this);
    }

    /**
     * When scrolling stops, shows the scroll-to-top button if the last visible row has position 15
     * or more, the sixteenth row, and hides it otherwise. For example, stopping with row 20 at the
     * bottom means position 19, so the button shows.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);
            // The cast relies on the LinearLayoutManager set in initView.
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            //最后可见的位置
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //滚动停止且已显示到第15项之后，显示返回顶部按钮
                if (lastVisibleItemPosition >= 15) {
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
