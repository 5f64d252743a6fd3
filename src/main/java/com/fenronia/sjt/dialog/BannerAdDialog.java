/*
 * Shows a promotional banner image in a bouncing pop-up and, when the image is tapped, routes the
 * user according to the banner's link code. setData stores the banner and loads its image.
 * setUiBeforShow sizes the image, reads the H5 site address from cached basic info and wires the
 * close and banner taps. Membership and web links first fetch the server time through
 * getServiceTime and pass it to the target screen. Course links go through getCourseInfo, which
 * caches purchase and course details in preferences, broadcasts a refresh, then opens the course
 * list or a specific lesson.
 */
package com.fenronia.sjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriList_Activity2;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.HomeInfoTop_Bean;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import java.util.ArrayList;

public class BannerAdDialog extends com.flyco.dialog.widget.base.BaseDialog<BannerAdDialog> {

    private ImageView mIvBanner;
    private ImageView mIvClose;

    public BannerAdDialog(Context context) {
        super(context);
    }

    HomeInfoTop_Bean.RsBean.AdvertisingListBean mBanner;

    private String h5SiteUrl = "";

    @Override
    public View onCreateView() {
        // The dialog takes 85% of the width and enters with a bounce from the top.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_banner_ad, null);
        mIvBanner = (ImageView) inflate.findViewById(R.id.iv_banner);
        mIvClose = (ImageView) inflate.findViewById(R.id.iv_close);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Fixes the banner at 280 by 360 dp, whatever the image's own size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dip2px(280), DimenUtil.dip2px(360));
        mIvBanner.setLayoutParams(params);

        // Basic info is parsed from cached JSON. If it, its rs or its bdConfig is missing, the
        // built-in default address is used instead.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.portal.example/";
        }


        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // 点击广告弹出框的处理
        mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on every tap, even when there is no banner to act on.
                dismiss();

                if (mBanner == null) {
                    return;
                }
                // 发布设计需求
                if (mBanner.getLinkUrl().equals("faxuqiu")) {
                    mContext.startActivity(new Intent(mContext, PublishDesignDemandActivity.class));
                }
                // 开通会员
                else if (mBanner.getLinkUrl().equals("shejitong")) {
                    // The label "开通会员" is a marker that getServiceTime recognises, so it opens the
                    // membership screen instead of a web page.
                    getServiceTime("开通会员", "");
                }
                // 设计课程
                else if (mBanner.getLinkUrl().equals("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, "");
                }
                // 广告带链接的处理
                else if (mBanner.getLinkUrl().length() > 5 && mBanner.getLinkUrl().substring(0, 4).equals("http")) {
                    getServiceTime(mBanner.getLinkUrl(), mBanner.getBannerName());
                }
                // 跳转课程列表
                else if (mBanner.getLinkUrl().contains("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, mBanner.getLinkUrl());
                }
                // 登录注册页
                else if (mBanner.getLinkUrl().equals("zhuce")) {
                    SmsLoginActivity.newInstance(v.getContext(),false);
                }
                else if(mBanner.getLinkUrl().equals("inviteFriends")||mBanner.getLinkUrl().contains("inviteFriends")){
                    CommonUtil.getServiceTimeCoupon(mContext);
                }
            }
        });
    }

    /**
     * mIvBanner is assigned only in onCreateView, so the image can load only after the dialog's
     * view has been created. A null banner is stored, nothing is displayed, and banner taps then
     * do nothing.
     */
    public void setData(HomeInfoTop_Bean.RsBean.AdvertisingListBean advertising_bean) {
        mBanner = advertising_bean;

        if (advertising_bean != null) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(advertising_bean.getImgUrl(), mIvBanner, SampleApplicationLike.getApplicationLike().getOptions());
        }
    }

    /**
     * Fetches the user's course info. isShowLoad is passed to the request, and isJump decides
     * whether to navigate afterwards. An empty linkUrl means the course list, while a non-empty
     * one names a lesson.
     */
    private void getCourseInfo(String userId, boolean isShowLoad, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(mContext, userId, isShowLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                CurriInfo_bean curriInfo_bean = gson.fromJson(data, CurriInfo_bean.class);
                if (curriInfo_bean == null || curriInfo_bean.getRs() == null) {
                    return;
                }
                CurriInfo_bean.RsBean rsBean = curriInfo_bean.getRs();
                // 如果没有一个分类，则按照没有课程处理
                if(rsBean.getTypes()==null ||rsBean.getTypes().size()<=0){
                    return;
                }

                // Purchase state is cached per user and per course; user "u1" and course 7 give
                // the key "u17isBuy". Image, title and fee are cached per course only, with the
                // fee stored as a string.
                SpUtil.setBoolean(mContext, UserInfoManager.getInstance(mContext).getUserId() + rsBean.getCourseId() + "isBuy", rsBean.isIsBuy());
                SpUtil.setString(mContext, rsBean.getCourseId() + "courseImg", rsBean.getCourseImg());
                SpUtil.setString(mContext, String.valueOf(rsBean.getCourseId()) + "courseTitle", rsBean.getCourseTitle());
                SpUtil.setString(mContext, String.valueOf(rsBean.getCourseId()) + "courseFee", rsBean.getCourseFee() + "");
                // Sends the "RefreshCurriDataReceiver" action, so registered receivers can reload
                // the course data just cached.
                mContext.sendBroadcast(new Intent("RefreshCurriDataReceiver"));
                if (isJump) {
                    if (TextUtils.isEmpty(linkUrl)) {
                        // Builds two parallel lists in the same order: category ids as strings and
                        // their names, for the list screen.
                        ArrayList<String> typeIds = new ArrayList<>();
                        ArrayList<String> typeNames = new ArrayList<>();
                        for (CurriInfo_bean.RsBean.TypesBean type : rsBean.getTypes()) {
                            typeIds.add(type.getTypeId()+"");
                            typeNames.add(type.getTypeName());
                        }
                        // isBuy travels here as the string "true" or "false", while the lesson
                        // path below sends it as a boolean.
                        mContext.startActivity(new Intent(mContext, CurriList_Activity2.class).putExtra("courseId", rsBean.getCourseId() + "").putExtra("isBuy", rsBean.isIsBuy() + "").putExtra("courseFee", rsBean.getCourseFee()).putStringArrayListExtra("typeIds", typeIds).putStringArrayListExtra("typeNames", typeNames));
                    }
                    else {
                        // The lesson id is the second colon-separated part: "kecheng:12" gives
                        // "12". A code without a colon opens nothing.
                        String[] split = linkUrl.split(":");
                        if (split.length > 1) {
                            Intent intent = new Intent(mContext, CurriPlay_Activity.class);
                            // NEW_TASK allows this start from a context that is not an activity;
                            // the course-list start above sets no flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isBuy",rsBean.isIsBuy());
                            intent.putExtra("courseFee",rsBean.getCourseFee());
                            // 传递lesson_id
                            intent.putExtra("lessonId",split[1]);
                            intent.putExtra("courseId",rsBean.getCourseId()+"");
                            mContext.startActivity(intent);
                        }
                    }
                }
            }

            // Request failures and flag-0 responses are ignored, so the tap ends with nothing
            // opened.
            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String data0) {

            }
        });
    }

    /**
     * Loads the server time without a loading indicator, then opens either the membership screen
     * or a shareable web page carrying that time.
     */
    private void getServiceTime(final String linkUrl, final String bannerName) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                String unixServiceTimeStamp = gson.fromJson(data, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                if (linkUrl.equals("开通会员")) {
                    mContext.startActivity(new Intent(mContext, OpenMember_Activity2.class).putExtra("serviceTimeStamp", unixServiceTimeStamp));

                } else {
                    // Both url and suffix receive the full link, and the banner name becomes the
                    // page title.
                    mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", bannerName).putExtra("url", linkUrl).putExtra("suffix", linkUrl)
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp)
                            .putExtra("isShare", true));
                }
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String data0) {
            }
        });
    }
}
