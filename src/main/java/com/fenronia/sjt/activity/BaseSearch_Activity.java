/*
 * Looks up designers, cases or works by keyword and shows the results in one of two
 * pull-to-refresh lists. The starting mode comes from the "type" intent extra, and the user can
 * change it from a pop-up. An editor action reported as IME_ACTION_UNSPECIFIED starts a search at
 * page 1, and pull-to-refresh and load-more reuse the stored keyword and the shared pageIndex.
 * Network callbacks parse JSON with Gson, update the cached total for the mode, and then replace
 * or add rows that the adapters read straight from the activity fields. Tapping a case or work
 * first fetches the server time, then opens a web detail page or the membership screen.
 */
package com.fenronia.sjt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.login.SignIn_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.global.MyApplication;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.pop.SearchPopUp;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.JsonUtil.JsonFactory;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.prirara.cube.utils.ToastUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search screen with three modes chosen by selectPosition: 0 designers, 1 cases, 2 works.
 * Designers use their own list. Cases and works share the second list and its adapter, so
 * switching between modes 1 and 2 clears the old rows until a new search fills them.
 */
public class BaseSearch_Activity extends BaseActivity {


    @Bind(R.id.tv_cancel)
    TextView             tvCancel;
    @Bind(R.id.tv_select)
    TextView             tvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout         llSpinner;
    @Bind(R.id.et_search)
    EditText             etSearch;
    @Bind(R.id.rl_parent)
    RelativeLayout       rlParent;
    @Bind(R.id.tv_nums)
    TextView             mTvNums;
    @Bind(R.id.tv_type)
    TextView             mTvType;
    @Bind(R.id.layout_result)
    LinearLayout         mLayoutResult;
    @Bind(R.id.recycler_SearchDesiner)
    HRecyclerView        recyclerSearchDesiner;
    @Bind(R.id.recycler_SearchWorks)
    HRecyclerView        recyclerSearchWorks;
    int                  selectPosition         = 0;  //0设计师  1 案例 2作品
    /**
     * Both lists share one page counter. A new search or a refresh sets it to 1, and each
     * load-more adds 1 before it sends the request.
     */
    int                  pageIndex              = 1;  //页码
    int                  pageSize               = 20; //页面显示条数
    /**
     * Set only when a non-empty keyword is submitted. Refresh, load-more and the item-click JSON
     * all reuse it.
     */
    String               keywords               = ""; //关键字
    /**
     * The designer adapter's convert and its click handler index this field directly. After a
     * search that replaces the rows, the new list must therefore go to the adapter through
     * setData, as designerSearchList does.
     */
    List<DesignerSearchList_Bean.RsBean> designerSearchList_beanRs = new ArrayList<>(); //设计师结果列表
    /**
     * The works adapter's convert and its click handler read this field.
     * clearWorksListIfTypeDiffers empties it in place, and getCreationList replaces it or adds to
     * it.
     */
    List<WorksList_Bean.RsBean>   SearchWorksRsBeanList = new ArrayList<>(); //作品结果列表
    private CommonAdapter<DesignerSearchList_Bean.RsBean> recyclerViewSearchDesinerAdapter;
    private CommonAdapter<WorksList_Bean.RsBean>          recyclerViewSearchWorksAdapter;
    private LoadMoreFooterView mSearchDesinerFooterView, mSearchWorksFooterView;

    /**
     * Holds "case" or "creation" once mode 1 or 2 is chosen, either from the intent in initView or
     * from the pop-up. The detail-page choice and the item-click JSON use it.
     */
    String type;

    /**
     * Last totals the server reported for each mode. The pop-up shows them again when the mode
     * changes, without sending a new request.
     */
    private int caseNums     = 0; //案例搜索数量
    private int creationNums = 0; //作品搜索数量
    private int designerNums = 0; //设计师搜索数量
     /**
      * Base address for the detail pages, read from the stored basic info in initView, with "/"
      * appended.
      */
     String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_base_search_;
    }


    @Override
    protected void initView() {

        //webview公共url
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null) {
            if (basicInfoBean.getRs() != null) {
                if (basicInfoBean.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
                }
            }
        }
        h5SiteUrl = h5SiteUrl + "/";

        // The loading, empty and error overlays are drawn over rlParent, and the network callbacks
        // below switch between them.
        mLoadHelpView = new LoadHelpView(rlParent);


        // The "type" extra picks the starting mode and defaults to 0. Values other than 0, 1 and 2
        // leave the label and type untouched.
        selectPosition = getIntent().getIntExtra("type", 0);
        //设置类型
        if (selectPosition == 0) {
            tvSelect.setText("设计师");
        } else if (selectPosition == 1) {
            tvSelect.setText("案例");
            type = "case";
        } else if (selectPosition == 2) {
            tvSelect.setText("作品");
            type = "creation";
        }
        //设计师
        recyclerViewSearchDesinerAdapter = new CommonAdapter<DesignerSearchList_Bean.RsBean>(context, R.layout.item_designer_list, designerSearchList_beanRs) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

                // Reads the activity field instead of an adapter copy, so the field must hold the
                // same rows the adapter was last given.
                DesignerSearchList_Bean.RsBean rsBean = designerSearchList_beanRs.get(position);


                ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_avatar);
                // A missing or empty avatar address falls back to a bundled drawable. Both paths
                // use a rounded display with radius 90.
                if (rsBean.getUserImg() != null && !rsBean.getUserImg().equals("")) {
                    MyApplication.getApp().getImagerLoader().displayImage(rsBean.getUserImg(), iv_avatar, MyApplication.getApp().getOptions(new RoundedBitmapDisplayer(90)));
                } else {
                    MyApplication.getApp().getImagerLoader().displayImage("drawable://2130903046", iv_avatar, MyApplication.getApp().getOptions(new RoundedBitmapDisplayer(90)));
                }


                holder.setText(R.id.tv_name, rsBean.getUserNm());
                holder.setText(R.id.tv_address, rsBean.getArea());
                // Appending "" turns the numeric counts into strings before they are set.
                holder.setText(R.id.tv_works, rsBean.getCreation() + "");
                holder.setText(R.id.tv_cases, rsBean.getCases() + "");
                holder.setText(R.id.tv_power, rsBean.getStrength() + "");
                holder.setText(R.id.tv_lable1, "v." + rsBean.getGrade());

                // Tags are rebuilt only when getSjfw is non-null. Otherwise the layout is cleared
                // so the recycled row shows no earlier tags.
                FluidLayout fluidLayout = (FluidLayout) holder.getView(R.id.fluid_layout);
                // With tags present, genTag rebuilds them.
                if (rsBean.getSjfw() != null) {
                    //设置擅长的tag
                    genTag(fluidLayout, rsBean.getSjfw());
                } else {
                    fluidLayout.removeAllViews();
                }

                TextView tv_lable3 = (TextView) holder.getView(R.id.tv_lable3);
                // Only an isMaster value of 1 shows the extra label. Visibility is set in both
                // branches because rows are recycled.
                if (rsBean.getIsMaster() == 1) {
                    tv_lable3.setVisibility(View.VISIBLE);
                } else {
                    tv_lable3.setVisibility(View.GONE);
                }
            }
        };
        recyclerSearchDesiner.setRefreshEnabled(true);
        recyclerSearchDesiner.setLoadMoreEnabled(true);
        recyclerSearchDesiner.setLayoutManager(new LinearLayoutManager(context));
        recyclerSearchDesiner.setAdapter(recyclerViewSearchDesinerAdapter);

        mSearchDesinerFooterView = (LoadMoreFooterView) recyclerSearchDesiner.getLoadMoreFooterView();


        //作品
        recyclerViewSearchWorksAdapter = new CommonAdapter<WorksList_Bean.RsBean>(context, R.layout.item_tabhome_recycler, SearchWorksRsBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                WorksList_Bean.RsBean rsBean = SearchWorksRsBeanList.get(position);


                holder.setText(R.id.tv_title, rsBean.getTitle());
                holder.setText(R.id.tv_userName, rsBean.getUserName());
                holder.setText(R.id.tv_browserCount, rsBean.getViewTimes() + "");

                //价格
                TextView tv = (TextView) holder.getView(R.id.tv_price);
                // A price of zero hides the price view. Any other price shows it with a yuan sign
                // in front. Both branches set visibility because the holder can be reused.
                if (rsBean.getBuyPrice() == 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_price, "￥" + rsBean.getBuyPrice());
                }

                // The cover image uses the default display options, and the author avatar uses the
                // rounded variant.
                MyApplication.getApp().getImagerLoader().displayImage(rsBean.getBigImg(), (ImageView) holder.getView(R.id.iv_photo), MyApplication.getApp().getOptions());
                MyApplication.getApp().getImagerLoader().displayImage(rsBean.getHeadImg(), (ImageView) holder.getView(R.id.iv_itemAvatar), MyApplication.getApp().getOptions(new RoundedBitmapDisplayer(90)));


            }
        };
        recyclerSearchWorks.setRefreshEnabled(true);
        recyclerSearchWorks.setLoadMoreEnabled(true);
        // A two-column vertical staggered grid serves both cases and works.
        recyclerSearchWorks.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerSearchWorks.setAdapter(recyclerViewSearchWorksAdapter);
        mSearchWorksFooterView = (LoadMoreFooterView) recyclerSearchWorks.getLoadMoreFooterView();

        // On KitKat and later the status bar is made translucent, tinted, and passed to
        // SystemBarUtils.StatusBarLightMode. Earlier versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }


    /**
     * 为流式布局添加子View
     */
    private void genTag(FluidLayout fluidLayout, List<DesignerSearchList_Bean.RsBean.SjfwBean> rsBeanList) {
        // Clearing first stops a recycled row from piling up tags. For example, a list of three
        // SjfwBean items leaves exactly three TextViews in the layout.
        fluidLayout.removeAllViews();

        for (int i = 0; i < rsBeanList.size(); i++) {
            TextView tv = new TextView(context);
            // A blank title still adds an empty tag, so the number of tags always equals the list
            // size.
            if (!TextUtils.isEmpty(rsBeanList.get(i).getKeywordTitle())) {
                tv.setText(rsBeanList.get(i).getKeywordTitle());
            }
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_corners_gray_line);
            tv.setTextColor(Color.parseColor("#737373"));
            // The height is converted from 23 dp, while the margins of 5 and 6 are passed as raw
            // pixels.
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dip2px(23));
            params.setMargins(5, 6, 5, 6);
            fluidLayout.addView(tv, params);
        }
    }


    /**
     * Depends on initView having created both adapters, because their click listeners are set
     * here.
     */
    @Override
    protected void initListerner() {


        recyclerViewSearchDesinerAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //点击设计师 跳转到设计师首页
                DesignerSearchList_Bean.RsBean rsBean = designerSearchList_beanRs.get(position);

                // The tapped row's user id is passed as a string to open that designer's home
                // page.
                DesignerHomePageActivity.newInstance(context, rsBean.getUserId() + "");

            }
        });

        recyclerViewSearchWorksAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only works mode requires login and VIP, and the mode is judged by the label
                // text. Cases go straight to the detail step.
                if(tvSelect.getText().toString().equals("作品")){
                    //判断登陆 和判断vip
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        startActivity(new Intent(context, SignIn_Activity.class));
                        return;
                    }
                    if(!CommonUtil.isVip()){
                        //不是vip
                        getServiceTime("开通会员","",0);
                        return;
                    }
                }
                //获取H5Url需要的几个参数
                Map<String, String> tempMap = new HashMap<String, String>();
                tempMap.put("type", type);
                tempMap.put("pageIndex", pageIndex + "");
                tempMap.put("pageSize", pageSize + "");
                tempMap.put("keyword", keywords);
                tempMap.put("sjlx", "0"); //筛选条件 设计类型
                tempMap.put("sysc", "0"); //筛选条件 色彩
                tempMap.put("jgfw", "0"); //筛选条件 价格范围
                tempMap.put("ztys", "0"); //筛选条件 主体元素
                tempMap.put("gnx", "0"); //筛选条件 功能性
                tempMap.put("cpcz", "0"); //筛选条件 产品材质
                tempMap.put("sjfg", "0"); //筛选条件 设计风格
                tempMap.put("orderby", "zhpx");
                String json = JsonFactory.instantce().getJson((Map) tempMap);
                //跳转到H5
                WorksList_Bean.RsBean rsBean = SearchWorksRsBeanList.get(position);
                getServiceTime(json,"",rsBean.getArtId());

            }
        });
        //监听搜索键盘
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_UNSPECIFIED starts a search, and other actions do nothing here.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        String search = etSearch.getText().toString();
                        // An empty query shows a toast and keeps the previous keyword and results.
                        if (search != null && !search.equals("")) {
                            // A new search always restarts at page 1 and shows the full-screen
                            // loading overlay, with isShowLoading true and isLoad false.
                            pageIndex = 1;
                            keywords = search;
                            //请求
                            if (selectPosition == 0) {
                                recyclerSearchDesiner.setVisibility(View.VISIBLE);
                                recyclerSearchWorks.setVisibility(View.GONE);
                                //搜索设计师
                                designerSearchList(UserInfoManager.getInstance(context).getUserId(), "0", "", "0", keywords, pageSize + "", pageIndex + "", false, true);
                            } else if (selectPosition == 1) {
                                //搜索案例
                                recyclerSearchDesiner.setVisibility(View.GONE);
                                recyclerSearchWorks.setVisibility(View.VISIBLE);
                                getCreationList(UserInfoManager.getInstance(context).getUserId(), "case", pageIndex + "", pageSize + "", search, "0", "0", "0", "0", "0", "0", "0", "zhpx", true, false);
                            } else if (selectPosition == 2) {
                                //搜索作品
                                recyclerSearchDesiner.setVisibility(View.GONE);
                                recyclerSearchWorks.setVisibility(View.VISIBLE);
                                getCreationList(UserInfoManager.getInstance(context).getUserId(), "creation", pageIndex + "", pageSize + "", search, "0", "0", "0", "0", "0", "0", "0", "zhpx", true, false);
                            }

                        } else {
                            ToastUtils.showBottomToast("请输入关键字");
                        }

                        break;
                }
                return false;
            }
        });

        //设计师刷新和加载更多
        recyclerSearchDesiner.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. The footer shows loading until
                // stopLoadData hides it.
                pageIndex++;
                mSearchDesinerFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), "0", "", "0", keywords, pageSize + "", pageIndex + "", true, false);

            }
        });
        recyclerSearchDesiner.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Refresh replaces the rows (isLoad false) and does not show the loading overlay.
                designerSearchList(UserInfoManager.getInstance(context).getUserId(), "0", "", "0", keywords, pageSize + "", pageIndex + "", false, false);
            }
        });

        //作品刷新和加载更多
        recyclerSearchWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                mSearchWorksFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                // The mode sets the server type string. In mode 0 neither branch runs and no
                // request is sent.
                if (selectPosition == 1) {
                    getCreationList(UserInfoManager.getInstance(context).getUserId(), "case", pageIndex + "", pageSize + "", keywords, "0", "0", "0", "0", "0", "0", "0", "zhpx", false, true);
                } else if (selectPosition == 2) {
                    getCreationList(UserInfoManager.getInstance(context).getUserId(), "creation", pageIndex + "", pageSize + "", keywords, "0", "0", "0", "0", "0", "0", "0", "zhpx", false, true);
                }
            }
        });
        recyclerSearchWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (selectPosition == 1) {
                    getCreationList(UserInfoManager.getInstance(context).getUserId(), "case", pageIndex + "", pageSize + "", keywords, "0", "0", "0", "0", "0", "0", "0", "zhpx", false, false);
                } else if (selectPosition == 2) {
                    getCreationList(UserInfoManager.getInstance(context).getUserId(), "creation", pageIndex + "", pageSize + "", keywords, "0", "0", "0", "0", "0", "0", "0", "zhpx", false, false);
                }
            }
        });


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancel, R.id.ll_spinner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: //取消
                // The keyboard is closed before the activity finishes.
                KeyBoardUtils.closeKeybord(context, etSearch);
                finish();
                break;
            case R.id.ll_spinner:  //筛选条件下拉框
                // A new pop-up is built on each tap and shown anchored to llSpinner.
                SearchPopUp searchPopUp = new SearchPopUp(context);
                searchPopUp.setOnItemSelectedListener(new SearchPopUp.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Changing the mode swaps the visible list and the cached count, and moving
                        // between cases and works clears the shared rows. It
                        // does not send a request, so the keyword is not searched in the new mode
                        // until the user searches again.
                        selectPosition = position;
                        // Removes any loading, empty or error overlay left by the previous mode.
                        if (mLoadHelpView != null) {
                            mLoadHelpView.dismiss();
                        }
                        //区分类型,切换列表和数量
                        if (position == 0) {
                            tvSelect.setText("设计师");
                            recyclerSearchDesiner.setVisibility(View.VISIBLE);
                            recyclerSearchWorks.setVisibility(View.GONE);
                            mTvType.setText("设计师");
                            mTvNums.setText(designerNums + "");
                        } else if (position == 1) {
                            tvSelect.setText("案例");
                            // Must run before type changes, because the helper compares the new
                            // type with the current one. Going from case to creation clears the
                            // shared rows, while case to case keeps them.
                            clearWorksListIfTypeDiffers("case");
                            type = "case";
                            recyclerSearchDesiner.setVisibility(View.GONE);
                            recyclerSearchWorks.setVisibility(View.VISIBLE);
                            mTvType.setText("案例");
                            mTvNums.setText(caseNums + "");
                        } else if (position == 2) {
                            tvSelect.setText("作品");
                            clearWorksListIfTypeDiffers("creation");
                            type = "creation";
                            mTvType.setText("作品");
                            mTvNums.setText(creationNums + "");
                            recyclerSearchDesiner.setVisibility(View.GONE);
                            recyclerSearchWorks.setVisibility(View.VISIBLE);
                        }


                    }
                });
                searchPopUp.showPopup(llSpinner);

                break;


        }
    }

    /**
     * 搜索设计师list
     *
     * @param userId   用户ID
     * @param cateId   分类ID
     * @param area     地区
     * @param other    附加字段
     * @param keywords 关键字
     */
    public void designerSearchList(final String userId, final String cateId, String area, final String other, final String keywords, String pageSize, final String pageIndex, final boolean isLoad, final boolean isShowLoading) {
        // Only the keyboard search passes true here. Refresh and load-more rely on their own
        // indicators.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        // Seven zero filter arguments follow the page index. The last flag sent is the inverse of
        // isLoad.
        UserRequest.designerSearchList(context, userId, cateId, area, other, keywords, pageSize, pageIndex, 0, 0, 0, 0, 0, 0, 0, !isLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The pull indicator and the load-more footer are both reset first, so they stop
                // whatever the response holds.
                stopLoadData();
                mLoadHelpView.dismiss();
                mLayoutResult.setVisibility(View.VISIBLE);
                DesignerSearchList_Bean designerSearchList_bean = new Gson().fromJson(result, DesignerSearchList_Bean.class);
                //设计师数量
                if (designerSearchList_bean != null) {
                    // The server's total count, not the page size, becomes the cached designer
                    // count shown in the label.
                    designerNums = designerSearchList_bean.getTotalCount();
                    mTvNums.setText(designerNums + "");
                    mTvType.setText("设计师");
                }


                // Load-more adds to the current list and passes it back with setData. A fresh
                // search or refresh makes the response list the new field, so convert and the
                // click handler see the same rows the adapter holds.
                if (designerSearchList_bean.getRs() != null && designerSearchList_bean.getRs().size() != 0) {

                    //刷新加载更多
                    if (isLoad) {
                        designerSearchList_beanRs.addAll(designerSearchList_bean.getRs());
                        recyclerViewSearchDesinerAdapter.setData(designerSearchList_beanRs);
                        recyclerViewSearchDesinerAdapter.notifyDataSetChanged();
                    } else {
                        designerSearchList_beanRs = designerSearchList_bean.getRs();
                        recyclerViewSearchDesinerAdapter.setData(designerSearchList_beanRs);
                        recyclerViewSearchDesinerAdapter.notifyDataSetChanged();
                    }
                    if (designerSearchList_beanRs != null && designerSearchList_beanRs.size() > 0) {
                        mLoadHelpView.dismiss();
                    } else {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry resends the same keyword with an empty area, page size
                                // "15" and the page string this call used.
                                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, "", other, keywords, "15", pageIndex + "", isLoad, isShowLoading);
                            }
                        });
                    }
                } else {
                    // An empty page during load-more leaves the shown rows as they are. Only a
                    // first page or a refresh shows the empty overlay.
                    if (!isLoad) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, "", other, keywords, "15", pageIndex + "", isLoad, isShowLoading);
                            }
                        });
                    }
                }

            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // The error overlay appears for first pages and for load-more alike, unlike
                // getCreationList.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, "", other, keywords, "15", pageIndex + "", isLoad, isShowLoading);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // This callback also shows the empty overlay, with the same retry.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        designerSearchList(UserInfoManager.getInstance(context).getUserId(), cateId, "", other, keywords, "15", pageIndex + "", isLoad, isShowLoading);
                    }
                });

            }
        });
    }

    /**
     * 暂停刷新跟加载更多
     */
    public void stopLoadData() {
        // Both fields are checked for null because unbind sets them to null.
        if (recyclerSearchDesiner != null) {
            recyclerSearchDesiner.setRefreshing(false);
        }
        if (mSearchDesinerFooterView != null) {
            mSearchDesinerFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }

    }

    /**
     * 获取作品列表
     */
    private void getCreationList(String userId, final String type,  final String pageIndex, final String pageSize, final String keyword,
                                 final String sjlx, final String sysc, final String jgfw, final String ztys, final String gnx, final String cpcz, final String sjfg, final String orderby, final boolean isShowLoading, final boolean isLoad) {
        // Callers pass isShowLoading before isLoad here, the reverse of designerSearchList. Only
        // the keyboard search shows the overlay.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getCreationList(context, userId, type, pageIndex, pageSize, keyword, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, 0, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // stop resets only the works list's indicators.
                stop();
                mLayoutResult.setVisibility(View.VISIBLE);
                WorksList_Bean worksListBean = new Gson().fromJson(result, WorksList_Bean.class);

                //赋值数量和类型
                if (worksListBean != null) {
                    // The total goes to the label and into the count cached for the requested
                    // type, so the pop-up can show it later.
                    mTvNums.setText(worksListBean.getTotalCount() + "");
                    if (type.equals("creation")) { //作品
                        creationNums = worksListBean.getTotalCount();
                        mTvType.setText("作品");
                    } else {//案例
                        caseNums = worksListBean.getTotalCount();
                        mTvType.setText("案例");
                    }
                }

                // A null rs leaves the rows as they are. Otherwise load-more adds to the list,
                // while a search or refresh replaces the field with the response list, and setData
                // then hands it to the adapter.
                List<WorksList_Bean.RsBean> tempRsBeanList = worksListBean.getRs();
                if (tempRsBeanList != null) {
                    if (isLoad) {
                        SearchWorksRsBeanList.addAll(tempRsBeanList);
                    } else {
                        SearchWorksRsBeanList = tempRsBeanList;
                    }
                    recyclerViewSearchWorksAdapter.setData(SearchWorksRsBeanList); //赋值
                    recyclerViewSearchWorksAdapter.notifyDataSetChanged();
                }
                // The overlay follows the resulting row count. With rows it is dismissed, and with
                // none the empty view offers a retry of the same request.
                if (SearchWorksRsBeanList != null && SearchWorksRsBeanList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keyword, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, isShowLoading, isLoad);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                stop();
                // During load-more, this error and the callback below leave the current rows
                // visible with no overlay.
                if (!isLoad) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keyword, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, isShowLoading, isLoad);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stop();
                if (!isLoad) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keyword, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, isShowLoading, isLoad);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取服务器时间后跳转到开通会员或H5详情页面
     */
    private void getServiceTime(final String json, final String name, final int worksId) {
        // Each tap on a case or work goes through this request. A screen opens only after a
        // successful response, and the other two callbacks do nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // The server's Unix timestamp is passed on as the serviceTimeStamp extra to
                // whichever screen opens.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                if (json.equals("开通会员")) {//开通会员
                    startNewActicty(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", serviceTimeStamp));
                } else {//案例和作品
                    String title;
                    // The title and path follow the type field, not the label. "case" opens the
                    // case page, and any other value opens the works page.
                    if (type.equals("case")) {//案例
                        title = "案例详情";
                        // "url" opens the login-bridge page, with the encoded detail address as returnUrl.
                        // "suffix" carries the detail address alone. For worksId 123, suffix ends
                        // in "case/Detail/123?json=" followed by the URL-encoded JSON text.
                        startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", title).putExtra("url",h5SiteUrl+"/Account/LoadInfoToLogin?returnUrl=" + Uri.encode(h5SiteUrl+"/case/Detail/" + worksId + "?json=" + Uri.encode(json))).putExtra("suffix", h5SiteUrl+"/case/Detail/" + worksId + "?json=" + Uri.encode(json)).putExtra("serviceTimeStamp", serviceTimeStamp));

                    } else {
                        title = "作品详情";
                        // Sends the same pair of extras as the case branch, built on the
                        // Creations/Detail path.
                        startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", title).putExtra("url", h5SiteUrl+"/Account/LoadInfoToLogin?returnUrl=" + Uri.encode(h5SiteUrl+"/Creations/Detail/" + worksId + "?json=" + Uri.encode(json))).putExtra("suffix", h5SiteUrl+"/Creations/Detail/" + worksId + "?json=" + Uri.encode(json)).putExtra("serviceTimeStamp", serviceTimeStamp));
                    }

                }

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Clears the shared case/works rows when the list is about to show another type.
     */
    private void clearWorksListIfTypeDiffers(String newType) {
        // Compares against the current type, so it must run before type is reassigned. The list is
        // cleared in place and the adapter refreshed, and the cached count for the new mode is
        // left as it was.
        if (!newType.equals(type)) {
            SearchWorksRsBeanList.clear();
            recyclerViewSearchWorksAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The works counterpart of stopLoadData. It ends the pull indicator and hides the footer,
     * checking for fields that unbind may have set to null.
     */
    private void stop() {

        if (recyclerSearchWorks != null) {
            recyclerSearchWorks.setRefreshing(false);
        }
        if (mSearchWorksFooterView != null) {
            mSearchWorksFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }
}
