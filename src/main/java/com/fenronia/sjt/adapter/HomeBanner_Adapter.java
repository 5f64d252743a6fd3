/*
 * Drives an endlessly scrolling home-screen banner pager and routes each banner tap by the
 * banner's link string. The constructor takes the shared list of banner beans, and instantiateItem
 * maps each virtual page position back onto that list. A click handler checks the link against a
 * fixed set of keywords in order. Depending on the match, it opens a screen directly, first
 * fetches the server time through getServiceTime, or first fetches course info through
 * getCourseInfo. Both fetch helpers start their target activity only inside the success callback,
 * so navigation happens after the network reply arrives.
 */
package com.fenronia.sjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.curri.CurriList_Activity2;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.HomeInfoTop_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.CommonUtil;
import com.fenronia.sjt.utils.DimenUtil;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeBanner_Adapter extends PagerAdapter {
    /**
     * Banner beans backing the pager; getCount, instantiateItem and addImags all read or replace
     * this same reference.
     */
    List<HomeInfoTop_Bean.RsBean.BannerListBean> imags;
    Context context;
    /**
     * Holds the last course response that had a non-empty type list; only getCourseInfo writes it.
     */
    CurriInfo_bean curriInfo_bean;
    String h5SiteUrl;

    /**
     * Takes the list untyped and stores it by reference, so later changes the caller makes to that
     * list show up in the pager.
     */
    public HomeBanner_Adapter(Context context, List imags) {
        this.context = context;
        this.imags = imags;
        // Reads the cached basic-info JSON; the null checks cover a missing config at any level
        // and fall back to a built-in default address.
        BasicInfo_Bean basic = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basic != null && basic.getRs() != null && basic.getRs().getBdConfig() != null) {
            h5SiteUrl = basic.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.design-portal.example/";
        }
    }

    @Override
    public int getCount() {
        // An empty list reports 0 pages, which also keeps instantiateItem from taking a modulo by
        // zero; any other size reports Integer.MAX_VALUE so the pager can scroll without end.
        if (imags.size() < 1)
            return imags.size();
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the layout parameters are set by hand below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_img, null, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv);
        int screenWidth = DimenUtil.getScreenWidth();
        // Height is 7/15 of the screen width; for example, 1080 px wide gives 1080 * 7 / 15 = 504
        // px tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 7 / 15);
        imageView.setLayoutParams(layoutParams);
        // Wraps the virtual position onto the real list; with 3 banners, position 7 shows item 7 %
        // 3 = 1.
        final HomeInfoTop_Bean.RsBean.BannerListBean bannerListBean = imags.get(position % imags.size());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: exact keywords are tested first, then any link starting with
                // "http", then substring tests. An http link containing "kecheng" or "shejishi"
                // therefore always opens as a web page.
                if (bannerListBean.getLinkUrl().equals("faxuqiu")) {
                    context.startActivity(new Intent(context, PublishDesignDemandActivity.class));
                } else if (bannerListBean.getLinkUrl().equals("shejitong")) {
                    // The membership sentinel passed as the url makes getServiceTime open the
                    // membership screen instead of a web page.
                    getServiceTime("开通会员", "");
                } else if (bannerListBean.getLinkUrl().equals("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, "");
                } else if (bannerListBean.getLinkUrl().length() >= 4 && bannerListBean.getLinkUrl().substring(0, 4).equals("http")) {
                    getServiceTime(bannerListBean.getLinkUrl(), bannerListBean.getBannerName());
                } else if (bannerListBean.getLinkUrl().contains("kecheng")) {
                    // Links like "kecheng:7" reach here; getCourseInfo later splits off "7" as the
                    // lesson id.
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, bannerListBean.getLinkUrl());
                } else if (bannerListBean.getLinkUrl().equals("zhuce")) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                } else if (bannerListBean.getLinkUrl().equals("dingyue")) {
                    // Subscription editing needs a signed-in user, so guests are sent to SMS login
                    // instead.
                    if (!UserInfoManager.getInstance(context).isLogin()) {
                        SmsLoginActivity.newInstance(v.getContext(), false);
                        return;
                    }
                    Intent intent1 = new Intent(context, MyEditSubscribeActivity.class);
                    context.startActivity(intent1);
                } else if (bannerListBean.getLinkUrl().contains("shejishi")) {
                    // Ids travel after a colon; "shejishi:42" splits to ["shejishi", "42"] and
                    // opens designer "42". A link with no colon does nothing.
                    String[] split = bannerListBean.getLinkUrl().split(":");
                    if (split.length > 1) {
                        DesignerHomePageActivity.newInstance(context, "" + split[1]);
                    }
                } else if (bannerListBean.getLinkUrl().contains("cehuaan")) {
                    String[] split = bannerListBean.getLinkUrl().split(":");
                    if (split.length > 1) {
                        CasesDetActivity.newInstance(context, "" + split[1], false);
                    }
                } else if (bannerListBean.getLinkUrl().contains("siguan")) {
                    String[] split = bannerListBean.getLinkUrl().split(":");
                    if (split.length > 1) {
                        PavilionInfoActivity.newInstance(context, "" + split[1], false);
                    }
                } else if (bannerListBean.getLinkUrl().equals("inviteFriends") || bannerListBean.getLinkUrl().contains("inviteFriends")) {
                    // Matches any link containing "inviteFriends" and hands off to the coupon
                    // helper.
                    CommonUtil.getServiceTimeCoupon(context);
                }
            }
        });
        // Images load asynchronously through the application-wide loader and its shared display
        // options.
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(bannerListBean.getImgUrl(), imageView,
                        SampleApplicationLike.getApplicationLike().getOptions());
        // The inflated view is both added to the container and returned as the page key, which is
        // why isViewFromObject compares identity and destroyItem removes the same object.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Replaces the backing list by reference without notifying the pager.
     */
    public void addImags(List imags) {
        this.imags = imags;
    }

    /**
     * Fetches course info, caches its fields, broadcasts a refresh, and, when isJump is set, opens
     * either the course list or a single lesson. An empty linkUrl picks the list; otherwise the
     * part after the colon is the lesson id.
     */
    private void getCourseInfo(String uuid, boolean isShowLoading, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(context, uuid, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(data, CurriInfo_bean.class);
                // A malformed or empty response ends here silently; nothing is cached and no
                // screen opens.
                if (curriInfo_bean == null || curriInfo_bean.getRs() == null) return;
                final CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                // Everything below, including caching and navigation, happens only when the course
                // has at least one type.
                if (rs.getTypes() != null && rs.getTypes().size() > 0) {
                    HomeBanner_Adapter.this.curriInfo_bean = curriInfo_bean;
                    // Purchase state is keyed per user and course; user "u1" with course 5 writes
                    // key "u15isBuy". The other keys depend only on course id.
                    SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                    SpUtil.setString(context, rs.getCourseId() + "courseImg", rs.getCourseImg());
                    SpUtil.setString(context, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                    SpUtil.setString(context, rs.getCourseId() + "courseFee", "" + rs.getCourseFee());
                    // The broadcast with this action string lets registered receivers reload
                    // course data from the values just stored.
                    Intent intent1 = new Intent("RefreshCurriDataReceiver");
                    context.sendBroadcast(intent1);
                    if (isJump) {
                        if (TextUtils.isEmpty(linkUrl)) {
                            // These are built as parallel lists: index i in typeIds and index i in
                            // typeNames describe the same type.
                            ArrayList<String> typeIds = new ArrayList<>();
                            ArrayList<String> typeNames = new ArrayList<>();
                            for (CurriInfo_bean.RsBean.TypesBean bean : rs.getTypes()) {
                                typeIds.add("" + bean.getTypeId());
                                typeNames.add(bean.getTypeName());
                            }
                            // isBuy is sent here as a string, while the lesson branch sends it as
                            // a boolean extra.
                            context.startActivity(new Intent(context, CurriList_Activity2.class)
                                    .putExtra("courseId", "" + rs.getCourseId()).putExtra("isBuy", "" + rs.isIsBuy())
                                    .putExtra("courseFee", rs.getCourseFee())
                                    .putStringArrayListExtra("typeIds", typeIds)
                                    .putStringArrayListExtra("typeNames", typeNames));
                        } else {
                            // "kecheng:7" yields lesson id "7"; a link without a colon opens
                            // nothing, although the caching and broadcast above have already run.
                            String[] split = linkUrl.split(":");
                            if (split.length > 1) {
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                // The lesson screen is launched with FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("isBuy", rs.isIsBuy());
                                intent.putExtra("courseFee", rs.getCourseFee());
                                intent.putExtra("lessonId", split[1]);
                                intent.putExtra("courseId", "" + rs.getCourseId());
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }

            // Failures and flag-0 replies are ignored, so a failed fetch leaves the tap with no
            // visible effect.
            @Override
            public void dataError(String data) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    /**
     * Fetches the server Unix timestamp before opening either the membership screen or an in-app
     * web page, and passes the timestamp along as an extra.
     */
    private void getServiceTime(final String url, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                String unixServiceTimeStamp = new Gson().fromJson(data, GetServiceTime_Bean.class).getRs().getUnixServiceTimeStamp();
                // The membership sentinel selects the membership screen. Any other value is
                // treated as a URL and sent as both "url" and "suffix", with sharing enabled.
                if (url.equals("开通会员")) {
                    context.startActivity(new Intent(context, OpenMember_Activity2.class).putExtra("serviceTimeStamp", unixServiceTimeStamp));
                } else {
                    context.startActivity(new Intent(context, BaseWebActivity.class)
                            .putExtra("title", title)
                            .putExtra("url", url).putExtra("suffix", url)
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp)
                            .putExtra("isShare", true));
                }
            }

            @Override
            public void dataError(String data) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }
}
