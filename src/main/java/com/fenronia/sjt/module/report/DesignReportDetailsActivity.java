/*
 * Runs a design report's detail screen: a brief-intro fragment and a full-details fragment share
 * the fl_Content container, and the activity switches between them, fades the title bar and
 * handles the bottom-bar actions. The report id arrives as an Intent extra, initView shows the
 * intro fragment, and initData reads the site base URL from cached basic info for the share link.
 * Public setters such as setRsBean, setSoonOnline, setLightSpot and setTitleBarAlpha are the
 * inputs other code feeds in. The details fragment is built from getRsBean the first time it is
 * shown, so report data should be set before switching to position 1. currPosition drives back
 * handling: from details, back returns to the intro instead of closing.
 */
package com.fenronia.sjt.module.report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CommonRsBean;
import com.fenronia.sjt.bean.DesignReportDetailsBean;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.ToastUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;

/**
 * 设计报告详情页
 */
public class DesignReportDetailsActivity extends BaseActivity {



    /**
     * Key for the report id in the starting Intent; ExhibitionIntroFragment's arguments reuse it.
     */
    public static final String REPORT_ID = "reportId";


    @Bind(R.id.fl_Content)
    FrameLayout flContent;
    @Bind(R.id.fl_present)
    FrameLayout flPresent;
    @Bind(R.id.fl_title_bar)
    FrameLayout flTitleBar;

    @Bind(R.id.tv_order_report)
    TextView tvOrderReport;
    @Bind(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.view_title_bar)
    View viewTitleBar;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.tv_join_look)
    TextView tvJoinLook;
    @Bind(R.id.tv_consult_service)
    TextView tvConsultService;



    /**
     * Stays 0 when the Intent carries no id, and that 0 is then passed on to the fragments, the
     * booking remark and the share link.
     */
    private int reportId = 0;
    private String h5SiteUrl = "";
    private String lightSpot = "";
    private boolean isSoonOnline = false;//是否尽快上线，默认是false
    /**
     * Last scroll offset given to setTitleBarAlpha; switchFragment replays it when returning to
     * the intro so the bar gets back its faded state.
     */
    private int firstScrollY;

    private int currPosition = 0;//记录当前页码位置 0：设计报告简介   1：文章详情

    private ReportBriefIntroFragment introFragment;
    private ReportDetailsNewFragment detailsFragment;

    private FragmentManager fragmentManager;


    /**
     * Starts the screen for one report; the id travels as the REPORT_ID int extra that initView
     * reads back.
     */
    public static void newInstance(Context context, int reportId) {
        Intent intent = new Intent(context, DesignReportDetailsActivity.class);
        intent.putExtra(REPORT_ID, reportId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_design_report_details;
    }

    @Override
    protected void initView() {


        // A missing extra yields the default 0.
        if (getIntent() != null) {
            reportId = getIntent().getIntExtra(REPORT_ID, 0);

        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        // Only the intro fragment is added here; the details fragment is created lazily in
        // switchFragment.
        introFragment = ReportBriefIntroFragment.newInstance(reportId);
        transaction.add(R.id.fl_Content, introFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the price of this change being dropped if the activity is later restored.
        transaction.commitAllowingStateLoss();


    }


    @Override
    protected void initData() {


        // Each nested level is checked, so a missing config leaves h5SiteUrl empty and share falls
        // back to its fixed base URL.
        BasicInfo_Bean basicinfoInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (null != basicinfoInfo && null != basicinfoInfo.getRs() && null != basicinfoInfo.getRs().getBdConfig()) {
            h5SiteUrl = basicinfoInfo.getRs().getBdConfig().getH5SiteUrl();
        }

    }

    @Override
    protected void initListerner() {

    }


    /**
     * 改变titlebar透明度
     *
     * @param scrollY
     */
    public void setTitleBarAlpha(int scrollY) {

        firstScrollY = scrollY;
        // Opacity grows linearly over the first 200dp of scroll: if DimenUtil.dip2px(200) returns
        // 400, scrollY 200 gives 0.5, while scrollY 320 gives 0.8 and snaps the bar to fully
        // opaque.
        float alpha = (float) (scrollY * 1.0 / DimenUtil.dip2px(200));

        if (alpha >= 0.8) {
            // viewTitleBar is null after unbind, hence the check in both branches.
            if (viewTitleBar != null) {
                viewTitleBar.setAlpha(1.0f);
            }
        } else {
            if (viewTitleBar != null) {
                viewTitleBar.setAlpha(alpha);
            }
        }
    }






    /**
     * 切换 fragment
     *
     * @param id
     * @param position
     */
    public void switchFragment(int id, int position) {
        // id names the fragment to hide (0 intro, 1 details) and position the one to show; any
        // other position leaves fromFragment null, so only the hide happens. currPosition is set
        // first so the back handlers see the new page.
        currPosition = position;
        Fragment fromFragment = null;

        if (position == 0) {
            if (introFragment == null) {
                introFragment = ReportBriefIntroFragment.newInstance(reportId);
            }
            fromFragment = introFragment;
            setTitleBarAlpha(firstScrollY);
        } else if (position == 1) {
            if (detailsFragment == null) {
                // Built once from whatever getRsBean holds at the first switch; later setRsBean
                // calls do not rebuild it. getRsBean never returns null, so unset report data
                // gives an empty bean rather than a crash.
                detailsFragment = ReportDetailsNewFragment.newInstance(reportId, isSoonOnline, getRsBean().getContent(),
                        getRsBean().getExhibitionIntro(), getRsBean().getExhibitionDetails(),
                        getRsBean().getApplyStatus(), getRsBean().getExhibitionStatus()
                        , getRsBean().getFullReport(), getRsBean().getFullReportImgCount(),
                        getRsBean().getRealPics(), getRsBean().getRealPicsCount());
            }
            fromFragment = detailsFragment;
            // The details page always shows a fully opaque title bar.
            if (null != viewTitleBar) {
                viewTitleBar.setAlpha(1.0f);
            }
        }

        // The hide is committed in its own transaction before the show or add below.
        hideFragment(id);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fromFragment != null) {
            // A fragment that is already added is only shown again, which keeps its view and state
            // and avoids adding a second copy to fl_Content.
            if (fromFragment.isAdded()) {
                transaction.show(fromFragment);
            } else {
                transaction.add(R.id.fl_Content, fromFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏当前fragment
     *
     * @param id
     */
    private void hideFragment(int id) {
        // An id other than 0 or 1 commits an empty transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (id == 0) {
            if (introFragment != null) {
                transaction.hide(introFragment);
            }
        } else if (id == 1) {
            if (detailsFragment != null) {
                transaction.hide(detailsFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }





    @Override
    public boolean onKeyBackClick() {
        Log.d("rrrrr", "onKeyBackClick");

        // From the details page the hardware back key returns to the intro and consumes the event;
        // on the intro BaseActivity decides.
        if (currPosition == 1) {
            switchFragment(1, 0);
            return true;
        }

        return super.onKeyBackClick();
    }


    @Override
    public boolean onMyBackClick() {
        Log.d("rrrrr", "onMyBackClick");
        // Same rule as onKeyBackClick, applied to the base class's own back callback.
        if (currPosition == 1) {
            switchFragment(1, 0);
            return true;
        }

        return super.onMyBackClick();
    }


    /**
     * 统一点击处理
     *
     * @param v
     */
    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_order_report,  R.id.tv_join_look, R.id.tv_consult_service})
    public void onViewClicked(View v) {
        // The cases read report data through getRsBean, which returns an empty bean when nothing
        // has been set yet.
        switch (v.getId()) {
            case R.id.rl_back:
                Log.d("rrrrr", "rl_back");
                // On the details page back only returns to the intro; on the intro it closes the
                // screen and plays the exit animation.
                if (currPosition == 1) {
                    switchFragment(1, 0);
                    break;
                }
                finish();
                outAnimation();
                break;
            case R.id.tv_consult_service://咨询客服
                CallDialog.showDialg(context, "", "400-000-0000");
                break;
            case R.id.tv_join_look://申请参观
                JoinToLookExhibitionActivity.newInstance(context, reportId, getRsBean().getExhibitionName(),
                        getRsBean().getStartTime(), getRsBean().getEndTime());
                break;
            case R.id.rl_share://分享
                share(null);
                break;
            case R.id.tv_order_report://约看报告
                // Users who are not logged in are sent to login and see no dialog; the booking
                // runs only after login and confirmation.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    CommonUtil.tologin(context);
                    return;
                }
                BaseDialog.showDialg(context, "报告预定成功后，客服人员将会第一时间与您联系，请保持沟通方式畅通", "立即预定",
                        "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                bookReport(reportId, getRsBean().getTitle());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
    }

    /**
     * 约看报告
     *
     * @param reportId
     */
    private void bookReport(int reportId, String title) {

        // The report is identified to the server by a remark such as "12--Title" for id 12.
        String remark = reportId + "--" + title;
        UserRequest.BookReport(context, UserInfoManager.getInstance(context).getUserId(),
                remark, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String response) {
                        CommonRsBean rsBean = new Gson().fromJson(response, CommonRsBean.class);
                        if (rsBean == null) {
                            return;
                        }
                        // Only flag 1 shows the server message; other flags, a null parse result
                        // and the error callbacks produce no feedback.
                        if (rsBean.getFlag() == 1) {
                            ToastUtils.showBottomToast(rsBean.getMsg());
                        }
                    }

                    @Override
                    public void dataError(String response) {

                    }

                    @Override
                    public void dataSucceedFlag0(String response) {

                    }
                });
    }


    /**
     * 是否尽快上线
     *
     * @return
     */
    public boolean isSoonOnline() {
        return isSoonOnline;
    }

    /**
     * 设置尽快上线状态
     *
     * @param isSoonOnline
     */
    public void setSoonOnline(boolean isSoonOnline) {
        this.isSoonOnline = isSoonOnline;
    }


    /**
     * 设置亮点简介
     *
     * @param lightSpot
     */
    public void setLightSpot(String lightSpot) {
        this.lightSpot = lightSpot;
    }

    private DesignReportDetailsBean.RsBean rsBean;

    /**
     * Creates an empty bean on first access so callers never receive null.
     */
    public DesignReportDetailsBean.RsBean getRsBean() {
        if (rsBean == null) {
            rsBean = new DesignReportDetailsBean.RsBean();
        }
        return rsBean;
    }

    /**
     * Requires a non-null rsBean and a bound tvJoinLook; the visit-request button appears only
     * when isShowApply is true.
     */
    public void setRsBean(DesignReportDetailsBean.RsBean rsBean) {
        this.rsBean = rsBean;
        if (rsBean.isShowApply()) {
            tvJoinLook.setVisibility(View.VISIBLE);
        } else {
            tvJoinLook.setVisibility(View.GONE);
        }
    }


    /**
     * 分享
     *
     * @param activity
     */
    private void share(String activity) {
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
        // A null or empty h5SiteUrl falls back to a fixed site base.
        String url = h5SiteUrl;

        if (null == url || url.equals("")) {
            url = "http://m.sitehost.example/";
        }

        // Exactly one slash joins base and path: with id 7, a base ending in "/" gets
        // "report/7.html" appended, any other base gets "/report/7.html".
        String shareUrl = url.endsWith("/") ? url + "report/" + reportId + ".html" : url + "/report/" + reportId + ".html";
        String coverUrl = getRsBean().getCover();

        // A missing cover is replaced by a fixed share icon.
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = "http://img.sitehost.example/static/images/icon_share.jpg";
        }


        // lightSpot is whatever setLightSpot last stored, empty by default.
        shareManager.showShare(context, activity, false, shareUrl, getRsBean().getTitle(), coverUrl, lightSpot);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
