/*
 * Answers membership, permission and verification questions by reading the cached user profile
 * from UserInfoManager, and opens screens, dialogs, share sheets and system settings from those
 * answers. Several helpers first call a UserRequest endpoint and only start the next activity
 * inside the HttpTaskListener success callback, so navigation happens later and nothing opens when
 * the request fails. Other helpers build fixed picker option lists in code, or parse the
 * basic-info JSON cached by AppUtils each time they are called. The class keeps no mutable state
 * of its own: user data lives in UserInfoManager and SpUtil, and the only fields are constants for
 * the settings-screen intent.
 */
package com.fenronia.sjt.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.ShareManager;

import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriList_Activity2;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.base.BaseWebActivity2;
import com.fenronia.sjt.base.SampleApplicationLike;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.BottomItemBean;
import com.fenronia.sjt.bean.CityJsonBean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.MultiChooseItemBean;
import com.fenronia.sjt.bean.TabHomeBtnBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.dialog.BaseDialog;
import com.fenronia.sjt.dialog.CallDialog;
import com.fenronia.sjt.dialog.ShowMsgDialog;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.im.db.InviteMessgeDao;
import com.fenronia.sjt.im.domain.InviteMessage;
import com.fenronia.sjt.module.member.WorksVIPIntroWebViewActivity;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.net.HttpUrlProvider;
import com.fenronia.sjt.pop.pop_list.PopModel;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.StringUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member is static, and the only fields are private string constants used by
 * showInstalledAppDetails.
 */
public class CommonUtil {

    /** 是否是子账号 **/
    public static boolean isChildAccount() {
        // The user type is read twice from UserInfoManager. TextUtils.isEmpty is true for null, so
        // a missing type short-circuits to false before equals runs. Only the exact string "13"
        // counts as a sub-account.
        return !TextUtils.isEmpty(UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getUserType())
                && UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getUserType().equals("13");

    }

    /** 用户的vip状态 **/
    public static int isVipType() {
        // An empty or null member string becomes "0", giving 0. A non-numeric value such as "abc"
        // is caught and also gives 0, so this method never throws on bad profile data. For
        // example, "2" gives 2.
        String member = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMember();
        if (TextUtils.isEmpty(member)) {
            member = 0 + "";
        }
        try {
            return Integer.valueOf(member);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isLargeExperienceVIP() {
        // Compares the numeric member type against 2, so "4" gives true and an empty value gives
        // false. There is no try/catch, so a non-numeric stored value throws
        // NumberFormatException.
        String meberType = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMeberType();
        if (TextUtils.isEmpty(meberType)) {
            meberType = "0";
        }

        return Integer.parseInt(meberType) > 2;
    }

    /** 是否为98作品vip **/
    public static boolean is98WorkVIP() {

        // Same parsing as isLargeExperienceVIP, but only a member type of exactly 14 returns true.
        // A non-numeric value throws NumberFormatException.
        String meberType = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMeberType();
        if (TextUtils.isEmpty(meberType)) {
            meberType = "0";
        }
        return Integer.parseInt(meberType) == 14;
    }

    /** 是否为vip **/
    public static boolean isVip() {

        // Any member level of 1 or more counts as VIP: "0" or empty gives false, "1" or "3" gives
        // true. Integer.valueOf is not guarded here, so a non-numeric value throws.
        String member = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMember();
        if (TextUtils.isEmpty(member)) {
            member = "0";
        }

        return Integer.valueOf(member) >= 1;
    }

    /** 是否为至尊vip (新)*/
    public static boolean isNewHighVip() {
        String member = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMember();
        String meberType = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getMeberType();
        // Both fields must be present. If either is empty the result is false with no parsing.
        // Otherwise both are parsed, and a non-numeric value throws.
        if (!TextUtils.isEmpty(member) && !TextUtils.isEmpty(meberType)) {
            int member1 = Integer.valueOf(member);
            int meberType1 = Integer.valueOf(meberType);
            /**会员，高级作品会员vip 4*/
            if (member1 == 1 && meberType1 == 4) {
                return true;
            }
        }
        return false;
    }

    /** 判断用户是否拥有权限（），true是有权限**/
    public static boolean isHasPermissionLook(String Permission) {
        // A null or empty permission name is never granted, whatever auth codes the user holds.
        if (Permission == null || Permission.equals("")) {
            return false;
        }
        // The auth code is a comma-separated list of permission names. For
        // "trend,designer_internal", asking for "designer_internal" splits it into two elements
        // and matches the second. Matching is exact per element, with no trimming, so " trend"
        // would not match "trend".
        String auth_code = UserInfoManager.getInstance(SampleApplicationLike.getInstance()).getAuthCode();
        if (auth_code != null && !auth_code.equals("")) {
            // With no comma the whole auth code is one permission, so an exact equality check is
            // enough.
            if(!auth_code.contains(",")){
                return Permission.equals(auth_code);
            }
            String[] split = auth_code.split(",");
            for (String s : split) {
                if (Permission.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 判断用户是否购买海外国内设计师
     * 0海外设计师没有购买，1国内设计师没有购买，2有权限
     * **/
    public static int isCanAddDesigner(boolean isForeign) {
        //是海外设计师，但是没有购买
        if (isForeign && !CommonUtil.isHasPermissionLook("designer_overseas")) {
            // Returns 0 for a foreign designer without "designer_overseas" and 1 for a domestic
            // designer without "designer_internal", otherwise 2. Each side checks only its own
            // permission: a foreign designer with "designer_overseas" gets 2 even if
            // "designer_internal" is missing.
            return 0;
        }
        //国内设计师，但是没有购买
        if (!isForeign && !CommonUtil.isHasPermissionLook("designer_internal")) {
            return 1;
        }
        return 2;
    }

    /** 判断用户是否购买海外国内设计师，并弹出提示购买的dialog
     * 0海外设计师没有购买，1国内设计师没有购买，2有权限
     * **/
    public static int isCanAddDesigner(Context context,boolean isForeign) {
        //是海外设计师，但是没有购买
        if (isForeign && !CommonUtil.isHasPermissionLook("designer_overseas")) {
            // Only the overseas case shows a prompt, and it offers customer service. The domestic
            // case returns 1 silently, so the caller must react to that code itself.
            CommonUtil.showDialogIsForeignVip(context);
            return 0;
        }
        //国内设计师，但是没有购买
        if (!isForeign && !CommonUtil.isHasPermissionLook("designer_internal")) {
            return 1;
        }
        return 2;
    }

    /** 弹出是否为星选设计师，并弹出提示购买的dialog**/
    public static void showDialogIsStarSignNoVip(final Context context) {
        // The confirm button leads to the membership purchase flow through openMember. Cancel does
        // nothing, and the dialog is dismissed by BaseDialog.
        String title = "该设计师为星选设计师";
        String msg = "联系星选设计师为【彩虹开发通】会员特权，请先加入会员";
        BaseDialog.showDialg(context, title, msg, "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                CommonUtil.openMember(context);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /** 弹出是否为海外设计师，并弹出提示购买的dialog**/
    public static void showDialogIsForeignNoVip(final Context context){
        // Same flow as the star-designer prompt, with overseas-designer wording. Confirm goes to
        // openMember, which waits for server time before opening the page.
        String title ="该设计师为海外设计师";
        String msg = "联系海外设计师为【全球开发通】会员特权，请先加入会员";
        BaseDialog.showDialg(context, title, msg, "了解会员权益", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                CommonUtil.openMember(context);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 弹出是否为海外设计师，并弹出提示联系客服的dialog
     * */
    public static void showDialogIsForeignVip(final Context context) {
        // Unlike the no-VIP prompts, confirm opens a CallDialog for the service hotline instead of
        // the membership page.
        String title = "该设计师为海外设计师";
        String msg = "联系海外设计师为【全球开发通】会员特权，请联系客服升级会员";
        BaseDialog.showDialg(context, title, msg, "联系客服", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                CallDialog.showDialg(context, "", "400-000-0000");
            }

            @Override
            public void cancel() {
            }
        });
    }

    /** 打开会员 **/
    public static void openMember(final Context context) {
        // The membership page needs the server timestamp, so it opens only after getServiceTime
        // succeeds. A flag-0 response or a network error leaves the user where they are, with no
        // message.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(information, GetServiceTime_Bean.class);
                // The Unix timestamp is passed on unchanged as the "serviceTimeStamp" string
                // extra.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                context.startActivity(new Intent(context, OpenMember_Activity2.class)
                        .putExtra("serviceTimeStamp",serviceTimeStamp)
                );
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 获取课程信息并缓存，可选择跳转到课程列表或播放页
     *
     * @param context    上下文对象
     * @param courseId   课程id
     * @param isJump     是否跳转
     * @param activityId 跳转链接，冒号后为课时id；为空时跳转课程列表
     */
    public static void getCourseInfo(final Context context, String courseId, boolean showProgressDialog, final boolean isJump, final String activityId) {

        // Fetches course details, caches them in SharedPreferences, broadcasts a refresh, and only
        // then, if isJump is set, navigates. All of this happens in the success callback after the
        // request returns.
        UserRequest.getCourseInfo(context, courseId, showProgressDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(information, CurriInfo_bean.class);
                // Nothing is cached, broadcast or opened unless the response has an rs object with
                // at least one type. A course with no types therefore behaves as if the request
                // had failed.
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    final CurriInfo_bean.RsBean data = curriInfo_bean.getRs();
                    if (data.getTypes() != null && data.getTypes().size() > 0) {
                        //存储是否已经购买，课程id,isBuy缓存
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + data.getCourseId() + "isBuy", data.isIsBuy());
                        SpUtil.setString(context, data.getCourseId() + "courseImg", data.getCourseImg());
                        SpUtil.setString(context, data.getCourseId() + "courseTitle", data.getCourseTitle());
                        SpUtil.setString(context, data.getCourseId() + "courseFee", data.getCourseFee() + "");

                        //刷新学习数据
                        context.sendBroadcast(new Intent("RefreshCurriDataReceiver"));
                        if (isJump) {
                            // An empty activityId opens the course list. typeIds and typeNames are
                            // filled in the same loop, so index i in both lists describes the same
                            // type.
                            if (TextUtils.isEmpty(activityId)) {
                                ArrayList<String> typeIds = new ArrayList<>();
                                ArrayList<String> typeNames = new ArrayList<>();
                                for (CurriInfo_bean.RsBean.TypesBean typesBean : data.getTypes()) {
                                    typeIds.add(typesBean.getTypeId() + "");
                                    typeNames.add(typesBean.getTypeName());
                                }
                                // In this branch isBuy is sent as a String ("true"/"false"), while
                                // the play branch below sends it as a boolean. Each target
                                // activity must read the matching type.
                                context.startActivity(new Intent(context, CurriList_Activity2.class)
                                        .putExtra("courseId", data.getCourseId() + "")
                                        .putExtra("isBuy", data.isIsBuy() + "")
                                        .putExtra("courseFee", data.getCourseFee())
                                        .putStringArrayListExtra("typeIds", typeIds)
                                        .putStringArrayListExtra("typeNames", typeNames));
                            } else {
                                // Only the part after the first colon is used as the lesson id:
                                // "x:56" gives lessonId "56". A value with no colon makes split
                                // return one element, and nothing is opened.
                                String[] split = activityId.split(":");
                                if (split.length > 1) {
                                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                                    // NEW_TASK allows starting the player from a non-activity
                                    // context. The list branch above does not set this flag.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", data.isIsBuy());
                                    intent.putExtra("courseFee", data.getCourseFee());
                                    intent.putExtra("lessonId", split[1]);
                                    intent.putExtra("courseId", data.getCourseId() + "");
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 分享链接
     *
     * @param context 上下文对象
     * @param url     链接
     * @param title   标题
     */
    public static void getServiceTime(final Context context, final String url, final String title) {

        // Fetches server time first, then chooses the target. The literal url "开通会员" is a marker
        // for the membership page; any other value is opened in BaseWebActivity as both url and
        // suffix with sharing enabled.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(information, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                // url must not be null, because equals is called on it inside the callback.
                if (url.equals("开通会员")) {
                    context.startActivity(new Intent(context, OpenMember_Activity2.class)
                            .putExtra("serviceTimeStamp",serviceTimeStamp)
                    );
                } else {
                    context.startActivity(new Intent(context,BaseWebActivity.class)
                            .putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", url)
                            .putExtra("serviceTimeStamp",serviceTimeStamp)
                            .putExtra("isShare",true)
                    );
                }
            }

            @Override
            public void dataSucceedFlag0(String information) {

            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 打开邀请好友页面
     *
     * @param context 上下文对象
     */
    public static void getServiceTimeCoupon(final Context context) {

        // Builds the invite-friends page URL and opens it in BaseWebActivity2 once the server time
        // arrives. A failed time request opens nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
                String webUrl = "";
                BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                // The H5 base address comes from the cached basic-info config. If the cache is
                // missing or has no bdConfig, the built-in default host is used instead.
                if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
                    webUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    webUrl = "http://m.site.example/";
                }

                String userId = UserInfoManager.getInstance(context).getUserId();
                String myInvitePage;
                // A logged-in user id is encrypted with MyRsaUtils' public key before it goes into
                // the query. An empty id or "0" leaves the userId parameter blank.
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    myInvitePage = webUrl + "/product/partnerNew/my_invite.html?userId=" + MyRsaUtils.encryptByPublic(userId);
                } else {
                    myInvitePage = webUrl + "/product/partnerNew/my_invite.html?userId=";
                }
                // The time response is parsed only after the URL is built, and it is used only as
                // the "serviceTimeStamp" extra.
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(information, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                context.startActivity(new Intent(context, BaseWebActivity2.class)
                        .putExtra("title", "邀请好友")
                        .putExtra("url", myInvitePage)
                        .putExtra("suffix", myInvitePage)
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                        .putExtra("isInvite",true)
                );
            }

            @Override
            public void dataSucceedFlag0(String information) {

            }

            @Override
            public void dataError(String error) {
            }
        });
    }


    /**
     *  打开作品vip权益介绍
     *
     * @param context 上下文对象
     */
    public static void openWorksVIPIntro(Context context) {
        String h5Url = "";
        // Uses the same base-address rule as the invite page, but needs no network call, so the
        // intro page opens at once.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5Url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5Url = "http://m.site.example/";
        }
        context.startActivity(new Intent(context, WorksVIPIntroWebViewActivity.class)
                .putExtra("title", "作品会员介绍页")
                .putExtra("url", h5Url + "/Activity/ExperienceIntro?type=1"));
    }

    /** 分享优惠券页面 **/
    public static void shareCoupon(Context context,String blogPuid) {
        // Sharing requires login: a logged-out user is sent to the SMS login screen and no share
        // sheet appears.
        if(!UserInfoManager.getInstance(context).isLogin()){
            SmsLoginActivity.newInstance(context, false);
            return;
        }
        String url = TextUtils.isEmpty("") ? "http://m.site.example/":"";
        // The current user id appears twice, as a path segment and as the share_puid query value.
        String shareUrl  = url + "/SharePulse/" + UserInfoManager.getInstance(context).getUserId() + "?share_puid="+ UserInfoManager.getInstance(context).getUserId();
        // The callback only shows a toast for success or failure. The platform name passed to
        // onComplete is not used.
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

        //用户自己的头像，默认头像时使用分享图标
        String img = UserInfoManager.getInstance(context).getHeaderImg();
        // An empty avatar or the default avatar, in either its single-slash or double-slash URL
        // form, is replaced by the generic share icon. A custom avatar is shared as is.
        if(TextUtils.isEmpty(img) ||
                TextUtils.equals(img, "http://img.site.example/upload/avatars/default/default.png")
                || TextUtils.equals(img, "http://img.site.example//upload/avatars/default/default.png")) {
            img = "http://img.site.example/static/images/icon_share.jpg";
        }

        // Passes blogPuid and a false flag through to ShareManager, then the link, the title
        // resource, the image and the subtitle resource, in that order.
        shareManager.showShare(context, blogPuid, false, shareUrl,
                context.getResources().getString(R.string.newbie_task_share_title),
                img,
                context.getResources().getString(R.string.newbie_task_share_sub_title));
    }

    /**
     * 判断通知权限
     *
     * @return true, 否则false
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {
        // On API 19 and above the answer comes from NotificationManagerCompat. Below that, the
        // code reflects on AppOpsManager's checkOpNoThrow and OP_POST_NOTIFICATION, and any
        // reflection failure is printed and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow takes (op, uid, packageName). The op code is read from the static
            // OP_POST_NOTIFICATION field, and the result is compared with MODE_ALLOWED.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开App的权限设置界面
     */
    public static void showInstalledAppDetails(Context context) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // From API 9 the app's details page is opened through ACTION_APPLICATION_DETAILS_SETTINGS
        // with a "package:" URI. Older levels target the Settings InstalledAppDetails component
        // directly. The package name is the literal string, not context.getPackageName().
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts(SCHEME, "com.fenronia.sjt", null);
            intent.setData(uri);
        } else { 
            // The pre-API-9 Settings screen reads the package from a different extra key: "pkg" on
            // API 8, or the full ApplicationPkgName key on API 7 and below.
            final String appPkgName = (apiLevel == Build.VERSION_CODES.FROYO ? APP_PKG_NAME_22
                    : APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                    APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, "com.fenronia.sjt");
        }
        context.startActivity(intent);
    }
    /**
     * These constants are used only by showInstalledAppDetails, for the settings scheme and the
     * legacy component names.
     */
    private static final String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    private static final String APP_PKG_NAME_22 = "pkg";
    private static final String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    private static final String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
    private static final String SCHEME = "package";

    /**
     * 获取当前版本号
     * */
    public static String getVersionCode(Context context){
        // Returns the integer versionCode as a string, for example "57", or an empty string if the
        // package lookup fails.
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 添加联系人
     * */
    public static void addContact(Context context,String conversationId,String friendReqRemark){
        // Sends the add-contact request and does not report the result. Every callback is empty,
        // so success and failure look the same to the caller.
        UserRequest.addContact(context, conversationId, friendReqRemark, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 记录互动
     * */
    public static void SetInteractiveRecord(Context context,String otherId,int recordType,String title){
        // Records an interaction with another user as fire-and-forget. The server reply is ignored
        // in all three callbacks.
        UserRequest.SetInteractiveRecord(context, otherId, recordType,title,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 阅读消息
     * */
    public static void ReadUserMsg(Context context,String msgId){
        // Marks a message as read on the server. Failures are ignored, so local read state is not
        // rolled back.
        UserRequest.ReadUserMsg(context, msgId,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 拒绝加好友
     * */
    public static void UnAcceptHXFriend(Context context,String fUid){
        // Sends the rejection of a friend request. The outcome is not reported back to the caller.
        UserRequest.UnAcceptHXFriend(context, fUid,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String information) {
            }

            @Override
            public void dataSucceedFlag0(String information) {
            }

            @Override
            public void dataError(String error) {
            }
        });
    }

    /**
     * 是否已经认证
     * */
    public static boolean isVerifySucess(Context context){
        // The result is true only for state "1". A null state throws NullPointerException here,
        // whereas isCanPublish treats null or empty as false.
        return UserInfoManager.getInstance(context).getVerifyState ().equals("1");
    }

    /**
     * 认证状态
     * */
    public static String verifyState(Context context){
        return UserInfoManager.getInstance(context).getVerifyState ();
    }

    /**
     * 是否可以发布需求
     * */
    public static boolean isCanPublish(Context context){
        // Publishing is allowed for verification state "1" or "2". An empty, null or any other
        // state returns false.
        String assess = verifyState(context);
        if(TextUtils.isEmpty(assess)){
            return false;
        }
        if (assess.equals("1")
        || assess.equals("2")) {
            return true;
        }
        return false;
    }

    /**
     * 获取城市数据
     * */
    public static List<CityJsonBean.CitylistBean> getCityData(Context context,boolean isWithGQ) {
        // isWithGQ selects the larger areaJsonAll.json asset, otherwise areajson.json is used. If
        // reading fails, the loader returns an empty string and this method returns an empty list.
        List<CityJsonBean.CitylistBean> list = new ArrayList<>();
        String cityData = "";
        if(isWithGQ) {
            cityData = initJsonDataAll(context);
        }else{
            cityData = initJsonData(context);
        }
        if (!TextUtils.isEmpty(cityData)) {
            //获取所有省份
            CityJsonBean bean = new Gson().fromJson(cityData, CityJsonBean.class);
            if (bean != null) {
                list.clear();
                list.addAll(bean.getCitylist());
            }
        }
        return list;
    }

    /**
     * 解析数据
     *
     * @param context
     * @return
     */
    private static String initJsonData(Context context) {
        // The whole asset is read as GB2312 text. It is then passed through JSONObject, so
        // malformed JSON raises an exception that is caught, and an empty string is returned.
        String cityData = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("areajson.json");
            int len;
            // The buffer is sized from available(); the loop appends whatever each read returns
            // until end of stream.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            cityData = (new JSONObject(sb.toString())).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityData;
    }

    /**
     * 解析数据
     *
     * @param context
     * @return
     */
    private static String initJsonDataAll(Context context) {
        // Same reading and validation as initJsonData, but for the asset that holds all regions.
        String cityData = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("areaJsonAll.json");
            int len;
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len, "gb2312"));
            }
            is.close();
            cityData = (new JSONObject(sb.toString())).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityData;
    }

    /** 获取设计类别**/
    public static List<MultiChooseItemBean> getTypeData(Context context) {
        // Rebuilds the design-type list from the cached basic-info JSON on every call. An empty
        // list is returned when the cache or designType is missing.
        List<MultiChooseItemBean> multiChooseItemBeans = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getDesignType() != null && basicInfo_bean.getRs().getDesignType().size() > 0) {
                List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = basicInfo_bean.getRs().getDesignType();
                if (designType != null && designType.size() != 0) {
                    // A synthetic "全部" entry with id 0 and level 1 is inserted at index 0. It is
                    // added only to this freshly parsed list, so repeated calls never stack
                    // duplicates.
                    BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean = new BasicInfo_Bean.RsBean.DesignTypeBean();
                    designTypeBean.setID(0);
                    designTypeBean.setLvl(1);
                    designTypeBean.setIsMajor(1);
                    designTypeBean.setTitle("全部");
                    designType.add(0, designTypeBean);
                    for (BasicInfo_Bean.RsBean.DesignTypeBean itemBean : designType) {
                        // Only level-1 types are kept. For [全部 lvl1, A lvl1, B lvl2] the result is
                        // [全部, A], preserving the original order.
                        if (itemBean.getLvl() == 1) {
                            MultiChooseItemBean multiChooseItemBean = new MultiChooseItemBean();
                            multiChooseItemBean.setId(itemBean.getID());
                            multiChooseItemBean.setTitle(itemBean.getTitle());
                            multiChooseItemBeans.add(multiChooseItemBean);
                        }
                    }
                }
            }
        }
        return multiChooseItemBeans;
    }

    /** 获取学历数据**/
    public static List<BottomItemBean> getEduData(boolean isWithAll) {
        // The education ids 1 to 6 are the codes the list represents. The "全部" option with id 0 is
        // added first only when isWithAll is true.
        List<BottomItemBean> bottomItemBeans = new ArrayList<>();
        if (isWithAll) {
            bottomItemBeans.add(new BottomItemBean(0, "全部"));
        }
        bottomItemBeans.add(new BottomItemBean(1, "中专"));
        bottomItemBeans.add(new BottomItemBean(2, "大专"));
        bottomItemBeans.add(new BottomItemBean(3, "本科"));
        bottomItemBeans.add(new BottomItemBean(4, "硕士"));
        bottomItemBeans.add(new BottomItemBean(5, "博士"));
        bottomItemBeans.add(new BottomItemBean(6, "博士后"));
        return bottomItemBeans;
    }

    /** 获取经验数据**/
    public static List<BottomItemBean> getExpData(boolean isWithAll) {
        // Experience ranges use ids 1 to 6, with "全部" as id 0 only when requested.
        List<BottomItemBean> bottomItemBeans = new ArrayList<>();
        if (isWithAll) {
            bottomItemBeans.add(new BottomItemBean(0, "全部"));
        }
        bottomItemBeans.add(new BottomItemBean(1, "1年及以下"));
        bottomItemBeans.add(new BottomItemBean(2, "1-3年"));
        bottomItemBeans.add(new BottomItemBean(3, "3-5年"));
        bottomItemBeans.add(new BottomItemBean(4, "5-8年"));
        bottomItemBeans.add(new BottomItemBean(5, "8-10年"));
        bottomItemBeans.add(new BottomItemBean(6, "10年以上"));
        return bottomItemBeans;
    }

    /** 获取薪资数据**/
    public static List<BottomItemBean> getSalaryData(boolean isWithAll) {
        // Salary brackets use ids 1 to 7. "全部" is id 0 and is added first only with isWithAll.
        List<BottomItemBean> bottomItemBeans = new ArrayList<>();
        if (isWithAll) {
            bottomItemBeans.add(new BottomItemBean(0, "全部"));
        }
        bottomItemBeans.add(new BottomItemBean(1, "3k及以下"));
        bottomItemBeans.add(new BottomItemBean(2, "3-5k"));
        bottomItemBeans.add(new BottomItemBean(3, "5-10k"));
        bottomItemBeans.add(new BottomItemBean(4, "10-15k"));
        bottomItemBeans.add(new BottomItemBean(5, "15-20k"));
        bottomItemBeans.add(new BottomItemBean(6, "20-50k"));
        bottomItemBeans.add(new BottomItemBean(7, "50k以上"));
        return bottomItemBeans;
    }

    /** 获取求职状态数据**/
    public static List<BottomItemBean> getJobStatusData(boolean isWithAll) {
        // "全部" uses -1 here because 0 is a real status, 离职. The ids are 0, 2 and 3; 1 is skipped.
        List<BottomItemBean> bottomItemBeans = new ArrayList<>();
        if (isWithAll) {
            bottomItemBeans.add(new BottomItemBean(-1, "全部"));
        }
        bottomItemBeans.add(new BottomItemBean(0, "离职,随时到岗"));
        bottomItemBeans.add(new BottomItemBean(2, "在职,考虑机会"));
        bottomItemBeans.add(new BottomItemBean(3, "在职,月内到岗"));
        return bottomItemBeans;
    }

    /** 获取消息类型数据**/
    public static List<BottomItemBean> getNoticeTypeData(boolean isWithAll) {
        // Notice types use ids 1 to 4, with an optional "全部" of id 0 in front.
        List<BottomItemBean> bottomItemBeans = new ArrayList<>();
        if (isWithAll) {
            bottomItemBeans.add(new BottomItemBean(0, "全部"));
        }
        bottomItemBeans.add(new BottomItemBean(1, "系统"));
        bottomItemBeans.add(new BottomItemBean(2, "项目"));
        bottomItemBeans.add(new BottomItemBean(3, "招聘"));
        bottomItemBeans.add(new BottomItemBean(4, "订阅"));
        return bottomItemBeans;
    }

    /** 获取首页 开发人才 设计报告 主题元素 订单对接 数据**/
    public static ArrayList<TabHomeBtnBean> getTabHomeBtnData() {
        // Each id matches the entry's position, 0 to 5, along with its icon resource and label.
        ArrayList<TabHomeBtnBean> tabHomeBtnBeans = new ArrayList<>();
        tabHomeBtnBeans.add(new TabHomeBtnBean(0, R.mipmap.ic_home1, "开发人才"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(1, R.mipmap.ic_zh, "设计报告"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(2, R.mipmap.ic_ztys, "主题元素"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(3, R.mipmap.ic_scjg, "订单对接"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(4, R.mipmap.ic_home4, "设计干货"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(5, R.mipmap.ic_home_ycsg, "作品私馆"));
        return tabHomeBtnBeans;
    }

    /**
     * 获取会员权益数据
     * */
    public static List<TabHomeBtnBean> getMemberRightsData() {
        // Eleven membership-benefit entries, with ids 0 to 10 equal to their list positions.
        List<TabHomeBtnBean> tabHomeBtnBeans = new ArrayList<>();
        tabHomeBtnBeans.add(new TabHomeBtnBean(0, R.mipmap.icon_b_dj, "对接服务商"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(1, R.mipmap.icon_b_sjbg, "设计报告"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(2, R.mipmap.icon_b_zt, "主题元素"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(3, R.mipmap.icon_b_zpsc, "作品商城"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(4, R.mipmap.icon_b_sjyb, "大数据月报"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(5, R.mipmap.icon_b_yzgc, "优质工厂接单"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(6, R.mipmap.icon_b_xyzx, "新样中心接单"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(7, R.mipmap.icon_b_rzgc, "认证工厂下单"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(8, R.mipmap.icon_b_xxgc, "星选工厂下单"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(9, R.mipmap.icon_b_bqbh, "版权保护"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(10, R.mipmap.icon_b_gwfw, "顾问服务"));
        return tabHomeBtnBeans;
    }

    public static List<BottomItemBean> getDesignUnitType() {
        // The ids are unit codes and are not in display order: "个" is shown first with id 7, and
        // "项目" is last with id 16.
        List<BottomItemBean> demandStages = new ArrayList<>();
        demandStages.add(new BottomItemBean(7, "个"));
        demandStages.add(new BottomItemBean(1, "张"));
        demandStages.add(new BottomItemBean(8, "套"));
        demandStages.add(new BottomItemBean(2, "系列"));
        demandStages.add(new BottomItemBean(12, "平方米"));
        demandStages.add(new BottomItemBean(16, "项目"));
        return demandStages;
    }

    /** 获取设计师主页标签 **/
    public static List<TabHomeBtnBean> getDesignerPageLableData() {
        // An icon value of 0 means these tab labels have no image resource. The ids 0 to 7 follow
        // display order.
        List<TabHomeBtnBean> tabHomeBtnBeans = new ArrayList<>();
        tabHomeBtnBeans.add(new TabHomeBtnBean(0, 0, "服务报价"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(1, 0, "案例"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(2, 0, "作品"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(3, 0, "私馆"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(4, 0, "策划案"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(5, 0, "干货"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(6, 0, "任务"));
        tabHomeBtnBeans.add(new TabHomeBtnBean(7, 0, "资料"));
        return tabHomeBtnBeans;
    }

    /**
     * 获取搜索的关键字
     *
     * @return
     */
    public static List<String> getSearchKey(Context context) {
        List<String> keyStrings = new ArrayList<>();
        // Keywords are stored as one comma-joined string under "SEARCH_KEY", so a keyword that
        // itself contains a comma comes back as two entries. Nothing stored gives an empty list.
        String searchKey = SpUtil.getString(context, "SEARCH_KEY");
        if (!TextUtils.isEmpty(searchKey)) {
            keyStrings = StringUtil.converStringToList(searchKey, ",");
        }
        return keyStrings;
    }

    /**
     * 保存搜索的关键字
     */
    public static void saveKeyWords(Context context, List<String> searchKeyWords) {
        // A null list leaves the saved keywords unchanged. Otherwise the list replaces the stored
        // string in its given order.
        if (searchKeyWords != null) {
            String str_searchKeyWords = StringUtil.converListToString(searchKeyWords, ",");
            SpUtil.setString(context, "SEARCH_KEY", str_searchKeyWords);
        }
    }


    /** 可以拨打电话 **/
    public static void isCanToCall(Context context, int dndType, String workTelephone) {
        // Both windows are checked against the current time, and dndType picks which one applies.
        // Type 0 always calls, 1 blocks during 09:00-18:00, 2 blocks during 22:00-08:00, and 3
        // blocks during either. For example, type 1 at 10:00 shows the notice, but at 19:00 it
        // opens the call dialog.
        String lastEnterTime = DateUtil.getCurrentTime();

        boolean b = DateUtil.isInTime("09:00-18:00", lastEnterTime);
        boolean b2 = DateUtil.isInTime("22:00-08:00", lastEnterTime);
        switch (dndType) {
            case 0:
                CallDialog.showDialg(context, "", workTelephone);
                break;
            case 1:
                if (b) {
                    ShowMsgDialog.showDialg(context, "设计师已设置免打扰时间", "周一至周五9:00至18:00", "关闭");
                } else {
                    CallDialog.showDialg(context, "", workTelephone);
                }
                break;
            case 2:
                // With type 2, a time that DateUtil.isInTime places in the night window shows the
                // notice; any other time opens the call dialog.
                if (b2) {
                    ShowMsgDialog.showDialg(context, "设计师已设置免打扰时间", "夜间22:00至次日8:00", "关闭");
                } else {
                    CallDialog.showDialg(context, "", workTelephone);
                }
                break;
            case 3:
                // Type 3 combines both windows, so the call dialog opens only when the time is
                // outside both.
                if (b || b2) {
                    ShowMsgDialog.showDialg(context, "设计师已设置免打扰时间", "周一至周五9:00至18:00\n夜间22:00至次日8:00", "关闭");
                } else {
                    CallDialog.showDialg(context, "", workTelephone);
                }
                break;
            // Any dndType other than 0 to 3 shows nothing, neither the call dialog nor a notice.
            default:

                break;
        }
    }

    /**
     * 去登录
     * */
    public static void tologin(Context context) {
        // Opens SMS login with the same false flag that shareCoupon uses.
        SmsLoginActivity.newInstance(context, false);
    }

    /** 获取搜索框pop数据**/
    public static List<PopModel> getPop() {
        // Four options are always present. The fifth, "主题作品" with value 4, appears only when the
        // auth codes include "trend", giving 5 entries for such users and 4 for everyone else.
        List<PopModel> popModels = new ArrayList<>();
        popModels.add(new PopModel("全部",0));
        popModels.add(new PopModel("只看作品",1));
        popModels.add(new PopModel("含私馆作品",2));
        popModels.add(new PopModel("只看案例",3));
        //显示主题作品，主题权限才显示
        if(CommonUtil.isHasPermissionLook("trend")){
            popModels.add(new PopModel("主题作品",4));
        }
        return popModels;
    }

    /** 获取采购需求 需求类型,并联动单位数据**/
    public static List<BasicInfo_Bean.RsBean.DemandUnitsBean> getDemadTypeWithUnit() {
        // Copies the demand units out of a freshly parsed basic-info cache. A missing cache or a
        // missing field gives an empty list, never null.
        List<BasicInfo_Bean.RsBean.DemandUnitsBean> unitsList = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(SampleApplicationLike.getInstance()), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getDemandUnits() != null) {
                unitsList.addAll(basicInfo_bean.getRs().getDemandUnits());
            }
        }
        return unitsList;
    }
    /** 获取采购需求 需求类型 **/
    public static List<BasicInfo_Bean.RsBean.ProcureCategoryBean> getProcureCategoryList() {
        // Same pattern as getDemadTypeWithUnit, but for the demand categories.
        List<BasicInfo_Bean.RsBean.ProcureCategoryBean> procureCategoryList = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(SampleApplicationLike.getInstance()), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getDemandCategory() != null) {
                procureCategoryList.addAll(basicInfo_bean.getRs().getDemandCategory());
            }
        }
        return procureCategoryList;
    }

    /***
     * 检查app是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A package is counted as installed when PackageManager can return its info.
            // NameNotFoundException means it is absent, and false is returned.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 打开 App
     */
    public static void openApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Starts the package's launcher intent as returned by PackageManager.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    /**
     * 进入应用市场
     *
     * @param context 上下文对象
     */
    public static void goToMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + "com.fenronia.csjt");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * 退出登录
     *
     * @param context 上下文对象
     */
    public static void loginOut(Context context) {


        //注销极光推送
        JPushInterface.setAlias(context, 0, "");
        //清楚用户信息
        UserInfoManager.getInstance(context).clearUserInfo();
        //接下来 刷新数据
        context.sendBroadcast(new Intent("RefreshWorksDataReceiver"));
        //用于订单详情判断是否登录
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOGINOUT, null));

        // The cached friend list is reset to an empty string so the next account starts with no
        // contacts.
        UserInfoManager.getInstance(context).setFriendList("");

        // Sub-accounts skip ImHelp.logout and clear invite messages straight away. The other
        // branch clears them in the IM logout callbacks.
        if (isChildAccount()) {
            //清楚本地数据库，以便下次登录重新拉取通讯录
            InviteMessgeDao dao = new InviteMessgeDao(context);
            // Invite messages are deleted one by one using each message's sender as the key.
            // Messages sharing a sender are removed by one delete.
            List<InviteMessage> messagesList = dao.getMessagesList();
            for (InviteMessage inviteMessage : messagesList) {
                dao.deleteMessage(inviteMessage.getFrom ());
            }

            //注销极光推送
            JPushInterface.setAlias(context, 0, "");
            //清楚用户信息
            UserInfoManager.getInstance(context).clearUserInfo();
            UserInfoManager.getInstance(context).setFriendList("");
        }else{
            // Both callbacks delete the same invite rows, so local cleanup runs whether or not the
            // IM logout succeeds. It runs asynchronously, after loginOut has already returned.
            ImHelp.logout(context, new ImHelp.ImLogOutListener() {
                @Override
                public void onSuccess() {
                    //清楚本地数据库，以便下次登录重新拉取通讯录
                    InviteMessgeDao dao = new InviteMessgeDao(context);
                    List<InviteMessage> messagesList = dao.getMessagesList();
                    for (InviteMessage inviteMessage : messagesList) {
                        dao.deleteMessage(inviteMessage.getFrom ());
                    }
                }

                @Override
                public void onError() {
                    //清楚本地数据库，以便下次登录重新拉取通讯录
                    InviteMessgeDao dao = new InviteMessgeDao(context);
                    List<InviteMessage> messagesList = dao.getMessagesList();
                    for (InviteMessage inviteMessage : messagesList) {
                        dao.deleteMessage(inviteMessage.getFrom ());
                    }
                }
            });
        }

    }

    /**
     * 拨打电话（直接拨打）
     *
     * @param context     上下文
     * @param PhoneNumber 要拨打的电话号码
     */
    public static void CallPhone(final Context context, final String PhoneNumber) {
        // An empty or null number does nothing. A valid number is dialled directly through
        // ACTION_CALL, without the dialer's confirm step.
        if (TextUtils.isEmpty(PhoneNumber)) return;
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + PhoneNumber));
        //检查拨打电话权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without CALL_PHONE permission, the user only sees a toast. No permission request is
            // made and no call is placed.
            ToastUtils.showBottomToast("未开启拨打电话权限，请先设置");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 下载图片，保存到手机相册
     *
     * @param imgUrl 图片地址
     */
    public static void downLoadImage(final String imgUrl, final String savePath, final String fileName) {
        // Toasts when the download starts and when it fails, and ignores progress. On success it
        // reports the save directory and registers the file with the media store through the
        // application context, since no Context is passed in.
        HttpUrlProvider.getInstance().downLoadFile(imgUrl, savePath, fileName,
                new HttpUrlProvider.DownLoadCallBack() {
                    @Override
                    public void onLoading(final long total, final long current, boolean isDownloading) {
                    }

                    @Override
                    public void onSuccess(File file, String filePath, String fileName) {
                        ToastUtils.showBottomToast("图片已保存到：" + savePath);
                        Utils.saveImageToMedia(SampleApplicationLike.getInstance().getApplicationContext(), savePath, fileName);
                    }

                    @Override
                    public void onStart() {
                        ToastUtils.showBottomToast("正在下载...");
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.showBottomToast("下载失败,请重试");
                    }
                });

    }

    /** 是否为高等级 **/
    public static boolean isHighGrade(int gradelvl) {
        // Grade level 5 and above counts as high: 4 gives false and 5 gives true.
        if (gradelvl >= 5) {
            return true;
        } else {
            return false;
        }
    }

}
