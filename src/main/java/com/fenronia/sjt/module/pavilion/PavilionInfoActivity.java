/*
 * Shows a designer's private pavilion: a title bar that fades in as the app bar collapses, the
 * designer's profile and badges, and either the pavilion's paged works grid or, when the viewer
 * lacks browse permission, a short case list with an apply bar. initView reads the shop id and
 * permission flag from the launching intent, sets up both grids and requests the shop detail.
 * getShopDetailsSuccess fills the header, replaces hasPermission with the server's value, records
 * the designer id and starts either works paging or the case request. getDesignerCreationList and
 * the scroll listener share pageIndex, hasMore and worksBeanList, and the listener asks for the
 * next page when the scroll view reaches its bottom. Taps on works and on the bottom bar pass
 * through login, sub-account, membership and licence-verification checks before a detail or apply
 * screen opens.
 */
package com.fenronia.sjt.module.pavilion;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.bean.PrivateShopDetailBean;
import com.fenronia.sjt.bean.WorksList_Bean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.module.designer.homePage.casePage.DesignerCaseAdapter;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.pavilion.works.PavilionWorksListAdapter;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 私馆简介界面
 */
public class PavilionInfoActivity extends BaseActivity {

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;

    @Bind(R.id.ll_case_list)
    LinearLayout llCaseList;
    @Bind(R.id.tv_look_more)
    TextView tvLookMore;
    /**
     * Only visible inside llCaseList, which is shown when the viewer has no permission;
     * caseAdapter fills it from caseDataList.
     */
    @Bind(R.id.case_recycler_view)
    RecyclerView caseRecyclerView;
    private DesignerCaseAdapter caseAdapter;

    @Bind(R.id.ll_designer_name)
    LinearLayout llDesignerName;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    //descr：标题栏
    @Bind(R.id.layout_top_info)
    LinearLayout llTopInfo;
    @Bind(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @Bind(R.id.fl_title_bar)
    FrameLayout flTitleBar;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.imv_logo_bg)
    ImageView imvLogoBg;
    @Bind(R.id.tv_works_count)
    TextView tvWorksCount;
    @Bind(R.id.tv_theme_title)
    TextView tvThemeTitle;
    //descr：设计师资料
    @Bind(R.id.iv_item_avatar)
    ImageView ivItemAvatar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.imv_director)
    ImageView imvDirector;
    @Bind(R.id.imv_superior)
    ImageView imvSuperior;
    @Bind(R.id.imv_service_ensure)
    ImageView imvServiceEnsure;
    @Bind(R.id.view_line)
    View viewLine;
    //descr：设计师标签
    @Bind(R.id.ll_designer_spot)
    LinearLayout llDesignerSpot;
    @Bind(R.id.tv_designer_light_spot)
    TextView tvDesignerLightSpot;
    //descr：私馆 介绍
    @Bind(R.id.tv_pavilion_intro)
    TextView tvPavilionIntro;

    @Bind(R.id.ll_no_permission_msg)
    LinearLayout llNoPermissionMsg;

    /**
     * The works grid, visible only with browse permission. Its footer carries the loading,
     * end-of-list and empty states set by the helper methods below.
     */
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    //descr：底部内容
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.layout_bottom)
    LinearLayout llBottom;

    /**
     * Intent extra keys, written by newInstance and read back in initView.
     */
    public static final String SHOP_ID = "shopId";//私馆id
    public static final String HAS_PERMISSION = "hasPermission";//是否有浏览权限

    private String shopId = "";
    /**
     * Starts from the intent extra and is overwritten by the shop detail response. The visible
     * layout and the scroll-paging check both follow the server value.
     */
    private boolean hasPermission = false;
    /**
     * Designer id. It stays "0" until the detail arrives, so a designer-page tap before then
     * passes "0".
     */
    private String duserId = "0";
    /**
     * Logo address from the detail. share replaces an empty value with a fixed image address and
     * keeps that replacement here.
     */
    private String logoStr = "";
    /**
     * Set to false once a page comes back shorter than pageSize or empty. Nothing in this class
     * sets it back to true.
     */
    private boolean hasMore = true;//标识表示是否有下页
    /**
     * 1-based page of the latest works request. getDesignerCreationList moves it before sending
     * and rolls it back when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;//条目数

    private PavilionWorksListAdapter worksListAdapter;
    /**
     * The list handed to worksListAdapter. setItems and addItems change it in place, and both
     * click paths read artIds and per-item permission from it by adapter position.
     */
    List<WorksList_Bean.RsBean> worksBeanList = new ArrayList<>();

    // 案例list
    List<WorksList_Bean.RsBean> caseDataList = new ArrayList<>();

    /**
     * H5域名
     */
    private String h5SiteUrl = "";
    /**
     * Pavilion introduction kept for use as the share description.
     */
    private String intro = "";//介绍

    /**
     * Puts the two extras on the launch intent. hasPermission here is only a first value until the
     * detail response replaces it.
     */
    public static void newInstance(Context context, String shopId, boolean hasPermission) {
        Intent intent = new Intent(context, PavilionInfoActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(HAS_PERMISSION, hasPermission);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_pavilion_info;
    }

    @Override
    protected void initView() {
        // shopId may be null when the extra is missing; it is then passed on as-is to the detail
        // request.
        shopId = getIntent().getStringExtra(SHOP_ID);
        hasPermission = getIntent().getBooleanExtra(HAS_PERMISSION, false);

        // Covers clPresent with a loading state. getShopDetailsSuccess or getShopDetailsFail
        // removes it once the detail request ends.
        mLoadHelpView = new LoadHelpView(clPresent);
        mLoadHelpView.showLoading("");

        // Two vertical columns. Nested scrolling is turned off so the grid is laid out at full
        // height inside nestedScrollView and never scrolls on its own; the bottom check in
        // initListerner depends on the outer view doing all the scrolling.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setEmpty();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        worksListAdapter = new PavilionWorksListAdapter(context, worksBeanList);
        mRecyclerView.setAdapter(worksListAdapter);

        // A second layout manager is needed because a RecyclerView rejects a manager already
        // attached to another one. Auto-measure lets this small grid size itself to its items
        // inside the scrolling parent.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        caseRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        caseAdapter = new DesignerCaseAdapter(caseDataList);
        caseRecyclerView.setAdapter(caseAdapter);

        // The only request made at start. Both list requests wait for its result, because it
        // supplies duserId and the real permission.
        getPrivateShopDetail(shopId);
    }

    /*******************************获取状态栏高度*******************************/
    private void initGetBarHeight() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            //获取状态栏高度
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rlTitleBar.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);

        rlTitleBar.setLayoutParams(lp);
        rlBack.setLayoutParams(lp);
    }

    @Override
    protected void initData() {
        //获取H5链接
        String basicInfo = AppUtils.getBasicInfo(context);
        // Gson returns null for a null or empty string. Each level is null-checked, so h5SiteUrl
        // stays empty when the config is absent.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        // Uses worksListAdapter and caseAdapter, which initView creates, so initView must run
        // before this method.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses.
                if (-verticalOffset > 0) {

                    //按滑动距离计算标题栏透明度
                    double v = 1.0 * Math.abs(verticalOffset) / DimenUtil.dip2px(170);
                    float alpha = (float) v;
                    // From 80% of the fade distance the bar snaps to fully opaque. With 340 px
                    // that happens at 272 px of collapse, so the last stretch never shows partial
                    // transparency.
                    if (alpha >= 0.8) {
                        if (rlTitleBar != null) {
                            rlTitleBar.setAlpha(1.0f);
                            llTopInfo.setAlpha(1.0f);

                            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        }
                    } else {
                        if (rlTitleBar != null) {
                            rlTitleBar.setAlpha(alpha);
                            llTopInfo.setAlpha(alpha);

                            rlTitleBar.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        }
                    }
                } else {
                    // Fully expanded: the title text is hidden and the bar sits at 0.3 alpha over
                    // a gradient instead of the theme colour.
                    if (llTopInfo != null) {
                        llTopInfo.setAlpha(0);
                    }
                    if (rlTitleBar != null) {
                        rlTitleBar.setAlpha(0.3f);
                        rlTitleBar.setBackgroundResource(R.drawable.shape_gradient_gray);
                    }
                }
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling the content back to its very top also re-expands the app bar, with
                // animation.
                if (scrollY == 0) {
                    appBarLayout.setExpanded(true, true);
                }

                // Matches only at the exact bottom: child height minus viewport height. A 3000 px
                // child in a 1200 px viewport triggers at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Paging runs only while more pages exist and the viewer may browse; otherwise
                    // the footer shows the end text.
                    if (hasMore && hasPermission) {
                        getDesignerCreationList(false, duserId, UserInfoManager.getInstance(context).getUserId(), "privateCreation", shopId);
                    } else {
                        mRecyclerView.setEnd("没有更多数据了");
                        mRecyclerView.setEndTextPadding();
                    }
                }
            }
        });

        worksListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest is sent to SMS login and nothing else happens on this tap.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // Sub-accounts get a toast and stop here, whatever the item's own permission.
                    if (CommonUtil.isChildAccount()) {//子账号不具备查看权限
                        ToastUtils.showBottomToast("您暂无权限查看私馆作品");
                        return;
                    }

                    /*判断是否允许查看私馆作品详情*/
                    if (worksBeanList.get(position).isHasPermission()) {
                        goToWorksDetails(position);//允许查看详情，跳转至作品详情
                    } else {//判断是否开通会员，是否通过个人/企业认证和不具备浏览权限的流程处理
                        // A non-member gets a dialog whose confirm button opens the membership
                        // screen.
                        if (!CommonUtil.isVip()) {
                            BaseDialog.showDialg(view.getContext(), "很抱歉，私馆为彩虹开发通会员直专享权益，请先加入会员", "了解会员", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.openMember(context);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        } else { //开通了会员
                            if (!CommonUtil.isVerifySucess(context)) {
                                BaseDialog.showDialg(context, "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        // verifyState "2" opens the personal AuthActivity. Any
                                        // other state opens DiscernLicenseActivity.
                                        if (CommonUtil.verifyState(context).equals("2")) {//个人
                                            startNewActicty(new Intent(context, AuthActivity.class));
                                        } else {//企业
                                            startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            } else {//营业执照已认证，跳转至作品详情
                                // A verified member opens the detail even when the item's own flag
                                // is false.
                                goToWorksDetails(position);
                            }
                        }
                    }
                }
            }
        });

        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors goToWorksDetails but tags the request as "case" and builds the ids from
                // caseDataList.
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.duserId = duserId;
                caseProductTypeBean.type = "case";
                List<Integer> list = new ArrayList<>();
                // The detail screen gets every case's artId in adapter order plus the tapped
                // index, so position must index caseDataList.
                for (WorksList_Bean.RsBean caseBean : caseDataList) {
                    list.add(caseBean.getArtId());
                }
                CaseProductDetActivity.newInstance(context, 1, list, position, caseProductTypeBean);
            }
        });
    }

    /**
     * @param position 下标
     * @描述 跳转至作品详情
     */
    private void goToWorksDetails(int position) {
        // Sends the full list of work ids with type privateCreation and the tapped index. position
        // must be a valid index into worksBeanList.
        CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
        caseProductTypeBean.duserId = duserId;
        caseProductTypeBean.type = "privateCreation";
        List<Integer> list = new ArrayList<>();
        for (WorksList_Bean.RsBean caseBean : worksBeanList) {
            list.add(caseBean.getArtId());
        }
        CaseProductDetActivity.newInstance(context, 1, list, position, caseProductTypeBean);
    }

    /**
     * Reached through the listeners the ViewBinder installs for these four ids. Each case below
     * handles one of them.
     */
    @OnClick({R.id.imv_share, R.id.ll_designer_name, R.id.layout_bottom, R.id.tv_look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_share://分享
                // A null platform is passed unchanged to showShare.
                share(null);
                break;
            case R.id.ll_designer_name://设计师主页
                // Designer name and "look more" both open the designer home page with the current
                // duserId.
                DesignerHomePageActivity.newInstance(this, duserId);
                break;
            case R.id.tv_look_more://全店案例
                DesignerHomePageActivity.newInstance(this, duserId);
                break;
            case R.id.layout_bottom://申请私馆访问
                // The apply flow checks, in order: login, sub-account, membership, the "siguan"
                // right and licence verification. Only when all pass does ApplyPavilionActivity
                // open with shopId.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    if (CommonUtil.isChildAccount()) {//子账号不具备申请访问权限
                        ToastUtils.showBottomToast("您暂不支持申请访问私馆");
                    } else {//主账号
                        if (!CommonUtil.isVip()) {
                            // A non-member goes straight to the membership screen, with no dialog.
                            CommonUtil.openMember(context);
                        } else {//vip 标识了开通了
                            //判断是否具备申请私馆访问权
                            if (!CommonUtil.isHasPermissionLook("siguan")) {
                                // A member without the "siguan" right gets a dialog whose confirm
                                // opens the call dialog to customer service.
                                BaseDialog.showDialg(context, "您当前没有申请私馆访问的权限，请联系客服升级会员", "联系客服", "取消", new BaseDialog.SubmitClickListner() {
                                    @Override
                                    public void click() {
                                        CallDialog.showDialg(context, "", "400-123-4567");
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            } else {//具备申请私馆访问权限
                                if (!CommonUtil.isVerifySucess(context)) {
                                    BaseDialog.showDialg(context, "申请私馆访问需先完成营业执照认证", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                        @Override
                                        public void click() {
                                            // Same personal-versus-enterprise split as in the
                                            // works click: state "2" means personal verification.
                                            if (CommonUtil.verifyState(context).equals("2")) {//个人
                                                startNewActicty(new Intent(context, AuthActivity.class));
                                            } else {//企业
                                                startNewActicty(new Intent(context, DiscernLicenseActivity.class));
                                            }
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                                } else {//营业执照验证通过
                                    //跳转至 申请私馆访问
                                    ApplyPavilionActivity.newInstance(this, shopId);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取私馆详情
     */
    private void getPrivateShopDetail(String shopId) {
        // Sends the logged-in user id with the shop id. Each of the three callbacks ends in
        // exactly one call to getShopDetailsSuccess or getShopDetailsFail, and both of those
        // dismiss the loading view.
        UserRequest.GetPrivateShopDetail(PavilionInfoActivity.this, UserInfoManager.getInstance(PavilionInfoActivity.this).getUserId(),
                shopId, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        PrivateShopDetailBean privateShopDetailBean = new Gson().fromJson(json, PrivateShopDetailBean.class);
                        // Success needs flag 1 and a non-null rs. Anything else shows the retry
                        // state.
                        if (privateShopDetailBean.getFlag() == 1 && privateShopDetailBean.getRs() != null) {
                            getShopDetailsSuccess(privateShopDetailBean.getRs());
                        } else {
                            getShopDetailsFail();
                        }
                    }

                    @Override
                    public void dataError(String json) {
                        getShopDetailsFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                        PrivateShopDetailBean privateShopDetailBean = new Gson().fromJson(json, PrivateShopDetailBean.class);
                        // On this path the flag is read from the body, and flag 1 is still treated
                        // as success.
                        if (privateShopDetailBean.getFlag() == 1) {
                            getShopDetailsSuccess(privateShopDetailBean.getRs());
                        } else {
                            getShopDetailsFail();
                        }
                    }
                });
    }

    private void getShopDetailsSuccess(PrivateShopDetailBean.RsBean rs) {
        // Clears the loading state before filling in the views.
        mLoadHelpView.dismiss();
        tvTopTitle.setText(rs.getTitle());//标题
        logoStr = rs.getLogo();
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(logoStr, imvLogoBg, SampleApplicationLike.getApplicationLike().getOptions());//背景Logo头像
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getHeadImg(), ivItemAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));//设计师头像
        // A sold count of 0 or less hides the count row. A count of 12 shows it with 12 filled
        // into the label.
        if (rs.getSoldCreations() > 0) {//已售作品
            tvWorksCount.setVisibility(View.VISIBLE);
            tvWorksCount.setText(String.format("作品数：%s", rs.getSoldCreations()));
        } else {
            tvWorksCount.setVisibility(View.GONE);
        }
        tvThemeTitle.setText(rs.getTitle());//私馆的主题名称
        // Each badge is shown or hidden from its own boolean, so a badge left visible by an
        // earlier load is reset here.
        if (rs.isMaster()) {//判断标签：是否总监
            imvDirector.setVisibility(View.VISIBLE);
        } else {
            imvDirector.setVisibility(View.GONE);
        }
        if (rs.isForeign()) {//判断标签：是否国际设计师
            imvSuperior.setVisibility(View.VISIBLE);
        } else {
            imvSuperior.setVisibility(View.GONE);
        }
        if (rs.isEnsure()) {//判断标签：是否服务保证金
            imvServiceEnsure.setVisibility(View.VISIBLE);
        } else {
            imvServiceEnsure.setVisibility(View.GONE);
        }
        tvUserName.setText(rs.getUserName());//用户名

        // The designer highlight row is always hidden here, whatever the response holds.
        llDesignerSpot.setVisibility(View.GONE);
        tvPavilionIntro.setText(rs.getIntro());
        intro = rs.getIntro();

        // From here on, the server value replaces the intent extra for the whole screen.
        hasPermission = rs.isHasPermission();//是否有浏览权限
        // With permission, only the works grid shows. Without it, the no-permission message, the
        // case list and the apply bar show and the grid is hidden.
        if (hasPermission) {
            llNoPermissionMsg.setVisibility(View.GONE);
            llCaseList.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            llNoPermissionMsg.setVisibility(View.VISIBLE);
            llCaseList.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

        // Must be set before either list request, since both requests and the later click handlers
        // use duserId.
        duserId = rs.getDesignerId();
        if (hasPermission) {
            // Shows the footer loading state before the first page arrives.
            mRecyclerView.setLoading();
            getDesignerCreationList(true, duserId, UserInfoManager.getInstance(context).getUserId(), "privateCreation", shopId);
        } else {
            //获取设计师案例列表
            getCaseList(duserId);
        }

    }

    private void getShopDetailsFail() {
        // Swaps the loading view for an empty state whose click shows loading again and reloads
        // the same shopId, repeating the whole detail flow.
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                getPrivateShopDetail(shopId);
            }
        });
    }

    private void getCaseList(String duserId) {
        // Asks for one page of at most 4 cases, with type "case" and shop id "0". The section
        // stays visible only if at least one case comes back; either failure callback hides it.
        UserRequest.getDesignerCreationList(this, duserId, UserInfoManager.getInstance(this).getUserId(), "case", "0", 1, 4, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                WorksList_Bean worksListBean = new Gson().fromJson(json, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = worksListBean.getRs();
                if (rs != null && rs.size() != 0) {//判断请求数据
                    llCaseList.setVisibility(View.VISIBLE);
                    caseDataList.addAll(rs);
                    caseAdapter.notifyDataSetChanged();
                } else {
                    llCaseList.setVisibility(View.GONE);
                }
            }

            @Override
            public void dataError(String json) {
                llCaseList.setVisibility(View.GONE);
            }

            @Override
            public void dataSucceedFlag0(String json) {
                llCaseList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设计师作品/案例列表
     *
     * @param isRefresh 是否是第一次进入Activity的请求
     */
    private void getDesignerCreationList(final boolean isRefresh, String duserId, String loginId, String type, String shopId) {
        // A refresh restarts at page 1; a load-more moves to the next page before sending. For
        // example, after pages 1 and 2 a load-more requests page 3.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.getDesignerCreationList(context, duserId, loginId, type, shopId, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                WorksList_Bean workslistBean = new Gson().fromJson(json, WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = workslistBean.getRs();
                // A non-empty page is shown. For a refresh it replaces the list, and for a
                // load-more it is appended.
                if (rs != null && rs.size() != 0) {//判断请求数据
                    if (isRefresh) {
                        setItems(rs);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rs);
                    }

                    // A page shorter than pageSize is the last one. With pageSize 20, a page of 7
                    // ends paging, while a full page of 20 leaves it open.
                    boolean isEnd = rs.size() < pageSize;
                    if (isEnd) {//判断当前页没有数据了
                        setLoadMoreIsLastPage();
                    }
                } else {//当前页没有数据了，或者第一页就没有任何数据
                    // An empty first page shows the empty state. An empty later page only ends
                    // paging.
                    if (isRefresh) {
                        setListEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String json) {
                // A failed load-more rolls pageIndex back, so the next bottom scroll asks for the
                // same page again. setListEmpty runs after both a failed refresh and a failed
                // load-more.
                if (!isRefresh) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                setListEmpty();
            }

            @Override
            public void dataSucceedFlag0(String json) {
                if (!isRefresh) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                setListEmpty();
            }
        });
    }

    /**
     * 初始化请求数据adapter.setNewData
     *
     * @param data 数据
     */
    private void setItems(List<WorksList_Bean.RsBean> data) {
        // Clears and refills the list given to the adapter, then redraws the whole grid.
        worksBeanList.clear();
        worksBeanList.addAll(data);
        //刷新
        worksListAdapter.notifyDataSetChanged();
    }

    /**
     * adapter.addData
     *
     * @param data 数据
     */
    private void addItems(List<WorksList_Bean.RsBean> data) {
        // Appends to the same list and redraws the whole grid rather than only the new range.
        worksBeanList.addAll(data);
        //刷新
        worksListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置加载更多后显示没有数据了
     */
    private void setLoadMoreIsLastPage() {
        // With hasMore false, the scroll listener stops requesting pages and only repeats the end
        // text.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据了");
        mRecyclerView.setEndTextPadding();
    }

    /**
     * 数据为空时显示暂无数据
     */
    private void setListEmpty() {
        // Footer shows the no-data text and image.
        mRecyclerView.setEmpty("暂无数据", R.drawable.load_no_data);
    }

    /**
     * 列表底部显示加载中
     */
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * 分享
     *
     * @param platform 分享平台
     */
    private void share(String platform) {
        // The callbacks only toast whether sharing succeeded or failed.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        String urlValue = "";
        // Joins the H5 base and the share path with a single slash whether or not the base already
        // ends in one. The current user id is added as the sharer.
        if (h5SiteUrl.endsWith("/")) {
            urlValue = h5SiteUrl + "privateShop/detail?shopid=" + shopId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        } else {
            urlValue = h5SiteUrl + "/privateShop/detail?shopid=" + shopId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        }

        // An empty logo is replaced with a fixed share image, and the replacement is stored in
        // logoStr.
        if (TextUtils.isEmpty(logoStr)) {
            logoStr = "http://static.example/static/images/icon_share.jpg";
        }

        // The title is built from the theme title's current on-screen text, so sharing before the
        // detail loads uses whatever text the layout holds.
        String titleValue = "推荐大咖作品私馆《" + tvThemeTitle.getText().toString() + "》";
        String descValue = intro;
        shareManager.showShare(context, platform, false, urlValue, titleValue, logoStr, descValue);
    }
}
