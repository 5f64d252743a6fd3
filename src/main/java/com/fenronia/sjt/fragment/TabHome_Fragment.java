/*
 * Builds the home tab: a pull-to-refresh list whose header holds a banner pager with dot
 * indicators, a horizontal row of shortcut buttons and a scrolling news strip, followed by paged
 * recommendation rows. initView creates the views and adapters, initListerne attaches the refresh,
 * paging, scrolling and click handlers, and initData sends the first top-data request and the
 * page-one request. The network callbacks share list, pageIndex and isDownRefresh, and they fall
 * back to JSON cached through SpUtil when a request fails or returns nothing. A TabHomeHandler
 * advances the banner every five seconds until onDestroy removes its messages.
 */
package com.fenronia.sjt.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.adapter.HomeBanner_Adapter;
import com.fenronia.sjt.adapter.TabHome2Adapter;
import com.fenronia.sjt.adapter.TabHomeBtnAdapter;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetHomeRecommendCase_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.HomeInfoTop_Bean;
import com.fenronia.sjt.bean.TabHomeBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BannerAdDialog;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.module.gank.DesignUsefulCaseListActivity;
import com.fenronia.sjt.module.pavilion.OriginalPavilionActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.module.report.DesignReportDetailsActivity;
import com.fenronia.sjt.module.report.DesignReportListActivity;
import com.fenronia.sjt.module.search.SearchIndexActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.module.theme.list.ThemeElementListActivity;
import com.fenronia.sjt.module.trade.ProcureAndFindCompanyActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.permission.PermissionUtil;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.NetWorkUtil;
import com.fenronia.sjt.utils.SizeUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.widget.MyViewPager;
import com.fenronia.sjt.widget.TabHomeRecyclerView;
import com.fenronia.sjt.widget.lamp.BaseAutoScrollTextView;
import com.fenronia.sjt.widget.lamp.LampBean;
import com.fenronia.sjt.widget.lamp.LampView;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabHome_Fragment extends BaseFragment {

    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.activity_home)
    FrameLayout activityHome;
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.viewbg)
    View viewBg;
    @Bind(R.id.lv)
    EListView listView;
    /**
     * Set in onAttach by casting the context, so the host must be a MainActivity. parserJson asks
     * it to check the version.
     */
    MainActivity activity;
    /**
     * btnRecycler, vpHomeBnner, llPoint and lamp come from the list header that initView inflates,
     * not from ButterKnife.
     */
    private TabHomeRecyclerView btnRecycler;
    MyViewPager vpHomeBnner;
    LinearLayout llPoint;
    LampView lamp;
    /**
     * Lines shown by the lamp strip. parserJson clears and rebuilds this list on every call.
     */
    ArrayList<LampBean> newslist = new ArrayList<>();
    List<GetHomeRecommendCase_Bean.RsBean> GetHomeRecommendCase_ListBean = new ArrayList<>();
    /**
     * Pager position last marked as selected. onPageSelected maps it onto a dot modulo the banner
     * count, so higher positions wrap: position 7 with 3 banners lights dot 1.
     */
    int previous = 0;
    /**
     * Set once the banner auto-advance message has been scheduled, so a refresh does not queue a
     * second loop. noDataLoadTopCache passes it as the refresh flag.
     */
    boolean handleIsRuning = false;
    private TabHomeHandler homeHandler;
    private TabHomeBtnAdapter tabHomeBtnAdapter;
    private HomeBanner_Adapter homeBanner_adapter;
    /**
     * The adapter is built with this list and parserJson refills it in place, so its size is also
     * the number of dots.
     */
    private List<HomeInfoTop_Bean.RsBean.BannerListBean> bannerImgs = new ArrayList<>();
    private TabHome2Adapter tabHomeAdapter;
    /**
     * True while a pull-to-refresh is in progress. While it is set, new rows are inserted at the
     * top, and page one does not clear the list first.
     */
    private boolean isDownRefresh = false;
    /**
     * Backing rows of tabHomeAdapter. Each change to it is followed by notifyDataSetChanged.
     */
    ArrayList<TabHomeBean.RsBean> list = new ArrayList<>();
    /**
     * Page counter for load-more. It starts at 1, grows on each load-more and each
     * pull-to-refresh, and dataError steps it back after a failed later page.
     */
    int pageIndex = 1;
    /**
     * Scroll snapshot recorded by onScroll. The scroll-stop handler and onClick reuse it to decide
     * which rows load images.
     */
    private int mFirstVisibleItem;
    private int mTotalItemCount;
    private int mVisibleItemCount;
    /**
     * Lets the first scroll callback that sees rows start the initial image load, and only that
     * one.
     */
    private boolean isFirstEnter = true;
    boolean isLoading = false;
    /**
     * Last parsed top data. setBannerDialog reads its advertising entry.
     */
    HomeInfoTop_Bean homeInfoTop_bean;
    /**
     * Base address for H5 pages. initView reads it from the cached basic info and falls back to a
     * built-in address.
     */
    String h5SiteUrl;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabhome;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister call in onDestroy. Posted EventObjects arrive at
        // onEventMainThread.
        EventBus.getDefault().register(this);

        homeHandler = new TabHomeHandler(this);
        // Loading overlay over the list. initData shows it, and every recommendation callback
        // dismisses it.
        mLoadHelpView = new LoadHelpView(listView);
        MaterialHeader header = new MaterialHeader(context);

        // The header must be registered both as the header view and as a UI handler so that it
        // draws the pull progress.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, SearchIndexActivity.class));
            }
        });

        View header_view = View.inflate(context, R.layout.fragment_tabhome_head, null);
        FrameLayout layoutViewpager = (FrameLayout) header_view.findViewById(R.id.layout_viewpager);
        vpHomeBnner = (MyViewPager) header_view.findViewById(R.id.vp_homeBnner);
        // The pager and the button row both receive the refresh layout. checkCanDoRefresh also
        // consults their isCanRefresh before it allows a pull.
        vpHomeBnner.setPtrLayoutView(ptrLayout);
        btnRecycler = (TabHomeRecyclerView) header_view.findViewById(R.id.btn_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        btnRecycler.setLayoutManager(manager);

        ArrayList<TabHomeBtnBean> tabHomeBtnData = CommonUtil.getTabHomeBtnData();
        tabHomeBtnAdapter = new TabHomeBtnAdapter(tabHomeBtnData);
        btnRecycler.setAdapter(tabHomeBtnAdapter);
        btnRecycler.setPtrLayoutView(ptrLayout);

        lamp = (LampView) header_view.findViewById(R.id.lamp);
        llPoint = (LinearLayout) header_view.findViewById(R.id.ll_point);

        //根据屏幕尺寸设置轮播图大小
        int screenWidth = DimenUtil.getScreenWidth();
        // Height is 7/15 of the screen width using integer division: a screen 1080 px wide gives a
        // banner 504 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth * 7 / 15);
        layoutViewpager.setLayoutParams(params);

        homeBanner_adapter = new HomeBanner_Adapter(context, bannerImgs);
        vpHomeBnner.setAdapter(homeBanner_adapter);

        // The header is added before setAdapter, so it occupies list position 0 and every adapter
        // row sits one position lower. The item click handler subtracts 1 to compensate.
        listView.addHeaderView(header_view);

        String basicInfoCache = AppUtils.getBasicInfo(context);
        // Gson returns null for a null or empty cache string. The null chain below catches that
        // case as well as a missing rs or bdConfig, and any of them selects the fallback address.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfoCache, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.sitehost.example/";
        }

        // The adapter holds the same list instance, so later edits to list only need
        // notifyDataSetChanged.
        tabHomeAdapter = new TabHome2Adapter(context, list, listView);
        listView.setAdapter(tabHomeAdapter);
    }

    @Override
    protected void initListerne() {

        // A pull is allowed only when neither the button row nor the banner refuses it and the
        // list sits fully at the top, meaning first visible position 0 with its first child's top
        // edge at 0.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (btnRecycler != null && !btnRecycler.isCanRefresh()) {
                    return false;
                }
                if (vpHomeBnner != null && !vpHomeBnner.isCanRefresh()) {
                    return false;
                }
                int firstVisibleItem = listView.getFirstVisiblePosition();
                View firstView = listView.getChildAt(0);
                if (firstVisibleItem == 0 && firstView != null && firstView.getTop() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads the top data as a refresh, so no second banner loop starts, then
                // requests page 1 with isDownRefresh set so that new rows go to the top. pageIndex
                // is also incremented here, while the request itself passes the literal 1.
                homeInfoTop("1", true);
                pageIndex++;
                isDownRefresh = true;
                UserDataRecommendationList(false, false, 1);
            }
        });

        vpHomeBnner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((TextView) llPoint.getChildAt(previous % bannerImgs.size())).setBackgroundResource(R.drawable.point_banner_normal);
                previous = position;
                ((TextView) llPoint.getChildAt(previous % bannerImgs.size())).setBackgroundResource(R.drawable.point_banner_pressed);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabHomeBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when Utils.isFastDoubleClick reports true, so a quick repeat tap
                // opens nothing.
                if (Utils.isFastDoubleClick())
                    return;

                // Positions 0 to 5 each open one fixed screen. Any other position does nothing.
                switch (position) {
                    case 0:
                        startNewActicty(new Intent(context, DesignerAndResumeListActivity.class));
                        break;
                    case 1:
                        startNewActicty(new Intent(context, DesignReportListActivity.class));
                        break;
                    case 2:
                        startNewActicty(new Intent(context, ThemeElementListActivity.class));
                        break;
                    case 3:
                        startNewActicty(new Intent(context, ProcureAndFindCompanyActivity.class));
                        break;
                    case 4:
                        DesignUsefulCaseListActivity.newInstance(context, 0);
                        break;
                    case 5:
                        startNewActicty(new Intent(context, OriginalPavilionActivity.class));
                        break;
                }
            }
        });

        listView.setOnStopScrollListner(new EListView.OnStopScrollListner() {
            @Override
            public void onStopScroll(boolean isIdle) {
                // Images load for the range last recorded by onScroll only once scrolling becomes
                // idle. While the list moves, pending image tasks are cancelled.
                if (isIdle) {
                    adapterLoadBitmaps(mFirstVisibleItem, mTotalItemCount);
                } else {
                    tabHomeAdapter.cancelAllTasks();
                }
            }
        });

        listView.setLoadOnScroll(new EListView.LoadOnScrollListner() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // From position 2 onward, one row is discounted for the header so the index counts
                // adapter rows: list position 5 becomes 4. The total count drops by two, so 22
                // becomes 20.
                if (firstVisibleItem > 1) {
                    mFirstVisibleItem = firstVisibleItem - 1;
                } else {
                    mFirstVisibleItem = firstVisibleItem;
                }
                mVisibleItemCount = visibleItemCount;
                mTotalItemCount = totalItemCount - 2;

                // The first callback that reports rows starts the initial image load, and
                // isFirstEnter keeps that to once.
                if (isFirstEnter && totalItemCount > 0) {
                    adapterLoadBitmaps(mFirstVisibleItem, mTotalItemCount);
                    isFirstEnter = false;
                }

                // The scroll-to-top button shows only while the first visible list position is
                // above 20.
                ivScrollTop.setVisibility(firstVisibleItem > 20 ? View.VISIBLE : View.GONE);

                //渐变标题色
                float mDistance;
                int mMaxScrollDistance = context.getResources().getDimensionPixelSize(R.dimen.size_default_height);

                // While the header row is at the top, the distance is how far its top edge has
                // moved above the list. Any later position counts as the full distance, which
                // gives alpha 255.
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = listView.getChildAt(0);
                    if (firstVisibleItemView == null) {
                        mDistance = 0;
                    } else {
                        mDistance = 0 - firstVisibleItemView.getTop();
                    }
                } else {
                    mDistance = mMaxScrollDistance;
                }

                // The distance divided by the default height dimension gives the fade fraction.
                // For example, a 200 px dimension with the header 50 px up gives 0.25, and 0.25
                // times 255 gives alpha 63.
                float percent = mDistance * 1.0f / (mMaxScrollDistance * 1.0f);
                // Fractions above 1 leave the color as it was. That happens while the header is
                // still first but has moved up more than the full distance.
                if (percent >= 0 && percent <= 1) {
                    float value1 = percent * 255;
                    int alpha = value1 > 255 ? 255 : (int) value1;
                    int color = Color.argb(alpha, 0, 175, 98);
                    titleBar.setBackgroundColor(color);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position1, long id) {
                // Subtracts the header row so the position indexes adapter rows.
                position1 = position1 - 1;
                final int itemViewType = tabHomeAdapter.getItemViewType(position1);
                // Rows of view type 8 ignore taps.
                if (itemViewType == 8) {
                    return;
                }
                // Types 3, 4, 6 and 7 also log the view for the current user before navigating.
                // All three callbacks ignore the result.
                if (itemViewType == 3 || itemViewType == 4 || itemViewType == 6 || itemViewType == 7) {
                    UserRequest.UserRecommendationViewLog(context, UserInfoManager.getInstance(context).getUserId(),
                            tabHomeAdapter.getItem(position1).getDataID() + "", itemViewType + "", new HttpTaskListener() {
                                @Override
                                public void dataSucceed(String data) {

                                }

                                @Override
                                public void dataError(String message) {

                                }

                                @Override
                                public void dataSucceedFlag0(String message) {

                                }
                            });
                }

                final TabHomeBean.RsBean item = tabHomeAdapter.getItem(position1);
                switch (itemViewType){
                    case 9:
                        ProcurementDemandDetailActivity.newInstance(context, item.getDataID()+"");
                        break;
                    case 10:
                        ThemeElementDetailActivity.newInstance(context, item.getDataID());
                        break;
                    case 11:
                        DesignReportDetailsActivity.newInstance(context,item.getDataID());
                        break;
                    case 1:
                        // Child accounts get a toast instead of the work screen.
                        if(CommonUtil.isChildAccount()){
                            ToastUtils.showBottomToast("您暂无权限浏览作品");
                            return;
                        }

                        // CaseProductDetActivity receives a one-element ID list, index 0 and a
                        // type tag: creation for type 1, case for type 2.
                        CaseProductTypeBean bean1 = new CaseProductTypeBean();
                        bean1.type = "creation";
                        List<Integer> DataIDs1 = new ArrayList<>();
                        DataIDs1.add(item.getDataID());
                        CaseProductDetActivity.newInstance(context, 0, DataIDs1, 0, bean1);
                        break;
                    case 2:
                        bean1 = new CaseProductTypeBean();
                        bean1.type = "case";
                        List<Integer> DataIDs2 = new ArrayList<>();
                        DataIDs2.add(item.getDataID());
                        CaseProductDetActivity.newInstance(context, 0, DataIDs2, 0, bean1);
                        break;
                    case 5:
                        CasesDetActivity.newInstance(view.getContext(), item.getDataID() + "", false);
                        break;
                    case 3:
                        DesignerHomePageActivity.newInstance(view.getContext(), item.getDataID() + "");
                        break;
                    case 4:
                        // Type 4 first fetches the server timestamp. The success callback then
                        // rereads the cached basic info rather than using h5SiteUrl, and opens the
                        // article page built from the base address and the row's data ID. A
                        // failure opens nothing.
                        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String data) {
                                String timeStamp = new Gson().fromJson(data, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();

                                String basicInfoCache = AppUtils.getBasicInfo(context);
                                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfoCache, BasicInfo_Bean.class);
                                String DesignerServiceSiteUrl;
                                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                                    DesignerServiceSiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                                } else {
                                    DesignerServiceSiteUrl = "http://m.sitehost.example/";
                                }

                                context.startActivity(new Intent(context, BaseWebActivity.class)
                                        .putExtra("title", "设计干货")
                                        .putExtra("url", DesignerServiceSiteUrl + "Article/" + item.getDataID() + ".html?type=app")
                                        .putExtra("suffix", DesignerServiceSiteUrl + "Article/" + item.getDataID() + ".html?type=app")
                                        .putExtra("serviceTimeStamp", timeStamp));
                            }

                            @Override
                            public void dataError(String message) {

                            }

                            @Override
                            public void dataSucceedFlag0(String message) {

                            }
                        });
                        break;
                    case 6:
                        PavilionInfoActivity.newInstance(context, item.getDataID() + "", item.isAccessible());
                        break;
                    case 7:
                        if (!UserInfoManager.getInstance(context).isLogin()) {
                            //未登录、则跳转到登录页面
                            SmsLoginActivity.newInstance(view.getContext(), false);
                            return;
                        }

                        //刷新课程信息
                        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, item.getDataID());
                        break;
                }
            }
        });

        listView.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // Advances to the next page before requesting it. If that page fails, dataError
                // steps it back so the next load-more asks for it again.
                pageIndex++;
                UserDataRecommendationList(false, false, pageIndex);
            }
        });

    }

    @Override
    protected void initData() {
        // An offline device still sends both requests. Their failure callbacks fall back to the
        // cached data.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }
        //请求顶部数据
        homeInfoTop("1", false);
        //请求推荐列表数据
        mLoadHelpView.showLoading("");
        UserDataRecommendationList(false, false, pageIndex);
    }

    /**
     * Requests one page of recommendations for the logged-in user, or for user 0 when logged out,
     * and merges it into list. The pageIndex parameter shadows the field, so the callbacks test
     * the page that was requested, and only dataError writes the field, through
     * TabHome_Fragment.this.
     */
    private void UserDataRecommendationList(boolean isForce, boolean isClickOther, int pageIndex) {
        isLoading = true;
        if (isForce) {
            mLoadHelpView.showLoading("");
        }
        String userID = UserInfoManager.getInstance(context).isLogin() ? UserInfoManager.getInstance(context).getUserId() : "0";
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }

        UserRequest.UserDataRecommendationList(context, userID, pageIndex + "", new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A successful response ends the loading overlay, the load-more footer and any
                // pull-to-refresh before the body is read.
                isLoading = false;
                mLoadHelpView.dismiss();
                listView.stopLoadMore();
                stopLoadData();

                TabHomeBean tabHomeBean = new Gson().fromJson(data, TabHomeBean.class);
                // An empty or unreadable first page shows the cached rows instead. The checks run
                // in order, so getRs is never called on a null bean here.
                if (pageIndex == 1 && (tabHomeBean == null || tabHomeBean.getRs() == null || tabHomeBean.getRs().size() == 0)) {
                    noDataLoadBottomCache();
                    return;
                }

                // A refresh keeps the current rows and prepends the new ones.
                if (pageIndex == 1 && !isDownRefresh) {
                    //第一页且不是下拉刷新时清空列表
                    list.clear();
                }

                List<TabHomeBean.RsBean> rs = tabHomeBean.getRs();
                if (rs != null && rs.size() > 0) {
                    // Each non-empty page overwrites the cached copy, so the cache holds the
                    // latest single page rather than the whole list.
                    SpUtil.setString(context, "main_tabHome_list_data", data + "");

                    // Refresh rows go in front of the existing ones: with 10 rows shown and 5 new,
                    // the list holds 15 with the new five first.
                    if (isDownRefresh) {
                        ToastUtils.showMidDefinedToast("成功为您更新" + rs.size() + "条推荐", DimenUtil.dip2px(90));
                        list.addAll(0, rs);
                    } else {
                        list.addAll(rs);
                    }
                    tabHomeAdapter.notifyDataSetChanged();
                    // After page one or a refresh, images load for the whole list. Other pages
                    // wait for the scroll-stop handler.
                    if (pageIndex == 1 || isDownRefresh) {
                        adapterLoadBitmaps(0, list.size());
                    }
                    // On this path isDownRefresh is cleared after a non-empty result.
                    isDownRefresh = false;
                } else {
                    // An empty refresh only reports that there are no updates, and isDownRefresh
                    // stays set on this path. An empty later page tells the list there is no more
                    // data.
                    if (isDownRefresh) {
                        ToastUtils.showMidDefinedToast("暂无更新", DimenUtil.dip2px(90));
                    } else {
                        listView.noMoreData();
                    }
                }
            }

            @Override
            public void dataError(String message) {
                // Only a failed first page falls back to the cache; a failed later page is asked
                // for again by the next load-more.
                if (pageIndex == 1) {
                    noDataLoadBottomCache();
                } else {
                    TabHome_Fragment.this.pageIndex--;
                }

                mLoadHelpView.dismiss();
                isLoading = false;
                listView.stopLoadMore();
                stopLoadData();
            }

            @Override
            public void dataSucceedFlag0(String message) {
                // A flag-0 reply on page one also falls back to the cached rows. On later pages
                // pageIndex is not stepped back here, unlike in dataError.
                if (pageIndex == 1) {
                    noDataLoadBottomCache();
                }

                mLoadHelpView.dismiss();
                isLoading = false;
                listView.stopLoadMore();
                stopLoadData();
            }
        });
    }

    /**
     * Any failure or empty body replays the cached top data.
     */
    private void homeInfoTop(String type, final boolean isRefesh) {
        // Each callback first ends any pull-to-refresh. A body that parses to a non-null rs goes
        // to parserJson with the caller's refresh flag.
        UserRequest.homeInfoTop(context, type, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                stopLoadData();
                HomeInfoTop_Bean bean = new Gson().fromJson(data, HomeInfoTop_Bean.class);
                if (bean != null && bean.getRs() != null) {
                    parserJson(data, isRefesh);
                } else {
                    noDataLoadTopCache();
                }
            }

            @Override
            public void dataError(String data) {
                stopLoadData();
                noDataLoadTopCache();
            }

            @Override
            public void dataSucceedFlag0(String message) {
                stopLoadData();
                noDataLoadTopCache();
            }
        });
    }

    /**
     * Parses the top data, caches the raw JSON, rebuilds the banner and dots when the banner list
     * is non-empty, and restarts the news strip. It expects rs and getNewsList to be non-null.
     */
    private void parserJson(String json2, boolean isRefesh) {
        homeInfoTop_bean = new Gson().fromJson(json2, HomeInfoTop_Bean.class);
        HomeInfoTop_Bean.RsBean rs = homeInfoTop_bean.getRs();

        // The raw JSON is stored here so that noDataLoadTopCache can replay it later.
        SpUtil.setString(context, "homeInfoTop", json2);

        //判断全局版本号是否最新
        if (activity != null) {
            activity.checkVersion();
        }

        //首页轮播图
        if (rs.getBannerList() != null && rs.getBannerList().size() > 0) {//设置圆点显示
            bannerImgs.clear();
            bannerImgs.addAll(rs.getNewBannerList());
            //banner广告页的图片
            homeBanner_adapter.addImags(bannerImgs);
            homeBanner_adapter.notifyDataSetChanged();

            // Resets the selection and builds one 12 by 2 dp dot per banner, marking only the
            // first as pressed, so the dot count matches bannerImgs.
            previous = 0;
            llPoint.removeAllViews();
            for (int i = 0; i < bannerImgs.size(); i++) {
                TextView point = new TextView(context);
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(SizeUtil.dip2px(context, 12), SizeUtil.dip2px(context, 2));
                layout.leftMargin = SizeUtil.dip2px(context, 2);
                layout.rightMargin = SizeUtil.dip2px(context, 2);
                layout.gravity = Gravity.CENTER;
                point.setLayoutParams(layout);
                if (i == 0) {
                    point.setBackgroundResource(R.drawable.point_banner_pressed);
                } else {
                    point.setBackgroundResource(R.drawable.point_banner_normal);
                }
                llPoint.addView(point);
            }

            // A first load always schedules the five-second advance. A refresh schedules it only
            // if no loop has started yet, so repeated refreshes do not stack messages.
            if (!isRefesh) {
                handleIsRuning = true;
                homeHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            } else if (isRefesh && !handleIsRuning) {
                handleIsRuning = true;
                homeHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            }
        }

        //首页滚动公告数据
        newslist.clear();
        for (HomeInfoTop_Bean.RsBean.NewsListBean newsList : rs.getNewsList()) {
            LampBean lampBean = new LampBean();
            lampBean.info = newsList.getNews();
            newslist.add(lampBean);
        }

        // On refresh, the running strip is stopped before it restarts with the new lines. A first
        // load starts it directly. Taps on strip items do nothing.
        if (isRefesh) {
            lamp.stop();
            lamp.start(newslist, new BaseAutoScrollTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        } else {
            lamp.start(newslist, new BaseAutoScrollTextView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    /**
     * Replays the last cached top JSON when one exists. It passes handleIsRuning as the refresh
     * flag, so a loop that is already running is not scheduled again.
     */
    private void noDataLoadTopCache() {
        //取出缓存中顶部数据
        String homeInfoTopCche = SpUtil.getString(context, "homeInfoTop");
        if (!TextUtils.isEmpty(homeInfoTopCche)) {
            parserJson(homeInfoTopCche, handleIsRuning);
        }
    }

    /**
     * Also ends refresh mode, so a later page one clears and refills the list instead of
     * prepending to it.
     */
    private void noDataLoadBottomCache() {
        isDownRefresh = false;
        //取出缓存中list数据
        String homeList = SpUtil.getString(context, "main_tabHome_list_data");
        if (!TextUtils.isEmpty(homeList) && list.isEmpty()) {
            TabHomeBean tabHomeBean1 = new Gson().fromJson(homeList, TabHomeBean.class);
            List<TabHomeBean.RsBean> rs = tabHomeBean1.getRs();
            // Cached rows fill the list only when it holds nothing yet.
            list.addAll(rs);
            tabHomeAdapter.notifyDataSetChanged();

            // Images load only when the current page is still 1.
            if (pageIndex == 1) {
                adapterLoadBitmaps(0, list.size());
            }
        }
    }

    /**
     * Loads images for rows start to end only after storage permission is granted, passing the
     * hint strings to PermissionUtil. On denial, or when the user goes to the settings page,
     * nothing loads.
     */
    private void adapterLoadBitmaps(final int start, final int end) {
        String permissionHint[] = new String[]{"存储", "请授予存储权限，否则首页推荐图片将无法正常显示。"};
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_STORAGE, permissionHint, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                if (tabHomeAdapter != null) {
                    tabHomeAdapter.loadBitmaps(start, end);
                }
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void toSettingPage() {

            }
        });
    }

    /**
     * Unregisters from EventBus, stops the strip and the image tasks, and removes every pending
     * banner message, since a null token matches all of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lamp.stop();
        tabHomeAdapter.cancelAllTasks();
        homeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Advances the banner by one page and reschedules itself every five seconds, so a single
     * message keeps the loop running until its messages are removed. It holds the fragment through
     * a WeakReference, and once the fragment is collected the loop stops. The message's what value
     * is never read.
     */
    static class TabHomeHandler extends Handler {
        private WeakReference<Fragment> reference;

        private TabHomeHandler(Fragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TabHome_Fragment fragment = (TabHome_Fragment) reference.get();
            if (fragment != null) {
                // Positions only ever grow. onPageSelected's modulo maps them back onto the dots.
                fragment.vpHomeBnner.setCurrentItem(fragment.vpHomeBnner.getCurrentItem() + 1);
                sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    }

    /**
     * Shows the advertising dialog only when the advert's banner id differs from the one stored
     * under advertisings, and stores the new id first. Each advert therefore appears once until
     * the id changes.
     */
    public void setBannerDialog() {
        if (homeInfoTop_bean != null && homeInfoTop_bean.getRs() != null && homeInfoTop_bean.getRs().getAdvertisings() != null) {
            String spA = SpUtil.getString(context, "advertisings");
            if (!TextUtils.equals(spA, homeInfoTop_bean.getRs().getAdvertisings().getBannerId() + "")) {
                SpUtil.setString(context, "advertisings", homeInfoTop_bean.getRs().getAdvertisings().getBannerId() + "");
                BannerAdDialog bannerAdDialog = new BannerAdDialog(context);
                bannerAdDialog.show();
                bannerAdDialog.setData(homeInfoTop_bean.getRs().getAdvertisings());
            }
        }
    }

    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        // Jumps to the top, hides the button and loads images up to the last recorded row count.
        listView.setSelection(0);
        ivScrollTop.setVisibility(View.GONE);
        adapterLoadBitmaps(0, mTotalItemCount);
    }

    /**
     * Scrolls to the top, then starts a refresh through the same onRefreshBegin path a pull uses.
     */
    public void doubleClickRefresh() {
        listView.setSelection(0);
        ptrLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void stopLoadData() {
        // The binder's unbind nulls ptrLayout, and network callbacks may arrive after that.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * EventBus delivers this on the main thread; only LOGINSUCCESS and LOGINOUT are handled.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
            case TagConfig.EventWhat.LOGINOUT:
                if (GetHomeRecommendCase_ListBean != null)
                    GetHomeRecommendCase_ListBean.size();
                break;
        }
    }

    /**
     * Tells the host to show the new-message mark when either flag is set and to hide it
     * otherwise. Nothing happens once the fragment is detached.
     */
    public void hasNewMsg(boolean hasNewMsg, boolean hasNewNotice) {
        if (getActivity() != null) {
            if (hasNewMsg || hasNewNotice) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }

    /**
     * Fetches the server timestamp, then opens the exhibition report page under h5SiteUrl with the
     * share and exhibition flags set. A failure opens nothing.
     */
    private void getServiceTime() {//获取服务器时间
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                String timeStamp = new Gson().fromJson(data, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "展会报告")
                        .putExtra("url", h5SiteUrl + "/Activity/exhibition?type=app")
                        .putExtra("suffix", h5SiteUrl + "/Activity/exhibition?type=app")
                        .putExtra("serviceTimeStamp", timeStamp)
                        .putExtra("isShare", true)
                        .putExtra("exhibition", true)
                );
            }

            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

    /**
     * Fetches the course info and caches the purchase state per user and course, plus the image,
     * title and fee per course. It then broadcasts a refresh and opens the player at lessonId.
     * Nothing happens when the response is empty or the course has no types.
     */
    private void getCourseInfo(String token, boolean isForceRefresh, int lessonId) {
        UserRequest.getCourseInfo(context, token, isForceRefresh, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(data, CurriInfo_bean.class);
                if (curriInfo_bean == null || curriInfo_bean.getRs() == null)
                    return;

                CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                    // The purchase key joins the user id, the course id and isBuy: user 12 with
                    // course 3 gives 123isBuy.
                    SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                    SpUtil.setString(context, rs.getCourseId() + "courseImg", rs.getCourseImg());
                    SpUtil.setString(context, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                    SpUtil.setString(context, rs.getCourseId() + "courseFee", rs.getCourseFee() + "");
                    context.sendBroadcast(new Intent("RefreshCurriDataReceiver"));

                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                    //是否已购买
                    intent.putExtra("isBuy", rs.isIsBuy());
                    //课程费用
                    intent.putExtra("courseFee", rs.getCourseFee());
                    //点击哪个小节
                    intent.putExtra("lessonId", lessonId + "");
                    //课程ID
                    intent.putExtra("courseId", rs.getCourseId() + "");
                    startNewActicty(intent);
                }
            }

            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

}
