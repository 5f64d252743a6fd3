/*
 * Shows the detail screen for one theme element, identified by an int id passed in the launching
 * Intent. Three title TextViews drive a ViewPager of intro, reference-image and works fragments,
 * and an end-side drawer holds a flow-laid list of reference categories that filters the
 * reference-image fragment. Public methods such as showDesignerMsg, initReferenceTypePop,
 * setShareInfo, isHasSubscribe and setCanView let other code push data into the screen, while the
 * activity passes selections down through the two fragment references it keeps. Subscribing,
 * sharing and the view log all go through network helpers keyed by themeId and the current user
 * id.
 */
package com.fenronia.sjt.module.theme.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.CommonViewPagerAdapter;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonBean;
import com.fenronia.sjt.bean.ReferenceTypeBean;
import com.fenronia.sjt.bean.TabEntity;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.JoinVIPDialog;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.StringUtils;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.fenronia.sjt.widget.FlowLayoutManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ThemeElementDetailActivity extends BaseActivity {
    @Bind(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @Bind(R.id.layout_top_info)
    LinearLayout llTopInfo;
    @Bind(R.id.iv_small_avatar)
    ImageView ivSmallAvatar;
    @Bind(R.id.tv_designer_name)
    TextView tvDesignerName;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.tv_ding)
    TextView tvDing;
    @Bind(R.id.tv_title_intro)
    TextView tvTitleIntro;
    @Bind(R.id.tv_title_image)
    TextView tvTitleImage;
    @Bind(R.id.tv_title_work)
    TextView tvTitlework;
    @Bind(R.id.tabLayout)
    CommonTabLayout mCommonTabLayout;
    @Bind(R.id.vp_index)
    ViewPager mViewPager;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    /**
     * Filled with one TabEntity per title in initView, with zero for both icon arguments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Kept as typed references, unlike the intro fragment, because drawer clicks and reset call
     * into the reference-image fragment and subscription changes refresh the works fragment.
     */
    private ThemeReferenceImageFragment referenceImageFragment;
    private ThemeWorksFragment themeWorksFragment;

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.ll_menu_left)
    LinearLayout llMenuLeft;
    @Bind(R.id.fluid_recycler_view)
    RecyclerView fluidRecyclerView;
    @Bind(R.id.tv_apply_type)
    TextView tvApplyType;
    private FluidReferenceTypeAdapter fluidTypeAdapter;

    /**
     * Stays 0 until initView reads the extra, and is also 0 when the Intent carries no THEME_ID.
     */
    private int themeId = 0;
    /**
     * Empty until showDesignerMsg stores a value. The reference page shows the designer header
     * only when this is non-empty, and a header tap opens the designer page only when it is
     * non-blank and not "0".
     */
    private String designerId = "";
    /**
     * Starts empty and is replaced by reference, not copied, in initReferenceTypePop.
     * setCurrentPositionView searches whichever list is current.
     */
    private List<ReferenceTypeBean.RsBean> typeBeanList = new ArrayList<>();
    /**
     * Decides whether a tv_ding tap subscribes at once or first asks to confirm cancelling. It is
     * flipped only after a successful subscribe reply.
     */
    boolean isSubscribe = false;
    private boolean canView = false;
    public static final String THEME_ID = "themeId";

    /**
     * The id put here under THEME_ID is read back in initView with 0 as the default.
     */
    public static void newInstance(Context context, int themeId) {
        Intent intent = new Intent(context, ThemeElementDetailActivity.class);
        intent.putExtra(THEME_ID, themeId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_theme_element_detail;
    }

    @Override
    protected void initView() {
        // The designer header starts hidden and appears only when the reference page is selected
        // with a known designer.
        llTopInfo.setVisibility(View.GONE);
        themeId = getIntent().getIntExtra(THEME_ID, 0);


        // Index order here must match both the fragments list below and the positions 0, 1 and 2
        // that switchCurrentPage styles.
        String[] title = {"介绍", "参考图", "作品"};

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(ThemeElementIntroFragment.newInstance(themeId));
        referenceImageFragment = (ThemeReferenceImageFragment) ThemeReferenceImageFragment.newInstance(themeId);
        fragments.add(referenceImageFragment);
        themeWorksFragment = (ThemeWorksFragment) ThemeWorksFragment.newInstance(themeId);
        fragments.add(themeWorksFragment);
        // The adapter gets the same titles array and the same fragment list, so page index i pairs
        // title[i] with fragments.get(i).
        CommonViewPagerAdapter mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), title, fragments);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        for (int i = 0; i < title.length; i++) {
            mTabEntities.add(new TabEntity(title[i], 0, 0));
        }

        // Besides setting the current item, this styles the intro title as selected. The page
        // listener is not attached yet, so this styling has to be done by hand here.
        switchCurrentPage(0);

        // Creates fluidTypeAdapter, which initListerner dereferences, so this must run before
        // initListerner.
        initFluidData();
    }

    /**
     * Marks one of the three titles selected with green text and fake bold, and greys the other
     * two. A position outside 0..2 leaves the title styles unchanged but is still passed to
     * setCurrentItem.
     */
    public void switchCurrentPage(int position) {
        if (position == 0) {
            //  介绍 页面
            tvTitleIntro.setTextColor(getResources().getColor(R.color.color_green_text_choose));
            tvTitleImage.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitlework.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitleIntro.getPaint().setFakeBoldText(true);
            tvTitleImage.getPaint().setFakeBoldText(false);
            tvTitlework.getPaint().setFakeBoldText(false);
        } else if (position == 1) {
            //  参考图 页面
            tvTitleIntro.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitleImage.setTextColor(getResources().getColor(R.color.color_green_text_choose));
            tvTitlework.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitleIntro.getPaint().setFakeBoldText(false);
            tvTitleImage.getPaint().setFakeBoldText(true);
            tvTitlework.getPaint().setFakeBoldText(false);
        } else if (position == 2) {
            //  作品 页面
            tvTitleIntro.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitleImage.setTextColor(getResources().getColor(R.color.mainTextColor_333333));
            tvTitlework.setTextColor(getResources().getColor(R.color.color_green_text_choose));
            tvTitleIntro.getPaint().setFakeBoldText(false);
            tvTitleImage.getPaint().setFakeBoldText(false);
            tvTitlework.getPaint().setFakeBoldText(true);
        }
        // A title tap runs this method twice. setCurrentItem fires onPageSelected when the page
        // actually changes, which calls back in, and the second setCurrentItem targets the same
        // item and does nothing.
        mViewPager.setCurrentItem(position);

    }

    //启动侧栏
    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    //关闭侧栏
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.END);
    }



    @Override
    protected void initData() {
        // Sends one view record per screen load for this theme.
        addRecordLog();
    }

    /**
     * FlowLayoutManager lays category tags out in wrapping rows. The adapter starts on the
     * still-empty typeBeanList until initReferenceTypePop supplies real data.
     */
    private void initFluidData() {
        FlowLayoutManager manager = new FlowLayoutManager();
        fluidRecyclerView.setLayoutManager(manager);
        // Stops the list from passing its scroll on to parent views, so the list scrolls on its
        // own inside the drawer.
        fluidRecyclerView.setNestedScrollingEnabled(false);
        fluidTypeAdapter = new FluidReferenceTypeAdapter(this, typeBeanList);
        fluidRecyclerView.setAdapter(fluidTypeAdapter);
    }


    public void initReferenceTypePop(List<ReferenceTypeBean.RsBean> rsList) {
        // The field is reassigned before the adapter is given the data so that later
        // setCurrentPositionView lookups search this same list.
        this.typeBeanList = rsList;
        fluidTypeAdapter.setNewData(typeBeanList);
    }

    /**
     * Highlights the first category whose CategoryTID matches. For TIDs [5, 8, 12] and an argument
     * of 8, the loop stops at i = 1. With no match, the highlight stays where it was.
     */
    public void setCurrentPositionView(int referenceCategoryTid) {
        for (int i = 0; i < typeBeanList.size(); i++) {
            if (referenceCategoryTid == typeBeanList.get(i).getCategoryTID()) {
                fluidTypeAdapter.setCurrentPosition(i);
                break;
            }
        }
    }

    @Override
    protected void initListerner() {
        // Only selection matters here. It keeps the title styles in step with swipes and shows the
        // designer header only on the reference page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchCurrentPage(position);
                switch (position) {
                    case 0:
                        //介绍页面
                        isShowDesignerMsg(false);
                        break;
                    case 1:
                        // 参考图页面
                        if (!TextUtils.isEmpty(designerId)) {
                            isShowDesignerMsg(true);
                        }
                        break;
                    case 2:
                        // 作品
                        isShowDesignerMsg(false);
                        break;
                    default:
                        isShowDesignerMsg(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A drawer tap always stores the chosen CategoryTID in the fragment and closes the drawer.
        // The highlight moves and the fragment loads the category only when the fragment's
        // permission check passes.
        fluidTypeAdapter.setOnItemClickListener(new FluidReferenceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReferenceTypeBean.RsBean data, int position) {
                referenceImageFragment.selectReferenceId = data.getCategoryTID();
                closeDrawer();
                if (referenceImageFragment.judgeHasPermission()) {
                    fluidTypeAdapter.setCurrentPosition(position);
                    referenceImageFragment.setCurrentPositionView(data.getCategoryTID(), data.getActivityID());
                }
            }

        });
    }

    /**
     * The null check covers calls that arrive after unbind has cleared the view fields.
     */
    public void isShowDesignerMsg(boolean isShow) {
        if (llTopInfo != null) {
            llTopInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An empty or null imgPath falls back to a fixed drawable URI. RoundedBitmapDisplayer(90)
     * rounds the avatar's corners with a 90-pixel radius. This method stores the designer id but
     * does not change the header's visibility.
     */
    public void showDesignerMsg(String imgPath, String cname, String designerId) {
        if (TextUtils.isEmpty(imgPath)) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623942", ivSmallAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(imgPath, ivSmallAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }

        this.designerId = designerId;
        if (tvDesignerName != null) {
            tvDesignerName.setText(cname);
        }
    }

    /**
     * Sets the tv_ding label and colour from the flag, grey for subscribed and green for not
     * subscribed, then asks the works fragment to refresh its own subscribe button.
     */
    public void isHasSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        if (isSubscribe) {
            tvDing.setText("已订阅");
            tvDing.setTextColor(Color.parseColor("#999999"));
        } else {
            tvDing.setText("+订阅");
            tvDing.setTextColor(Color.parseColor("#01AF63"));
        }
        if (themeWorksFragment != null) {
            themeWorksFragment.btnSubscribeType();
        }
    }

    public boolean isCanView() {
        Log.d("rrrrr", "isCanView = " + canView);
        return canView;
    }

    /**
     * Notifies the listener on every call, even when the value is unchanged.
     */
    public void setCanView(boolean canView) {
        Log.d("rrrrr", "setCanView = " + canView);
        this.canView = canView;
        if (onCanViewListener != null) {
            onCanViewListener.onCanView(canView);
        }
    }

    /**
     * Holds a single listener. A new registration replaces the old one, and null turns
     * notification off.
     */
    private OnCanViewListener onCanViewListener;

    public interface OnCanViewListener {
        void onCanView(boolean canView);
    }

    public void setOnCanViewListener(OnCanViewListener onCanViewListener) {
        this.onCanViewListener = onCanViewListener;
    }

    /**
     * The one handler behind all eleven ids bound by the view binder. The switch on the view id
     * picks the action.
     */
    @OnClick({R.id.layout_top_info, R.id.imv_share, R.id.tv_ding, R.id.tv_title_intro, R.id.tv_title_image, R.id.tv_title_work, R.id.ll_menu_left, R.id.tv_apply_type, R.id.imv_hide_reference_type, R.id.tv_enter, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_intro:
                switchCurrentPage(0);
                break;
            case R.id.tv_title_image:
                switchCurrentPage(1);
                break;
            case R.id.tv_title_work:
                switchCurrentPage(2);
                break;
            case R.id.imv_share:
                share(null);
                break;
            case R.id.tv_ding:
                // Checks run in order: a user who is not logged in goes to SMS login, a child
                // account gets a toast, and any other user subscribes directly or confirms before
                // cancelling.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else if (CommonUtil.isChildAccount()) {
                    ToastUtils.showBottomToast("您暂无权限订阅主题元素");
                } else {
                    if (isSubscribe) {
                        // Only cancelling asks for confirmation. Choosing the dialog's cancel
                        // button does nothing.
                        BaseDialog.showDialg(this, "确定取消订阅该主题元素吗？", "取消订阅", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                SubscribeATOrNot();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        SubscribeATOrNot();
                    }
                }
                break;
            case R.id.layout_top_info:
                // A null, blank or "0" designerId makes the header tap do nothing.
                if (!StringUtils.isNullOrBlank(designerId) && !"0".equals(designerId)) {
                    DesignerHomePageActivity.newInstance(context, designerId);
                }
                break;
            case R.id.ll_menu_left:
                break;
            case R.id.tv_apply_type:
                // On a failed check, judgeHasPermission has already sent the user to login or
                // shown the VIP dialog, so nothing else happens here.
                if (judgeHasPermission()) {
                    Intent intent = new Intent(this, ApplyReferenceTypeActivity.class);
                    intent.putExtra(THEME_ID,themeId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_enter:
                closeDrawer();
                break;
            // Closes the drawer, clears the fragment's category filter, then moves the highlight
            // and the list scroll back to the first category.
            case R.id.tv_reset:
                closeDrawer();
                referenceImageFragment.typeReset();
                fluidTypeAdapter.setCurrentPosition(0);
                fluidRecyclerView.scrollToPosition(0);
                break;
            case R.id.imv_hide_reference_type:
                closeDrawer();
                break;
        }
    }

    private String logoStr = "";
    private String themeName = "";
    private String themeIntro = "";

    /**
     * Returns true only for a logged-in user who is VIP and has the "trend" permission. Each false
     * result also shows UI: the login screen when not logged in, otherwise the join-VIP dialog.
     */
    public boolean judgeHasPermission() {
        if (!UserInfoManager.getInstance(context).isLogin()) {
            CommonUtil.tologin(context);
            return false;
        }
        if ((CommonUtil.isVip() && CommonUtil.isHasPermissionLook("trend"))) {
            return true;
        } else {
            new JoinVIPDialog(context).show();
            return false;
        }
    }

    /**
     * The base URL defaults to a fixed site and is replaced by the H5 site URL from the cached
     * basic-info JSON when that JSON parses and holds a BdConfig.
     */
    private void share(String shareType) {
        String shareUrl = "http://m.designapp.example/";

        String baseInfo = AppUtils.getBasicInfo(context);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(baseInfo, BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            shareUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }

        ShareManager mShareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String message) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // The slash is added only when the base lacks one. Base "h5" and base "h5/" both give
        // "h5/element/index?id=42&share_puid=" followed by the user id when themeId is 42.
        String shareUrlxx = shareUrl.endsWith("/") ? shareUrl + "element/index?id=" + themeId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId() : shareUrl + "/element/index?id=" + themeId + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        // An empty logo, including the initial empty string when setShareInfo was never called,
        // falls back to a default share icon.
        if (TextUtils.isEmpty(logoStr)) {
            logoStr = "http://tu.designapp.example/static/images/icon_share.jpg";
        }
        // themeName stays empty until setShareInfo runs, which leaves the title's quote marks
        // empty.
        String shareTitle = "听说《" + themeName + "》设计元素要火了，快来看看吧！";
        mShareManager.showShare(context, shareType, false, shareUrlxx, shareTitle, logoStr, themeIntro);
    }

    /**
     * Values are stored as given. Share later replaces only an empty logo with the default icon.
     */
    public void setShareInfo(String logoStr, String themeName, String themeIntro) {
        this.logoStr = logoStr;
        this.themeName = themeName;
        this.themeIntro = themeIntro;
    }

    /**
     * The request always sends true, whatever the current state. Local state flips only on a
     * flag-1 reply, through isHasSubscribe(!isSubscribe), so a failed or flag-0 reply leaves the
     * label unchanged.
     */
    public void SubscribeATOrNot() {
        UserRequest.SubscribeAT(this, UserInfoManager.getInstance(this).getUserId(), themeId, true, new HttpTaskListener() {
            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                    isHasSubscribe(!isSubscribe);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply shows the server's message without touching isSubscribe.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null) {
                    ToastUtils.showBottomToast(commonBean.getMsg());
                }
            }
        });
    }

    private void addRecordLog() {
        // themeId is sent as a string together with the user and device ids, and every reply is
        // ignored.
        UserRequest.AddLog(this, UserInfoManager.getInstance(this).getUserId(), themeId + "", Utils.getDeviceId(this), false, new HttpTaskListener() {
            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }
}
