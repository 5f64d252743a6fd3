/*
 * Routes a tapped push notification to the screen it refers to. jupmPage sends URL messages (isUrl
 * "1") through getServiceTime, which fetches the server timestamp and then opens a web page. Other
 * messages go to jupm, which turns messageType into an int with getMsgType and then picks a screen
 * from contentType and dataId. Course notices are looked up first through getCourseInfo. Only
 * these two network paths use the type flag: true starts the target alone, and false stacks
 * MainActivity beneath it so that back leads to the main screen.
 */
package com.fenronia.sjt.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenronia.sjt.activity.ContactList_Activity;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.cases.CasesDetActivity;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.activity.messge.SubMsgDetActivity;
import com.fenronia.sjt.activity.messge.SysMsgDetActivity;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.bean.BasicInfo_Bean;
import com.fenronia.sjt.bean.CurriInfo_bean;
import com.fenronia.sjt.bean.GetServiceTime_Bean;
import com.fenronia.sjt.bean.JPushNotifyBean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.auth.AuthActivity;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.module.pavilion.PavilionInfoActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.net.HttpTaskListener;
import com.fenronia.sjt.request.UserRequest;
import com.google.gson.Gson;

public class JumpUtil {
    //type为true时只启动目标页面,为false时先启动MainActivity再启动目标页面
    public static void jupmPage(Context context, JPushNotifyBean jpushBean, boolean type) {
        //url跳转
        if (jpushBean.getIsUrl().equals("1")) {//点击即跳转到对应页面
            // A blank messageTitle falls back to the fixed title, so the web page always gets a
            // heading.
            String messageTitle = jpushBean.getMessageTitle();
            String title = "消息";
            if (!TextUtils.isEmpty(messageTitle))
                title = messageTitle;
            // The page opens later, in the request callback, so returning here starts nothing yet;
            // if the request fails, no page opens at all.
            getServiceTime(context, type, jpushBean.getUrl(), title);
            return;
        }
        jupm(context, jpushBean, type);
    }

    /**
     * Handles non-URL messages with an outer switch on the message type and inner checks on the
     * contentType string; every branch starts its screen directly, except content type 47, which
     * waits for a course lookup.
     */
    private static void jupm(Context context, JPushNotifyBean MsgBean, boolean type) {
        //url跳转
        if (MsgBean.getIsUrl().equals("1")) {//点击即跳转到对应页面
            String messageTitle = MsgBean.getMessageTitle();
            String title = "消息";
            if (!TextUtils.isEmpty(messageTitle))
                title = messageTitle;
            getServiceTime(context, type, MsgBean.getUrl(), title);
            return;
        }

        // getMsgType returns -1 for an unknown messageType, and -1 matches no case, so such a
        // message opens nothing.
        switch (getMsgType(MsgBean)) {
            case TagConfig.MESSAGE_TYPE.TASK:
                // Content types 16, 57, 59 and 61 open the demand detail, 101 opens the
                // procurement detail with its providers, and any other task type falls back to the
                // message list.
                if (MsgBean.getContentType().equals("16") || MsgBean.getContentType().equals("57") || MsgBean.getContentType().equals("59") || MsgBean.getContentType().equals("61")) {
                    //需求详情
                    Intent intent15 = new Intent(context, DemandDetail_Activity2.class);
                    // Appending "" makes a null dataId arrive as the text "null" instead of
                    // throwing.
                    intent15.putExtra("id", MsgBean.getDataId() + "");
                    intent15.putExtra("title", "");
                    intent15.putExtra("desc", "");
                    context.startActivity(intent15);
                } else if (MsgBean.getContentType().equals("101")) {
                    //采购需求详情页(供应商列表)
                    Intent intent15 = new Intent(context, DetailAndProviderActivity.class);
                    // NEW_TASK lets this activity start when context is not an Activity, such as a
                    // notification receiver.
                    intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent15.putExtra("procureId", "" + MsgBean.getDataId());
                    intent15.putExtra("currentPage", 1);
                    intent15.putExtra("isFromPublish", false);
                    context.startActivity(intent15);
                } else
                    //跳到消息列表
                    goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.TASK);
                break;
            case TagConfig.MESSAGE_TYPE.SUB:
                if (MsgBean.getContentType().equals("24")) {
                    //跳到消息详情
                    Intent intent16 = new Intent(context, SubMsgDetActivity.class);
                    intent16.putExtra(SubMsgDetActivity.MSG_ID, MsgBean.getDataId());
                    context.startActivity(intent16);
                } else if (MsgBean.getContentType().equals("100")) {
                    //主题元素详情页
                    Intent intent = new Intent(context, ThemeElementDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Null or empty dataId becomes "0". parseInt throws NumberFormatException when
                    // dataId is not an integer.
                    if (TextUtils.isEmpty(MsgBean.getDataId())) {
                        MsgBean.setDataId("0");
                    }
                    intent.putExtra("themeId", Integer.parseInt(MsgBean.getDataId()));
                    context.startActivity(intent);
                } else {
                    //跳到消息列表
                    Intent intent = new Intent(context, MainActivity.class);
                    // Carries the same extras goToMsgOrNoticePage(context, 1, SUB) would set: main
                    // tab 2, message sub-tab 1, SUB filter.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                    intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                    intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                    intent.putExtra(MessageFragment.MSG_TYPE, TagConfig.MESSAGE_TYPE.SUB);
                    context.startActivity(intent);
                }
                break;
            case TagConfig.MESSAGE_TYPE.SYS:
                // The course is looked up for the current user id, and the pushed dataId later
                // travels to the player as lessonId.
                if (MsgBean.getContentType().equals("47")) {
                    getCourseInfo(context, type, UserInfoManager.getInstance(context).getUserId(), MsgBean.getDataId(), false);
                } else if (MsgBean.getContentType().equals(String.valueOf(TagConfig.MESSAGE_TYPE.COUPONS_RETURN)) || MsgBean.getContentType().equals(String.valueOf(TagConfig.MESSAGE_TYPE.COUPONS_TAKE))) {
                    //64 65 跳到优惠券列表
                    context.startActivity(new Intent(context, MyCouponListActivity.class));
                } else if (MsgBean.getContentType().equals("48")) {
                    //项目案例
                    Intent intent = new Intent(context, CasesDetActivity.class);
                    // CASEID carries the raw dataId string with no empty check.
                    intent.putExtra(CasesDetActivity.CASEID, MsgBean.getDataId());
                    context.startActivity(intent);
                } else if (MsgBean.getContentType().equals("51") || MsgBean.getContentType().equals("66")) {
                    //订单
                    goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                } else if (MsgBean.getContentType().equals("68")) {
                    //联系人列表
                    context.startActivity(new Intent(context, ContactList_Activity.class));
                } else if (MsgBean.getContentType().equals("52")) {
                    // Type 52 opens message sub-tab 0 with the ALL filter instead of the system
                    // filter.
                    goToMsgOrNoticePage(context, 0, TagConfig.MESSAGE_TYPE.ALL);
                } else if (MsgBean.getContentType().equals("69")) {//抬头认证成功
                    // The verify state is stored before the launch call, so it already holds "1"
                    // when AuthActivity starts; type 70 below stores "-1" the same way before
                    // opening the license page.
                    UserInfoManager.getInstance(context).setVerifyState("1");
                    context.startActivity(new Intent(context, AuthActivity.class));//跳转到个人认证页面
                } else if (MsgBean.getContentType().equals("70")) {//认证失败 图片修改
                    UserInfoManager.getInstance(context).setVerifyState("-1");//跳转到修改认证页面
                    context.startActivity(new Intent(context, DiscernLicenseActivity.class));

                } else if (MsgBean.getContentType().equals("71") || MsgBean.getContentType().equals("72")) {
                    goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                } else if (MsgBean.getContentType().equals("111")) {
                    // Unlike goToMsgOrNoticePage, which always uses tab 2, type 111 selects main
                    // tab 1, sub-tab 0 and the SYS filter.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                    intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 1);
                    intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                    intent.putExtra(MessageFragment.MSG_TYPE, TagConfig.MESSAGE_TYPE.SYS);
                    context.startActivity(intent);
                } else if (MsgBean.getContentType().equals("77") || MsgBean.getContentType().equals("76") || MsgBean.getContentType().equals("78")) {
                    //跳到商家展馆页面
                    Intent intent = new Intent(context, PavilionInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("shopId", "" + MsgBean.getDataId());
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(MsgBean.getMessageId())) {
                    // Any other system message that has a messageId opens its H5 detail page, and
                    // one without a messageId opens nothing. The base comes from the cached
                    // basic-info JSON when its bdConfig exists and from the built-in default
                    // otherwise; base ".../" with messageId 42 gives ".../Message/Detail?id=42".
                    BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                    String url = "http://m.h5site.example/";
                    if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getBdConfig() != null) {
                        // The path is appended with no separator, so the configured base needs its
                        // trailing slash.
                        url = basicInfo.getRs().getBdConfig().getH5SiteUrl();
                    }
                    url += "Message/Detail?id=" + MsgBean.getMessageId();//系统消息详情地址
                    Intent intent0 = new Intent(context, SysMsgDetActivity.class);
                    intent0.putExtra(SysMsgDetActivity.MSG_ID, MsgBean.getMessageId());
                    intent0.putExtra(SysMsgDetActivity.MSG_URL, url);
                    context.startActivity(intent0);
                }

                break;
            case TagConfig.MESSAGE_TYPE.JOP:
                // Only content types 35 and 56 act here; any other job message opens nothing.
                if (MsgBean.getContentType().equals("35") || MsgBean.getContentType().equals("56")) {
                    //职位详情及申请人页面
                    Intent intent35 = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                    // An empty dataId becomes "0" so parseInt gets a number; a non-numeric id
                    // still throws NumberFormatException.
                    if (TextUtils.isEmpty(MsgBean.getDataId())) {
                        MsgBean.setDataId("0");
                    }
                    intent35.putExtra("pid", Integer.parseInt(MsgBean.getDataId()));
                    intent35.putExtra("curstate", "2");
                    intent35.putExtra("postName", "");
                    context.startActivity(intent35);
                }
                break;
        }
    }


    /**
     * Opens the message list inside MainActivity on tab index 2, with the given sub-tab and filter
     * type, and always resets the previous position to 0.
     */
    private static void goToMsgOrNoticePage(Context context, int msgTabIndex, int msgType) {
        //跳到消息列表
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
        intent.putExtra(MainActivity.MSG_TAB_INDEX, msgTabIndex);
        intent.putExtra(MessageFragment.MSG_TYPE, msgType);
        context.startActivity(intent);
    }

    /**
     * Maps the string messageType to the int constant that jupm switches on; any other string
     * leaves the result at -1.
     */
    private static int getMsgType(JPushNotifyBean mPushBean) {
        int msgIndex = -1;//用于消息路由跳转
        switch (mPushBean.getMessageType()) {
            case TagConfig.MESSAGE_TYPE.SUBSTR:
                msgIndex = TagConfig.MESSAGE_TYPE.SUB;
                break;
            case TagConfig.MESSAGE_TYPE.SYSSTR:
                msgIndex = TagConfig.MESSAGE_TYPE.SYS;
                break;

            case TagConfig.MESSAGE_TYPE.TASKSTR:
                msgIndex = TagConfig.MESSAGE_TYPE.TASK;
                break;
            case TagConfig.MESSAGE_TYPE.JOPSTR:
                msgIndex = TagConfig.MESSAGE_TYPE.JOP;
                break;
        }
        return msgIndex;
    }


    /**
     * Requests the server time and, on success, opens BaseWebActivity with the title, the url, an
     * empty suffix and the Unix timestamp from the response; dataError and dataSucceedFlag0 do
     * nothing, so a failed request opens no page.
     */
    private static void getServiceTime(final Context context, final boolean type, final String url, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(json, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // With type true only the web page starts, on top of whatever task is current.
                if (type) {
                    Intent intent2 = new Intent(context, BaseWebActivity.class);
                    intent2.putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTimeStamp);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else {
                    // With startActivities, MainActivity goes in first and the web page opens
                    // above it, so pressing back from the page lands on MainActivity.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(context, BaseWebActivity.class);
                    intent2.putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTimeStamp);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent[] intents = {intent, intent2};
                    context.startActivities(intents);
                }
            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Fetches course data for userId and opens CurriPlay_Activity with the purchase flag, the fee,
     * the pushed id as lessonId and the course id from the response. Nothing opens unless the
     * bean, its rs and rs.getTypes() are all non-null.
     */
    private static void getCourseInfo(final Context context, final boolean type, String userId, final String courseId, boolean showLoading) {
        UserRequest.getCourseInfo(context, userId, showLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CurriInfo_bean curriInfoBean = new Gson().fromJson(json, CurriInfo_bean.class);
                if (curriInfoBean != null && curriInfoBean.getRs() != null) {
                    CurriInfo_bean.RsBean rs = curriInfoBean.getRs();
                    if (rs.getTypes() != null) {
                        if (type) {
                            Intent intent2 = new Intent(context, CurriPlay_Activity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("isBuy", rs.isIsBuy());
                            intent2.putExtra("courseFee", rs.getCourseFee());
                            intent2.putExtra("lessonId", courseId);
                            intent2.putExtra("courseId", "" + rs.getCourseId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } else {
                            // Same player intent as the branch above, but launched behind
                            // MainActivity through startActivities.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, CurriPlay_Activity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("isBuy", rs.isIsBuy());
                            intent2.putExtra("courseFee", rs.getCourseFee());
                            intent2.putExtra("lessonId", courseId);
                            intent2.putExtra("courseId", "" + rs.getCourseId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    }
                }
            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }
}
