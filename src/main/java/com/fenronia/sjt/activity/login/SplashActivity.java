/*
 * Runs the app's launch screen: it asks for runtime permissions, may fetch and show an ad image
 * with a five-second countdown, and then leaves for the guide screen or the main screen. Automatic
 * exits are posted as message 1 to MyHandler, which reposts the message once a second until the
 * permission request has been answered. Tapping the ad picks a destination from the ad's type and
 * url keyword, sometimes after a server-time or course request. Most destinations are opened as a
 * pair of intents that puts MainActivity beneath the target screen. onDestroy clears pending
 * messages and cancels the ad request.
 */
package com.fenronia.sjt.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.MicroknowActivity;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.curri.CurriList_Activity2;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.BaseWebActivity2;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.AdsMicroknowBean;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.xutils.common.Callback.Cancelable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.countdownView)
    CountdownView mCountDownView;
    @Bind(R.id.skip_ll)
    LinearLayout skipLl;
    @Bind(R.id.layout_ad_view)
    LinearLayout mLayoutAdView;
    @Bind(R.id.tv_share)
    TextView mTvShare;

    /**
     * Becomes true only after the ad image has loaded; until then, taps on the banner or share
     * text are ignored.
     */
    private boolean hasMiscroKnow = false;
    /**
     * Holds the last parsed ad response; onClickView reads it to choose where a tap goes.
     */
    private AdsMicroknowBean adsMicroknowBean;
    /**
     * Handle to the ad request, cancelled in onDestroy if it is still running.
     */
    private Cancelable cancelable;
    /**
     * Set when the permission request is answered either way; MyHandler does not navigate until
     * this is true.
     */
    private boolean isApplyPermission = false;

    private MyHandler myHandler;

    @Override
    protected int getView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The handler holds the activity only weakly, so a pending delayed message does not keep a
        // destroyed splash screen in memory; initData and the ad callbacks post to it.
        myHandler = new MyHandler(SplashActivity.this);
        setNeedPermission();
    }


    /**
     * Runtime permissions requested together at startup; the outcome does not change the flow,
     * only the fact that an answer has come back.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA};


    private void setNeedPermission() {
        // Both callbacks set the same flag, so a denial still lets the splash move on.
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                isApplyPermission = true;
            }

            @Override
            public void onDenied(Activity activity, List<String> deniedPermission) {
                isApplyPermission = true;
            }
        });
    }

    @Override
    protected void initData() {
        // firstInstall defaults to true when unset, so a fresh install skips the ad request and
        // goes straight to message 1, which ends at the guide screen.
        if (SpUtil.getBoolean(context, "firstInstall", true)) {
            myHandler.sendEmptyMessage(1);
        } else {
            // Ad request; every error callback below, including image load failure or
            // cancellation, posts message 1 so the screen still moves on without an ad.
            cancelable = UserRequest.getAdsMicroknow(SplashActivity.this, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String response) {
                    adsMicroknowBean = new Gson().fromJson(response, AdsMicroknowBean.class);
                    // The ad is used only when flag is 1 and rs is present; a null parse, any
                    // other flag or a missing rs falls back to message 1.
                    if (adsMicroknowBean == null || !(adsMicroknowBean.getFlag() == 1 & adsMicroknowBean.getRs() != null)) {
                        //跳转到主页面
                        myHandler.sendEmptyMessage(1);
                    } else {
                        //给分享图标赋值
                        if (adsMicroknowBean.getRs().getType() == 1) {
                            // Bound views are nulled by unbind in onDestroy, so each view change
                            // inside these async callbacks checks for null; type 1 shows the share
                            // text and any other type hides it.
                            if (mTvShare != null) {
                                mTvShare.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mTvShare != null) {
                                mTvShare.setVisibility(View.GONE);
                            }
                        }
                        //加载广告图片
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(adsMicroknowBean.getRs().getImg(), ivBanner, SampleApplicationLike.getApplicationLike().getOptions(), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                myHandler.sendEmptyMessage(1);
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                //此处防御性处理
                                hasMiscroKnow = true;
                                // From this point, taps on the banner and share text are acted on,
                                // because hasMiscroKnow is now true.
                                if (mLayoutAdView != null) {
                                    mLayoutAdView.setVisibility(View.VISIBLE);
                                }
                                if (mCountDownView != null) {
                                    // The countdown runs 5000 ms, and its end listener then posts
                                    // message 1; tapping skip or the ad stops it first.
                                    mCountDownView.start(5000); // 开始倒计时
                                    mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                        @Override
                                        public void onEnd(CountdownView cv) {
                                            myHandler.sendEmptyMessage(1);
                                        }
                                    });
                                } else {
                                    //跳转到主页
                                    myHandler.sendEmptyMessage(1);
                                }

                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                                //跳转到主页
                                myHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                }

                @Override
                public void dataError(String error) {
                    //跳转到主页
                    myHandler.sendEmptyMessage(1);
                }

                @Override
                public void dataSucceedFlag0(String error) {
                    //跳转到主页
                    myHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    @Override
    protected void initListerner() {
    }

    @OnClick({R.id.iv_banner, R.id.skip_ll, R.id.tv_share})
    public void onClickView(View v) {

        switch (v.getId()) {
            // Banner and share text share one branch, and both open the ad's destination.
            case R.id.iv_banner:
            case R.id.tv_share:
                if (!hasMiscroKnow) {
                    return;
                }

                if (adsMicroknowBean == null) {
                    startMainActivity();
                    return;
                }

                //停止倒计时
                if (mCountDownView != null) {
                    mCountDownView.stop();
                }

                // Type 1 opens MicroknowActivity with the ad's id; every other type is routed by
                // the url keyword below. Starting MainActivity and the target as one array leaves
                // MainActivity underneath, so going back from the target lands on the main screen.
                if (adsMicroknowBean.getRs().getType() == 1) {
                    //微知点类型
                    Intent intentMain = new Intent(context, MainActivity.class);
                    Intent intent = new Intent(context, MicroknowActivity.class);
                    intent.putExtra("id", adsMicroknowBean.getRs().getId());
                    Intent[] intents = {intentMain, intent};
                    SplashActivity.this.context.startActivities(intents);
                    SplashActivity.this.finish();
                } else {
                    //不是微知点类型
                    final String url = adsMicroknowBean.getRs().getUrl();
                    // An empty or null url has no destination, so it takes the normal exit.
                    if (TextUtils.isEmpty(adsMicroknowBean.getRs().getUrl())) {
                        //跳转到主页面
                        startMainActivity();
                        return;
                    }

                    //一个成单或提交需求的
                    if (url.equals("faxuqiu")) {//单个的要求
                        //发布需求页面
                        Intent intentMain = new Intent(context, MainActivity.class);
                        Intent intent = new Intent(context, PublishDesignDemandActivity.class);
                        Intent[] intents = {intentMain, intent};
                        SplashActivity.this.context.startActivities(intents);
                        SplashActivity.this.finish();
                    } else if (url.equals("shejitong")) {

                        // On an exact keyword match, the membership screen opens after the server
                        // time is fetched; the literal passed here is the marker that
                        // getServiceTime checks.
                        getServiceTime("开通会员", "");

                    } else if (url.equals("kecheng")) {
                        //课程播放第一节课
                        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, "");
                    } else if (url.length() >= 4 && url.substring(0, 4).equals("http")) {
                        // This is reached only by urls not matched exactly above, and any url
                        // starting with http opens in a web page titled with the ad's name.
                        // Because this test comes before the contains checks, an http url that
                        // also contains kecheng opens as a web page, not a course.
                        getServiceTime(url, adsMicroknowBean.getRs().getName());
                    } else if (url.contains("kecheng")) {

                        // Course deep link: the second colon-separated part is the lesson id, so
                        // kecheng:42 plays lesson 42; the bare keyword kecheng was caught earlier
                        // and opens the course list instead.
                        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, url);
                    } else if (url.equals("zhuce")) {
                        SmsLoginActivity.newInstance(context, false);
                    } else if (url.equals("dingyue")) {
                        // Subscriptions need a logged-in user; otherwise login opens with
                        // start_to_main and splash set, on top of MainActivity.
                        if (!UserInfoManager.getInstance(context).isLogin()) {
                            Intent intentMain = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, SmsLoginActivity.class);
                            intent.putExtra("start_to_main", true);
                            intent.putExtra("splash", true);
                            Intent[] intents = {intentMain, intent};
                            SplashActivity.this.context.startActivities(intents);
                            SplashActivity.this.finish();
                        } else {
                            Intent intentMain = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, MyEditSubscribeActivity.class);
                            Intent[] intents = {intentMain, intent};
                            SplashActivity.this.context.startActivities(intents);
                            SplashActivity.this.finish();
                        }
                    } else if (url.contains("shejishi")) {
                        // Designer link in key:id form, where ss[1] is the designer id, so
                        // shejishi:88 gives designer_id 88; without an id part it takes the normal
                        // exit.
                        String[] ss = url.split(":");
                        if (ss.length > 1) {
                            Intent intentMain = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, DesignerHomePageActivity.class);
                            intent.putExtra("designer_id", "" + ss[1]);
                            Intent[] intents = {intentMain, intent};
                            SplashActivity.this.context.startActivities(intents);
                            SplashActivity.this.finish();
                        } else {
                            startMainActivity();
                        }
                    } else if (url.contains("cehuaan")) {
                        // Same key:id pattern, passing ss[1] as case_id.
                        String[] ss = url.split(":");
                        if (ss.length > 1) {
                            Intent intentMain = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, CasesDetActivity.class);
                            intent.putExtra("case_id", "" + ss[1]);
                            Intent[] intents = {intentMain, intent};
                            SplashActivity.this.context.startActivities(intents);
                            SplashActivity.this.finish();
                        } else {
                            startMainActivity();
                        }
                    } else if (url.contains("siguan")) {
                        // Same key:id pattern, passing ss[1] as shopId.
                        String[] ss = url.split(":");
                        if (ss.length > 1) {
                            Intent intentMain = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, PavilionInfoActivity.class);
                            intent.putExtra("shopId", "" + ss[1]);
                            Intent[] intents = {intentMain, intent};
                            SplashActivity.this.context.startActivities(intents);
                            SplashActivity.this.finish();
                        } else {
                            startMainActivity();
                        }
                    } else if (url.equals("inviteFriends") || url.contains("inviteFriends")) {
                        // Invite links fetch the server time, then open the invite web page.
                        getServiceTimeCoupon(context);
                    } else {//更多的版式的话原生处理
                        // Any other url keyword has no mapping and takes the normal exit.
                        startMainActivity();
                    }
                }

                break;
            // Skip stops the countdown and leaves at once, calling startMainActivity directly
            // without waiting for the permission flag.
            case R.id.skip_ll:
                //停止倒计时
                if (mCountDownView != null) {
                    mCountDownView.stop();
                }
                startMainActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 设置为全屏模式
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before any content is added, so both window changes come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate so the layout's views exist; SplashActivity$$ViewBinder
        // fills the @Bind fields and sets the click listeners.
        ButterKnife.bind(SplashActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields; the handler is then emptied and the ad request
        // cancelled so no late callback navigates.
        ButterKnife.unbind(SplashActivity.this);

        if (myHandler != null) {
            // Passing null removes every pending message, which ends MyHandler's one-second repost
            // loop.
            myHandler.removeCallbacksAndMessages(null);
        }
        if (null != cancelable) {
            if (!cancelable.isCancelled()) {
                cancelable.cancel();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    //查询服务器时间戳后跳转到会员或网页页面
    private void getServiceTime(final String json, final String title) {
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getBdConfig() != null) {
                String h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
            }
        }

        // Both destinations receive the server's unix timestamp as serviceTimeStamp; on an error
        // or a flag-0 response, nothing is started here.
        UserRequest.getServiceTime(SplashActivity.this.context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(response, GetServiceTime_Bean.class);

                String unixServiceTimeStamp = serviceTime_bean.getRs().getUnixServiceTimeStamp();

                // The marker literal from the shejitong branch selects the membership screen; any
                // other value is treated as a web url, passed as both url and suffix with the
                // given title.
                if (json.equals("开通会员")) {
                    Intent intentMain = new Intent(context, MainActivity.class);
                    Intent intent = new Intent(SplashActivity.this, OpenMember_Activity2.class);
                    intent.putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    Intent[] intents = {intentMain, intent};
                    SplashActivity.this.context.startActivities(intents);
                    SplashActivity.this.finish();
                } else {
                    Intent intentMain = new Intent(context, MainActivity.class);
                    Intent intent = new Intent(SplashActivity.this, BaseWebActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", json);
                    intent.putExtra("suffix", json);
                    intent.putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    Intent[] intents = {intentMain, intent};
                    SplashActivity.this.context.startActivities(intents);
                    SplashActivity.this.finish();
                }

            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String error) {
            }
        });
    }

    //查询服务器时间戳--邀请 优惠券之类的有关时间的
    private void getServiceTimeCoupon(final Context context) {

        // Uses the context argument. On success it builds and opens the invite page; either
        // failure callback falls back to startMainActivity.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                /**
                 * 设计通拉新
                 */

                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                // Falls back to a fixed H5 host when the stored basic info or its bdConfig is
                // missing.
                String h5SiteUrl = "";
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
                    if (basicInfo_bean.getRs().getBdConfig() != null) {
                        h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                    } else {
                        h5SiteUrl = "http://m.h5site.example/";
                    }
                } else {
                    h5SiteUrl = "http://m.h5site.example/";
                }

                GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(response, GetServiceTime_Bean.class);

                String unixServiceTimeStamp = serviceTime_bean.getRs().getUnixServiceTimeStamp();
                String url = "";
                String userId = UserInfoManager.getInstance(context).getUserId();
                // The user id is public-key encrypted into the query only for a real id; an empty
                // id or the id "0" leaves the parameter blank, so a logged-out user gets a url
                // ending in userId=.
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    url = h5SiteUrl + "/product/partner/my_invite.html?userId=" + MyRsaUtils.encryptByPublic(userId);
                } else {
                    url = h5SiteUrl + "/product/partner/my_invite.html?userId=";
                }

                Intent intentMain = new Intent(context, MainActivity.class);
                Intent intent = new Intent(context, BaseWebActivity2.class);

                intent.putExtra("title", "邀请好友");
                intent.putExtra("url", url);
                intent.putExtra("suffix", url);
                intent.putExtra("serviceTimeStamp", unixServiceTimeStamp);
                intent.putExtra("isInvite", true);
                Intent[] intents = {intentMain, intent};
                context.startActivities(intents);
                SplashActivity.this.finish();
            }

            @Override
            public void dataError(String error) {
                startMainActivity();
            }

            @Override
            public void dataSucceedFlag0(String error) {
                startMainActivity();
            }
        });
    }


    /**
     * Fetches the current course, caches its purchase state, image, title and fee in SpUtil, and
     * broadcasts RefreshCurriDataReceiver. Nothing is cached or opened unless the response has at
     * least one type.
     */
    private void getCourseInfo(String userId, boolean isNeedHsd, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(context, userId, isNeedHsd, new HttpTaskListener() {
            @Override
            public void dataSucceed(String response) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(response, CurriInfo_bean.class);
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                    List<CurriInfo_bean.RsBean.TypesBean> types = rs.getTypes();
                    if (types != null && types.size() > 0) {
                        // The isBuy key joins the user id and course id, so purchase state is
                        // stored per user; for example, user 7 and course 3 give the key 73isBuy.
                        // The other keys use the course id only.
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                        SpUtil.setString(context, rs.getCourseId() + "courseImg", rs.getCourseImg());
                        SpUtil.setString(context, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                        SpUtil.setString(context, rs.getCourseId() + "courseFee", rs.getCourseFee() + "");
                        context.sendBroadcast(new Intent("RefreshCurriDataReceiver"));
                        // With an empty linkUrl, the course list opens with type ids and names as
                        // two parallel lists in the same order; otherwise ss[1] of the colon split
                        // is the lesson to play.
                        if (isJump) {
                            //课程播放第一节课
                            if (TextUtils.isEmpty(linkUrl)) {
                                ArrayList<String> type_ids = new ArrayList<>();
                                ArrayList<String> type_names = new ArrayList<>();
                                for (CurriInfo_bean.RsBean.TypesBean typesBean : types) {
                                    type_ids.add(typesBean.getTypeId() + "");
                                    type_names.add(typesBean.getTypeName());
                                }

                                Intent intentMain = new Intent(context, MainActivity.class);
                                Intent intent = new Intent(context, CurriList_Activity2.class);
                                intent.putExtra("courseId", rs.getCourseId() + "");
                                intent.putExtra("isBuy", rs.isIsBuy() + "");
                                intent.putExtra("courseFee", rs.getCourseFee());
                                intent.putStringArrayListExtra("typeIds", type_ids);
                                intent.putStringArrayListExtra("typeNames", type_names);
                                Intent[] intents = {intentMain, intent};
                                SplashActivity.this.context.startActivities(intents);
                                SplashActivity.this.finish();
                            } else {
                                String[] ss = linkUrl.split(":");
                                // A linkUrl with no part after a colon opens nothing.
                                if (ss.length > 1) {
                                    Intent intentMain = new Intent(context, MainActivity.class);
                                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", rs.isIsBuy());
                                    intent.putExtra("courseFee", rs.getCourseFee());
                                    intent.putExtra("lessonId", ss[1]);
                                    intent.putExtra("courseId", rs.getCourseId() + "");
                                    Intent[] intents = {intentMain, intent};
                                    SplashActivity.this.context.startActivities(intents);
                                    SplashActivity.this.finish();
                                }
                            }
                        }
                    }
                }
            }

            // Errors and flag-0 responses are ignored here, so no screen is opened.
            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String error) {
            }
        });
    }


    /**
     * Fades ivBanner from transparent to opaque over 2000 ms and leaves when the fade ends;
     * fillAfter keeps it opaque. If the banner is unbound, it leaves at once.
     */
    private void toMain() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(2000);//设置动画持续时间
        alphaAnimation.setFillAfter(true);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                startMainActivity();
            }
        });

        if (ivBanner != null) {
            ivBanner.startAnimation(alphaAnimation);
        } else {
            startMainActivity();
        }
    }


    /**
     * Normal exit: the guide screen while firstInstall is still true (it defaults to true),
     * otherwise MainActivity, forwarding any EXTRA_BUNDLE the splash was launched with. The splash
     * always finishes afterwards.
     */
    private void startMainActivity() {
        if (SpUtil.getBoolean(context, "firstInstall", true)) {
            startNewActicty(new Intent(context, Guide_Activity.class));
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            if (getIntent().getBundleExtra("EXTRA_BUNDLE") != null) {
                intent.putExtra("EXTRA_BUNDLE", getIntent().getBundleExtra("EXTRA_BUNDLE"));
            }
            startActivity(intent);
        }
        // Finishing leads to onDestroy, which removes the handler's pending repost.
        this.finish();
    }

    /**
     * Receives message 1 from every automatic exit path; holding the activity weakly means a
     * message that arrives after the activity has been collected does nothing.
     */
    static class MyHandler extends Handler {

        private WeakReference<Activity> reference;

        private MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity splashActivity = (SplashActivity) reference.get();
            if (splashActivity != null) {
                // Example: the ad fails while the permission dialog is still open. Message 1 finds
                // isApplyPermission false and reposts itself, then tries again one second later,
                // repeating until the dialog is answered.
                if (msg.what == 1) {
                    if (splashActivity.isApplyPermission) {
                        splashActivity.startMainActivity();
                    }
                    // The repost also happens after startMainActivity has run; onDestroy removes
                    // it.
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }

    }
}
