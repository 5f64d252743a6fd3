/*
 * Drives the account screen: it switches between logged-in and logged-out layouts and fills in
 * avatar, name, ID, membership, balance and hint text. onResume reads the login state and user
 * data from UserInfoManager, updates the views, and for a logged-in user fires version, coupon and
 * balance requests whose callbacks fill more text. onClick first checks for a fast double tap and
 * a login, then opens the matching screen; some targets first fetch the server time. EventBus
 * events handled in onEventMainThread update the version dot, password hint and demand dot, with
 * registration in initView paired with unregistration in onDestroyView. The fields isLogin,
 * isHasNewVersion, isHasSetPwd and versionBean carry state between these paths.
 */
package com.fenronia.sjt.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.businessCollege.ChildAccountInfoActivity;
import com.fenronia.sjt.activity.businessCollege.MyGroupActivity;
import com.fenronia.sjt.activity.businessCollege.MyStudyCourseActivity;
import com.fenronia.sjt.activity.me.Balance_Activity;
import com.fenronia.sjt.activity.me.MyBuyWorks_Activity;
import com.fenronia.sjt.activity.me.MyCollection_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.activity.me.Setting_Activity;
import com.fenronia.sjt.base.BaseFragment;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.GetCouponRecordBean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.GetUserBlance_Bean;
import com.fenronia.sjt.bean.GetUserInfo_Bean;
import com.fenronia.sjt.bean.VersionUpdata_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.LoginDialog;
import com.fenronia.sjt.module.companyInfo.MyCompanyInfoActivity;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;
import com.fenronia.sjt.module.mycare.MyCareDesignerListActivity;
import com.fenronia.sjt.module.mydemand.DesignOrProcureDemandListActivity;
import com.fenronia.sjt.module.myrecruit.MyRecruitActivity;
import com.fenronia.sjt.module.resume.manage.ResumeManageActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.module.subscribe.MySubscribeActivity;
import com.fenronia.sjt.module.theme.subscribe.MyThemeSubscribeListActivity;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageEditActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppInfoUtils;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.utils.Utils;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

/**
 * 我的界面
 */
public class Me_fragment extends BaseFragment {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_chid)
    TextView tvChid;
    @Bind(R.id.rl_Account)
    LinearLayout rlAccount;
    @Bind(R.id.rl_collection)
    LinearLayout rlCollection;
    @Bind(R.id.rl_subscribe)
    LinearLayout rlSubscribe;
    @Bind(R.id.rl_setting)
    LinearLayout rlSetting;
    @Bind(R.id.rl_mydemand)
    LinearLayout rlMydemand;
    @Bind(R.id.rl_my_recruit)
    LinearLayout rlMyRecruit;
    @Bind(R.id.rl_my_coupon)
    LinearLayout rlMyCoupon;
    @Bind(R.id.imv_coupon_point)
    ImageView imvCouponPoint;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @Bind(R.id.tv_setting_msg)
    TextView tvSettingMsg;
    @Bind(R.id.iv_new_version_point)
    ImageView ivVersionPoint;
    @Bind(R.id.imv_theme_point)
    ImageView imvThemePoint;
    @Bind(R.id.imv_demand_point)
    ImageView imvDemandPoint;
    @Bind(R.id.layout_nologin)
    LinearLayout mLayoutNoLogin;
    @Bind(R.id.ll_alreadyLogin)
    LinearLayout llAlreadyLogin;
    @Bind(R.id.imv_no_login_arrow)
    ImageView imvNoLoginArrow;
    @Bind(R.id.tv_modify_data)
    TextView tvModifyData;
    @Bind(R.id.tv_home_page)
    TextView tvHomePage;
    @Bind(R.id.layout_join)
    LinearLayout mLayoutJoin;
    @Bind(R.id.iv_no_vip_icon)
    ImageView ivNoVipIcon;
    @Bind(R.id.tv_join_vip_type)
    TextView tvJoinVipType;
    @Bind(R.id.tv_join_vip_msg1)
    TextView tvJoinVipMsg1;
    @Bind(R.id.tv_join_vip_msg2)
    TextView tvJoinVipMsg2;
    @Bind(R.id.layout_group)
    LinearLayout mLayoutGroup;

    @Bind(R.id.tv_realname)
    TextView mTvRealName;

    @Bind(R.id.layout_main_account)
    LinearLayout mLayoutMainAccount;
    @Bind(R.id.layout_child_account)
    LinearLayout mLayoutChildAccount;
    @Bind(R.id.ll_child_collection)
    LinearLayout llChildCollection;

    @Bind(R.id.layout_vip)
    LinearLayout mLayoutVip;
    @Bind(R.id.tv_vip_type)
    TextView mTvVipType;
    @Bind(R.id.iv_vip_type)
    ImageView mIvVipType;
    @Bind(R.id.tv_vip_date)
    TextView mTvVipDate;
    @Bind(R.id.tv_new_lesson)
    TextView mTvNewLesson;
    @Bind(R.id.tv_balance_msg)
    TextView tvBalanceMsg;
    @Bind(R.id.imv_subscribe_point)
    ImageView imvSubscribePoint;

    /**
     * Set by the version callbacks through hasNewVersion and noNewVersion, then sent to the
     * settings screen as the "isNewVersion" extra.
     */
    private boolean isHasNewVersion = false;
    /**
     * Starts true and is replaced with UserInfoManager's value by isHasSetPwd() and by the
     * SETTING_PASSWORD_SUCCESS event; sent as the "isHasSetPwd" extra.
     */
    private boolean isHasSetPwd = true;
    /**
     * Stays null until a version check returns a non-null rs; noNewVersion does not reset it.
     */
    private VersionUpdata_Bean.RsBean versionBean;

    /**
     * The modify-data label's colors from the layout, captured on the first logged-in onResume, so
     * a main account can restore them after a child account set the text grey.
     */
    private ColorStateList modifyDataColors;

    /**
     * Base address for the help page; taken from stored basic info in initView, with a fixed
     * fallback, and joined with a relative path in onClick.
     */
    String h5SiteUrl;

    /**
     * Cached login state, refreshed in initView and on each onResume; onClick, hasNewVersion and
     * the HAS_NEW_VERSION handler read it rather than asking UserInfoManager.
     */
    boolean isLogin = false;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData() {

    }

    /**
     * Touches tvSettingMsg and ivVersionPoint through noNewVersion, so the views must already be
     * bound when this runs.
     */
    @Override
    protected void initView() {

        isLogin = UserInfoManager.getInstance(context).isLogin();

        // greenrobot EventBus throws if the same subscriber registers twice, so this must not run
        // again before onDestroyView has unregistered.
        EventBus.getDefault().register(this);

        // FLAG_TRANSLUCENT_STATUS exists from KITKAT (API 19), matching the @TargetApi on
        // setTranslucentStatus; here the flag is cleared and status bar tinting is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(false);
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            tintManager.setStatusBarTintEnabled(false);
        }

        // Gson returns null for null or empty input, so each level is checked before reading the
        // H5 site address. Missing stored info, rs or bdConfig all fall back to the fixed base.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.brandsite.example/";
        }

        // Starts in the no-new-version state, which also shows the set-password hint when the user
        // has no password.
        noNewVersion();
    }

    @Override
    protected void initListerne() {

    }

    /**
     * Changes only the translucent-status bit and keeps every other window flag. For example, with
     * on false, flags & ~bit clears that one bit. The changed params take effect only through
     * setAttributes.
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class builds the view fills every @Bind field; a missing
        // required id throws here.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so the handlers no longer update views of a
        // destroyed layout.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The checks run in this order: fast-double-click guard, logged-out settings tap, other
     * logged-out taps, then the switch. For example, a logged-out tap on rl_setting shows
     * LoginDialog because the first check returns before the second. A logged-out tap on
     * rl_banlance opens SmsLoginActivity, never the balance screen. Only rl_call and rl_share work
     * without login.
     */
    @OnClick({R.id.rl_Account, R.id.rl_share, R.id.rl_collection, R.id.rl_subscribe, R.id.rl_setting,
            R.id.rl_banlance, R.id.rl_mydemand, R.id.rl_call, R.id.rl_myBuyWorks, R.id.rl_my_recruit,
            R.id.rl_my_coupon, R.id.rl_resume_manage, R.id.ll_theme, R.id.layout_group, R.id.ll_my_care,
            R.id.layout_nologin, R.id.tv_modify_data, R.id.tv_home_page, R.id.layout_join, R.id.layout_child_account,
            R.id.ll_child_collection, R.id.layout_vip
    })
    public void onClick(View v) {
        // A second debounce on top of the binder's DebouncingOnClickListener; a tap judged too
        // soon by Utils.isFastDoubleClick does nothing at all.
        if (Utils.isFastDoubleClick()) return;

        if (!isLogin && v.getId() == R.id.rl_setting) {//设置
            new LoginDialog(context).show();
            return;
        }

        if (!isLogin && v.getId() != R.id.rl_call && v.getId() != R.id.rl_share) {
            startActivity(new Intent(context, SmsLoginActivity.class));
            return;
        }

        switch (v.getId()) {
            case R.id.rl_my_coupon://代金券
                // Records under IS_VIEW_COUPON in preferences that the coupon list has been
                // opened, before the list itself is opened.
                SpUtil.setBoolean(context, "IS_VIEW_COUPON", true);
                startNewActicty(new Intent(context, MyCouponListActivity.class));
                break;
            case R.id.rl_Account://账户
            case R.id.tv_modify_data://资料
                // The account row and the modify-data label share one path: child accounts get the
                // child info screen, all others the company info screen.
                if (CommonUtil.isChildAccount()) {
                    startNewActicty(new Intent(context, ChildAccountInfoActivity.class));
                } else {
                    startNewActicty(new Intent(context, MyCompanyInfoActivity.class));
                }
                break;
            case R.id.rl_subscribe://我的订阅
                // Asks the server for the current subscribe flag and saves it in UserInfoManager
                // before choosing the screen. Both other callbacks are empty, so on an error or
                // flag-0 reply nothing opens.
                UserRequest.getUserInfo(context, UserInfoManager.getInstance(context).getUserId(), new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(data, GetUserInfo_Bean.class);
                        GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                        UserInfoManager.getInstance(context).setHasSubscribe(rsBean.isHasSubscribe());

                        if (UserInfoManager.getInstance(context).isHasSubscribe()) {
                            startNewActicty(new Intent(context, MySubscribeActivity.class));
                        } else {
                            startNewActicty(new Intent(context, MyEditSubscribeActivity.class));
                        }

                    }

                    @Override
                    public void dataSucceedFlag0(String data) {

                    }

                    @Override
                    public void dataError(String msg) {

                    }
                });
                break;

            case R.id.rl_collection://打开我的收藏界面     MyCollection_Activity
            case R.id.ll_child_collection:
                startNewActicty(new Intent(context, MyCollection_Activity.class));
                break;

            case R.id.rl_mydemand://我的需求
                startNewActicty(new Intent(context, DesignOrProcureDemandListActivity.class));
                break;

            case R.id.rl_setting://设置
                // Carries the version state and password flag worked out by the version check and
                // isHasSetPwd, so the settings screen can show them without a fresh request.
                Intent intent = new Intent(context, Setting_Activity.class);
                intent.putExtra("isNewVersion", isHasNewVersion);
                intent.putExtra("versionBean", versionBean);
                intent.putExtra("isHasSetPwd", isHasSetPwd);
                startNewActicty(intent);
                break;
            case R.id.rl_resume_manage:
                //履历
                startNewActicty(new Intent(context, ResumeManageActivity.class));
                break;
            case R.id.rl_share:
                //分享
                share(null);
                break;

            case R.id.rl_call:
                //帮助与反馈
                UserRequest.getServiceTime(context, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String data) {
                        GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(data, GetServiceTime_Bean.class);
                        String unix = serviceTime_bean.getRs().getUnixServiceTimeStamp();
                        startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "帮助与反馈").
                                putExtra("url", h5SiteUrl + "product/HelpCenter/index.html?type=2&loginType=app").
                                putExtra("suffix", h5SiteUrl + "product/HelpCenter/index.html?type=2&loginType=app").
                                putExtra("serviceTimeStamp", unix));
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {

                    }

                    @Override
                    public void dataError(String msg) {

                    }
                });
                break;

            case R.id.ll_theme://主题订阅
                startNewActicty(new Intent(context, MyThemeSubscribeListActivity.class));
                break;
            case R.id.rl_myBuyWorks://我购作品
                startNewActicty(new Intent(context, MyBuyWorks_Activity.class));
                break;
            case R.id.rl_banlance://余额
                startNewActicty(new Intent(context, Balance_Activity.class));
                break;
            case R.id.layout_group://我的团队
                startNewActicty(new Intent(context, MyGroupActivity.class));
                break;
            case R.id.layout_child_account://我的学堂
                startNewActicty(new Intent(context, MyStudyCourseActivity.class));
                break;
            case R.id.layout_join:
                //开通会员
                getServiceTime("开通会员");
                break;
            case R.id.ll_my_care:
                //我的关注
                startNewActicty(new Intent(context, MyCareDesignerListActivity.class));
                break;
            case R.id.layout_vip:
                //我的会员
                getServiceTime("开通会员");
                break;
            case R.id.layout_nologin:
                //去登录
                startActivity(new Intent(context, SmsLoginActivity.class));
                break;
            case R.id.tv_home_page:
                startNewActicty(new Intent(context, CompanyHomePageEditActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 201 redraws the membership panels. Any requestCode is accepted,
        // including the 200 used by getServiceTime.
        if (resultCode == 201) {
            jusdgePermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the login state again on every resume, because login or logout happens on other
        // screens while this fragment is paused.
        isLogin = UserInfoManager.getInstance(context).isLogin();
        jusdgePermission();
        if (isLogin) {
            llAlreadyLogin.setVisibility(View.VISIBLE);
            mLayoutNoLogin.setVisibility(View.GONE);
            imvNoLoginArrow.setVisibility(View.GONE);
            tvModifyData.setVisibility(View.VISIBLE);
            // Captured before the child-account branch below sets the text grey. On the first
            // logged-in resume it therefore still holds the layout's own colors.
            if (modifyDataColors == null) modifyDataColors = tvModifyData.getTextColors();
            tvHomePage.setVisibility(View.VISIBLE);
            tvSettingMsg.setVisibility(View.VISIBLE);

            String userIconUrl = UserInfoManager.getInstance(context).getHeaderImg();
            // Null or empty header URLs show the local default drawable, with the same rounded
            // display options.
            if (userIconUrl != null && !userIconUrl.equals("")) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            } else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624148", ivAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            }

            tvNick.setText(UserInfoManager.getInstance(context).getUserName());

            String state = CommonUtil.verifyState(context);
            // Only verify states "1" and "2" count as verified, and they choose between
            // complete-profile and modify-profile text. Any other value shows "未认证". A child
            // account then overrides the text: state "0" for a child still ends as "修改资料" in grey.
            if ("1".equals(state) || "2".equals(state)) {
                if (!UserInfoManager.getInstance(context).isComplete()) {
                    tvModifyData.setText("完善资料");
                } else {
                    tvModifyData.setText("修改资料");
                }
            } else {
                tvModifyData.setText("未认证");
            }

            if (CommonUtil.isChildAccount()) {
                tvChid.setText(UserInfoManager.getInstance(context).getDepartMent());
                mTvRealName.setText(UserInfoManager.getInstance(context).getRealName());
                llChildCollection.setVisibility(View.VISIBLE);
                tvHomePage.setVisibility(View.GONE);
                tvModifyData.setText("修改资料");
                tvModifyData.setTextColor(Color.parseColor("#666666"));
            } else {
                // Uses getCaiHongID when it is non-empty and falls back to the user id otherwise.
                // For example, an id of "" with user id 42 shows "ID:42".
                String id = UserInfoManager.getInstance(context).getCaiHongID();
                if (id != null && !"".equals(id)) {
                    tvChid.setText(String.format("ID:%s", id));
                } else {
                    tvChid.setText(String.format("ID:%s", UserInfoManager.getInstance(context).getUserId()));
                }

                mTvRealName.setText("");
                llChildCollection.setVisibility(View.GONE);
                tvModifyData.setTextColor(modifyDataColors);
            }

            // The four refreshes run only for a logged-in user; each network callback updates its
            // own view when its reply arrives.
            getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
            checkHasNewVersion();
            couponIsToReceived();
            doRedPointView();
        } else {
            // Logged-out state: profile, child collection, modify and home-page entries are
            // hidden, and the login prompt and default avatar are shown.
            llAlreadyLogin.setVisibility(View.GONE);
            mLayoutNoLogin.setVisibility(View.VISIBLE);
            imvNoLoginArrow.setVisibility(View.VISIBLE);
            llChildCollection.setVisibility(View.GONE);
            tvModifyData.setVisibility(View.GONE);
            tvHomePage.setVisibility(View.GONE);
            tvSettingMsg.setVisibility(View.GONE);
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624148", ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
        }
    }

    /**
     * 是否有新版本
     */
    private void checkHasNewVersion() {
        // Sends the package name and the version code as a string. Any reply with a non-null rs
        // counts as a new version. A null body, null rs, flag-0 reply or error all go to
        // noNewVersion.
        UserRequest.getVersionInfo(context, AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                VersionUpdata_Bean versionUpdata_bean = new Gson().fromJson(data, VersionUpdata_Bean.class);
                if (versionUpdata_bean != null) {
                    VersionUpdata_Bean.RsBean rsBean = versionUpdata_bean.getRs();
                    if (rsBean != null) {
                        // HAS_NEW_VERSION also reaches this fragment, whose handler shows the dot
                        // only when logged in.
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_NEW_VERSION, null));
                        hasNewVersion();
                        versionBean = rsBean;
                    } else {
                        noNewVersion();
                    }
                } else {
                    noNewVersion();
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                noNewVersion();
            }

            @Override
            public void dataError(String msg) {
                noNewVersion();
            }
        });
    }

    /**
     * Overwrites any set-password hint with the new-version text; the dot is shown only when
     * isLogin is true.
     */
    private void hasNewVersion() {
        isHasNewVersion = true;
        tvSettingMsg.setText("有新版本");
        if (isLogin) {
            ivVersionPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the hint first and then lets isHasSetPwd replace it. For example, with no new version
     * and no password the text ends as "设置密码"; with a password it stays empty.
     */
    private void noNewVersion() {
        isHasNewVersion = false;
        tvSettingMsg.setText("");
        ivVersionPoint.setVisibility(View.GONE);
        isHasSetPwd();
    }


    /**
     * Writes text only when there is no password, otherwise leaving whatever the caller last set.
     */
    private void isHasSetPwd() {
        isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
        if (!isHasSetPwd) {
            tvSettingMsg.setText("设置密码");
        }
    }


    /**
     * 接收消息
     */
    public void onEventMainThread(EventObject event) {
        // Handles HAS_NEW_VERSION, LOOK_NEW_VERSION, SETTING_PASSWORD_SUCCESS, LOGINSUCCESS and
        // MY_DEMAND_RED_POINT; other codes are ignored.
        switch (event.what) {
            case TagConfig.EventWhat.HAS_NEW_VERSION://有新版本
                if (isLogin) {
                    ivVersionPoint.setVisibility(View.VISIBLE);
                } else {
                    ivVersionPoint.setVisibility(View.GONE);
                }
                break;
            case TagConfig.EventWhat.LOOK_NEW_VERSION://已经点击新版本
                ivVersionPoint.setVisibility(View.GONE);
                // Hides the dot and stores is_click_new_version as true in preferences.
                SpUtil.setBoolean(context, "is_click_new_version", true);
                break;
            case TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS:
                // Reads the flag again from UserInfoManager instead of the event, then clears or
                // restores the hint to match.
                isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
                if (isHasSetPwd) {
                    tvSettingMsg.setText("");
                } else {
                    tvSettingMsg.setText("设置密码");
                }
                break;
            case TagConfig.EventWhat.LOGINSUCCESS:
                doRedPointView();
                break;
            case TagConfig.EventWhat.MY_DEMAND_RED_POINT://需求红点
                // A missing key defaults to false, which hides the dot; the null check skips the
                // update when the view is not bound.
                boolean isShowDemandPoint = event.getBundle().getBoolean("isShowDemandPoint", false);
                if (imvDemandPoint != null) {
                    if (isShowDemandPoint) {
                        imvDemandPoint.setVisibility(View.VISIBLE);
                    } else {
                        imvDemandPoint.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    //获取服务器时间后打开开通会员界面
    private void getServiceTime(final String json) {
        // The label picks the action: only "开通会员" starts OpenMember_Activity2, with request code
        // 200 and the server timestamp as an extra. The other callbacks are empty, so a failed
        // request opens nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(data, GetServiceTime_Bean.class);
                String unixServiceTimeStamp = serviceTime_bean.getRs().getUnixServiceTimeStamp();

                if (json.equals("开通会员")) {
                    startActivityForResult(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", unixServiceTimeStamp), 200);
                }

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }


    /**
     * The share link carries the current user id as the share_puid query value; the callback only
     * shows a success or failure toast.
     */
    private void share(String title) {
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
        shareManager.showShare(context, title, false, "http://m.brandsite.example/APP/EnterpriseDownload?share_puid=" + UserInfoManager.getInstance(context).getUserId(),
                "优品汇,一个APP让全球设计师为您创新产品!", "http://img.brandsite.example/static/images/icon_share.jpg", "");
    }

    /**
     * 判断是否是主账号或子账号  主账户和子账户的是否有权限的根据不同选择
     */
    public void jusdgePermission() {
        // A null mLayoutMainAccount means the views are not bound, so the method returns without
        // touching any panel.
        if (mLayoutMainAccount == null) {
            return;
        }
        // Asks UserInfoManager directly rather than reading isLogin, so a call from
        // onActivityResult sees the current state.
        if (UserInfoManager.getInstance(context).isLogin()) {
            if (!CommonUtil.isChildAccount()) {
                mLayoutChildAccount.setVisibility(View.GONE);
                mLayoutMainAccount.setVisibility(View.VISIBLE);
                String member = UserInfoManager.getInstance(context).getMember();
                String memberTypeName = UserInfoManager.getInstance(context).getMemberTypeName();
                // member must be empty or decimal integer text, since Integer.parseInt throws on
                // anything else. For example, "" or "0" shows the join panel, while "2" goes to
                // the member branches.
                if (TextUtils.isEmpty(member) || Integer.parseInt(member) < 1) {//未开通
                    mLayoutJoin.setVisibility(View.VISIBLE);
                    ivNoVipIcon.setImageResource(R.mipmap.icon_me_vip);
                    tvJoinVipType.setText("加入优品汇");
                    tvJoinVipMsg1.setText("查看权益");
                    tvJoinVipMsg2.setVisibility(View.GONE);
                    mLayoutVip.setVisibility(View.GONE);
                } else {//已开通
                    // When is98WorkVIP is true, the join panel stays visible with a grey icon and
                    // the member type. Other members get the separate VIP panel with type and
                    // expiry.
                    if (CommonUtil.is98WorkVIP()) {
                        mLayoutJoin.setVisibility(View.VISIBLE);
                        ivNoVipIcon.setImageResource(R.mipmap.icon_me_vip_gray);
                        tvJoinVipType.setText(memberTypeName);
                        String endTime = UserInfoManager.getInstance(context).getEndTime();
                        // An empty end time leaves the previous expiry text unchanged.
                        if (!TextUtils.isEmpty(endTime)) {
                            tvJoinVipMsg1.setText(String.format("%s到期", endTime));
                        }
                        tvJoinVipMsg2.setVisibility(View.VISIBLE);
                        mLayoutVip.setVisibility(View.GONE);
                    } else {
                        mLayoutJoin.setVisibility(View.GONE);
                        mLayoutVip.setVisibility(View.VISIBLE);
                        mTvVipType.setText(memberTypeName);
                        String endTime = UserInfoManager.getInstance(context).getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            mTvVipDate.setText(String.format("%s到期", endTime));
                        }
                    }
                }
            } else {
                mLayoutChildAccount.setVisibility(View.VISIBLE);
                mLayoutMainAccount.setVisibility(View.GONE);
                // Child accounts see the course panel; the new-lesson marker follows
                // getIsUpdateLesson.
                if (UserInfoManager.getInstance(context).getIsUpdateLesson()) {
                    mTvNewLesson.setVisibility(View.VISIBLE);
                } else {
                    mTvNewLesson.setVisibility(View.GONE);
                }
            }
        } else {
            mLayoutChildAccount.setVisibility(View.GONE);
            mLayoutMainAccount.setVisibility(View.GONE);
            mLayoutJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the activity's new-message marker when either flag is true. It skips the call when the
     * fragment is detached and expects the host to be MainActivity.
     */
    public void hasNewMsg(boolean ridingPoint, boolean msgPoint) {
        if (getActivity() != null) {
            if (ridingPoint || msgPoint) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }

    /**
     * 获取是否有可领取代金券
     */
    private void couponIsToReceived() {
        // A count above zero shows the number available, so 3 becomes "3张可用"; zero shows "免费获取". A
        // null body or rs leaves the text unchanged, and the empty callbacks do the same on
        // failure.
        String userId = UserInfoManager.getInstance(context).getUserId();
        UserRequest.GetCouponReceiveLog(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetCouponRecordBean couponRecordBean = new Gson().fromJson(json, GetCouponRecordBean.class);
                if (couponRecordBean != null && couponRecordBean.getRs() != null) {
                    int count = couponRecordBean.getRs().getCount();
                    if (count > 0) {
                        tvCouponCount.setText(String.format("%s张可用", count));
                    } else {
                        tvCouponCount.setText("免费获取");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }

    /**
     * A non-empty balance is shown as is, so "12.5" becomes "余额12.5元"; an empty one shows "余额0元".
     * source is passed to the request unchanged; onResume uses "2".
     */
    public void getUserBalance(String userId, String source) {
        UserRequest.getUserBalance(context, userId, source, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean info_bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (info_bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rsBean = info_bean.getRs();
                    if (!TextUtils.isEmpty(rsBean.getUserBalacne())) {
                        tvBalanceMsg.setText(String.format("余额%s元", rsBean.getUserBalacne()));
                    } else {
                        tvBalanceMsg.setText("余额0元");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String msg) {

            }
        });
    }

    private void doRedPointView() {
    }
}
