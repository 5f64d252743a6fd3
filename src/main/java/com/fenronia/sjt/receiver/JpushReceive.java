/*
 * Receives broadcasts from the JPush push SDK and turns a shown or tapped notification into app
 * behaviour. onReceive dispatches on the intent action. A shown notification goes to
 * receivingNotification, which sends a new-message tip broadcast and may raise the demand red
 * point over EventBus. A tapped one goes to openNotification, which parses the same EXTRA JSON
 * into a JPushNotifyBean, reports the message read, and picks a launch strategy from the app state
 * value. jupm then routes by message type and content type to a target activity, either alone
 * (fromApp true) or stacked above MainActivity; two routes start activities only from a network
 * success callback.
 */
package com.fenronia.sjt.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.logger.Logger;

import de.greenrobot.event.EventBus;

/**
 * 自定义接收器
 */
public class JpushReceive extends BroadcastReceiver {
    /**
     * Log tag for every Logger.d call in this receiver; its text differs from the class name, so
     * filter logs by this value.
     */
    private static final String TAG = "MyReceiver";

    /**
     * Looked up lazily on the first onReceive and kept for later calls on the same receiver
     * instance.
     */
    private NotificationManager nm;

    /**
     * Dispatches on the exact action string. Registration and custom-message broadcasts are only
     * logged, and any other action is logged as unhandled. Only the NOTIFICATION_RECEIVED and
     * NOTIFICATION_OPENED actions do work, and both receive the same extras bundle read below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check makes the system-service lookup happen once per receiver instance instead
        // of on every broadcast.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Extras are read once and shared by both handlers; they carry the title, alert text and
        // the EXTRA JSON that drives routing.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Runs when a notification arrives, before any tap. The EXTRA value is JSON describing the
     * message. Gson.fromJson returns null for null or empty input, so both later blocks guard
     * against a null bean rather than failing on a payload without extras.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        Logger.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Logger.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
        // The same EXTRA key is parsed again in openNotification, so both handlers see an
        // identical bean for one push.
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras, JPushNotifyBean.class);
        // Only pushes with a non-empty messageId send the app-wide "NewMsgTipReceiver" broadcast
        // with newPush=true; pushes without an id show the notification but trigger no tip.
        if (jPushNotifyBean != null && !TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
            Intent intent = new Intent("NewMsgTipReceiver");
            intent.putExtra("newPush", true);
            context.sendBroadcast(intent);
        }

        //刷新需求的小红点
        if (jPushNotifyBean != null){
            // This pairs with jupm. Receiving a "16" or "101" notification posts
            // MY_DEMAND_RED_POINT with isShowDemandPoint true, and opening a type-15 notification
            // with the same content type posts it with false.
            if ("16".equals(jPushNotifyBean.getContentType()) ||
                    "101".equals(jPushNotifyBean.getContentType())){
                // The flag travels in a Bundle under isShowDemandPoint and is posted on the
                // default EventBus, so it reaches whatever is subscribed there for EventObject
                // with MY_DEMAND_RED_POINT.
                Bundle b = new Bundle();
                b.putBoolean("isShowDemandPoint", true);
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT, b));
            }
        }

    }

    /**
     * Handles a tap. An EXTRA that parses to null returns at once with nothing done. Otherwise the
     * read report is sent first, whatever route follows, and the state from AppUtils.getAppSatus
     * decides the launch. State 1 routes with fromApp true. State 2 routes with fromApp false, or
     * opens the launcher activity for an unknown type. State 3 opens the launcher activity with
     * the bean attached. Any other state value ends after the read report.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras, JPushNotifyBean.class);
        if (jPushNotifyBean == null) {
            return;
        }

        // The value is compared only with 1, 2 and 3 in the switch below; any other value opens
        // nothing.
        int state = AppUtils.getAppSatus(context, "com.fenronia.sjt");

        // -1 marks a messageType that getMsgType does not know; jupm recomputes the same value
        // from the same bean.
        int msgType = getMsgType(jPushNotifyBean);

        //设置消息已读
        setMsgRead(context, jPushNotifyBean.getMessageId());

        switch (state) {
            // In state 1 an unknown type (-1) is dropped, so tapping such a notification opens no
            // screen at all.
            case 1:
                if (msgType != -1) {
                    jupm(context, jPushNotifyBean, true);
                }
                break;
            case 2:
                // With no known type there is no target screen, so the app is brought up through
                // its launcher intent. NEW_TASK is needed because a receiver context is not an
                // activity, and RESET_TASK_IF_NEEDED lets an existing task be brought forward.
                if (msgType == -1) {
                    Intent intent = context.getPackageManager()
                            .getLaunchIntentForPackage("com.fenronia.sjt");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                } else {
                    // fromApp false makes jupm put MainActivity beneath each target, so Back from
                    // the target lands inside the app rather than leaving it.
                    jupm(context, jPushNotifyBean, false);
                }

                break;
            case 3:
                // 启动应用首页，并把推送内容交给它处理
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage("com.fenronia.sjt");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // State 3 ignores msgType entirely. The whole bean is passed as a Serializable
                // under MessageFragment.MSG_TYPE inside a nested bundle named EXTRA_BUNDLE, which
                // compiles only because JPushNotifyBean is Serializable.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable(MessageFragment.MSG_TYPE, jPushNotifyBean);
                launchIntent.putExtra("EXTRA_BUNDLE", mBundle);
                context.startActivity(launchIntent);

                break;
        }
    }

    /**
     * 根据jpush返回的msgType判断消息的接受类型，未知类型返回 -1
     */
    private int getMsgType(JPushNotifyBean jPushNotifyBean) {
        // Switching on a null String throws NullPointerException, so null is replaced before the
        // switch.
        String msgType = jPushNotifyBean.getMessageType();
        switch (msgType == null ? "" : msgType) {
            // Each case maps a TagConfig string code to its int counterpart. String case labels
            // must be compile-time constants, so these TagConfig fields are constant Strings.
            case TagConfig.MESSAGE_TYPE.SYSSTR:
                return TagConfig.MESSAGE_TYPE.SYS;
            case TagConfig.MESSAGE_TYPE.SUBSTR://业务消息
                return TagConfig.MESSAGE_TYPE.SUB;
            case TagConfig.MESSAGE_TYPE.TASKSTR://提醒消息
                return TagConfig.MESSAGE_TYPE.TASK;
            case TagConfig.MESSAGE_TYPE.JOPSTR:
                return TagConfig.MESSAGE_TYPE.JOP;
            // -1 makes openNotification skip routing in state 1 and sends jupm to its default
            // branch, which does nothing.
            default:
                return -1;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric and
     * out-of-int-range text, and each of these yields 0. Example: "42" gives 42, "42a" gives 0,
     * "3000000000" gives 0.
     */
    private static int parseIdOrZero(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;//避免数字转换错误
        }
    }

    /**
     * Fetches the server time, then opens url in BaseWebActivity with that time as
     * serviceTimeStamp. Nothing starts until dataSucceed runs; dataSucceedFlag0 and dataError are
     * empty, so those callbacks open no page. isTop carries jupm's fromApp value, so true opens
     * the page alone and false stacks it on MainActivity.
     */
    private void getServiceTime(final Context context, final boolean isTop, final String url, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(json, GetServiceTime_Bean.class);
                // The timestamp stays a String from rs.unixServiceTimeStamp and is handed to the
                // page unchanged; suffix is always the empty string.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                if (isTop) {
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTimeStamp);
                    // NEW_TASK is required because the context comes from a broadcast receiver,
                    // not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent back_intent0 = new Intent(context, MainActivity.class);
                    back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTimeStamp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivities puts the first intent at the bottom of the stack, so the web
                    // page shows first and Back reveals MainActivity. Swapping the order would
                    // show MainActivity on top.
                    Intent[] i = {back_intent0, intent};
                    context.startActivities(i);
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
     * Requests course info with the user id and dialog flag, then on success opens
     * CurriPlay_Activity with the purchase state, fee, the pushed dataId as lessonId and the
     * returned courseId. The response, its rs and rs.types must all be non-null or nothing opens;
     * the two empty callbacks also open nothing.
     */
    private void getCourseInfo(final Context context, final boolean isTop, String userId, final String dataId, boolean isShowPDialog) {
        UserRequest.getCourseInfo(context, userId, isShowPDialog, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CurriInfo_bean curriInfo_bean = new Gson().fromJson(json, CurriInfo_bean.class);
                // A response that Gson cannot map to rs leaves the user on whatever screen they
                // were on, with no error shown by this code.
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean rsBean = curriInfo_bean.getRs();
                    if (rsBean.getTypes() != null) {
                        if (isTop) {
                            Intent back_intent0 = new Intent(context, CurriPlay_Activity.class);
                            back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            back_intent0.putExtra("isBuy", rsBean.isIsBuy());
                            back_intent0.putExtra("courseFee", rsBean.getCourseFee());
                            back_intent0.putExtra("lessonId", dataId);
                            // Appending "" turns the returned course id into a String extra
                            // whatever its numeric type.
                            back_intent0.putExtra("courseId", rsBean.getCourseId() + "");
                            back_intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(back_intent0);
                        } else {
                            // Same stacking as getServiceTime: MainActivity at the bottom, the
                            // player on top, so Back from the player returns into the app.
                            Intent back_intent0 = new Intent(context, MainActivity.class);
                            back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent = new Intent(context, CurriPlay_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isBuy", rsBean.isIsBuy());
                            intent.putExtra("courseFee", rsBean.getCourseFee());
                            intent.putExtra("lessonId", dataId);
                            intent.putExtra("courseId", rsBean.getCourseId() + "");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] i = {back_intent0, intent};
                            context.startActivities(i);
                        }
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
     * 根据推送内容跳转到对应的界面
     *
     * @param context
     * @param jPushNotifyBean
     * @param fromApp 为 true 时直接打开目标界面，否则先打开 MainActivity 再打开目标界面
     */
    private void jupm(Context context, final JPushNotifyBean jPushNotifyBean, final boolean fromApp) {
        // URL messages skip all type and content routing below. Only the exact string "1" counts
        // as a URL message, and the web page opens asynchronously once the server time arrives.
        if (jPushNotifyBean.getIsUrl().equals("1")) { // 消息是URL类型
            String title = jPushNotifyBean.getMessageTitle();
            // Falls back to a fixed title so BaseWebActivity always receives a non-empty title.
            if (TextUtils.isEmpty(title)){
                title = "消息";
            }
            getServiceTime(context, fromApp, jPushNotifyBean.getUrl(), title);
            return;
        }

        // Routing is two-level: messageType picks the case, then contentType picks the screen
        // inside it. Content types are compared as exact strings, so "016" would not match "16".
        final int msgType = getMsgType(jPushNotifyBean);
        switch (msgType) {
            // Worked case: contentType "16" posts the red-point clear in the first block, skips
            // the "101" block, then matches the "16" branch below and opens
            // DemandDetail_Activity2. "101" posts the clear and opens DetailAndProviderActivity
            // instead.
            case TagConfig.MESSAGE_TYPE.TASK://提醒消息
                if (jPushNotifyBean.getContentType().equals("16")) {
                    Bundle b = new Bundle();
                    b.putBoolean("isShowDemandPoint", false);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT, b));
                }

                // Opening a "101" notification posts isShowDemandPoint false, which undoes the
                // true posted when the same type arrived in receivingNotification.
                if (jPushNotifyBean.getContentType().equals("101")) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowDemandPoint", false);
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT, bundle));
                    if (fromApp) {
                        Intent starter = new Intent(context, DetailAndProviderActivity.class);
                        // String concatenation gives the text "null" for a null dataId rather than
                        // a null extra.
                        starter.putExtra("procureId", "" + jPushNotifyBean.getDataId());
                        starter.putExtra("currentPage", 1);
                        starter.putExtra("isFromPublish", false);
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, DetailAndProviderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("procureId", "" + jPushNotifyBean.getDataId());
                        intent.putExtra("currentPage", 1);
                        intent.putExtra("isFromPublish", false);
                        // First intent sits at the bottom: DetailAndProviderActivity shows, and
                        // Back goes to MainActivity.
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else if (jPushNotifyBean.getContentType().equals("16") ||
                        jPushNotifyBean.getContentType().equals("57") ||
                        jPushNotifyBean.getContentType().equals("59") ||
                        jPushNotifyBean.getContentType().equals("61")) {

                    // Content types 16, 57, 59 and 61 all open the same demand detail screen keyed
                    // by dataId, with empty title and desc extras.
                    if (fromApp) {
                        Intent starter = new Intent(context, DemandDetail_Activity2.class);
                        starter.putExtra("id", jPushNotifyBean.getDataId() + "");
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        starter.putExtra("title", "");
                        starter.putExtra("desc", "");
                        context.startActivity(starter);
                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, DemandDetail_Activity2.class);
                        intent.putExtra("id", jPushNotifyBean.getDataId() + "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("title", "");
                        intent.putExtra("desc", "");
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else {

                    // Other TASK content types open the message list the same way regardless of
                    // fromApp: MainActivity on tab index 2, message sub-tab 1, filtered to TASK.
                    if (fromApp) {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.TASK);
                    } else {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.TASK);
                    }
                }

                break;
            // Business messages: "24" opens a single message detail keyed by dataId, "100" opens a
            // theme detail, and anything else opens the SUB message list.
            case TagConfig.MESSAGE_TYPE.SUB://业务消息
                if (jPushNotifyBean.getContentType().equals("24")) {

                    if (fromApp) {
                        Intent starter = new Intent(context, SubMsgDetActivity.class);
                        starter.putExtra(SubMsgDetActivity.MSG_ID, jPushNotifyBean.getDataId());
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, SubMsgDetActivity.class);
                        intent.putExtra(SubMsgDetActivity.MSG_ID, jPushNotifyBean.getDataId());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else if (jPushNotifyBean.getContentType().equals("100")) {

                    if (fromApp) {
                        Intent starter = new Intent(context, ThemeElementDetailActivity.class);
                        // A dataId that is not a decimal int opens the theme with id 0.
                        starter.putExtra("themeId", parseIdOrZero(jPushNotifyBean.getDataId()));
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, ThemeElementDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Same parse as the fromApp branch, so both stacks receive the same
                        // themeId for a given push.
                        intent.putExtra("themeId", parseIdOrZero(jPushNotifyBean.getDataId()));
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else {
                    // Falls back to the message list filtered to SUB, with identical behaviour in
                    // both branches.
                    if (fromApp) {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SUB);
                    } else {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SUB);
                    }
                }

                break;
            // Only content types "35" and "56" open a screen; any other JOP content type reaches
            // break and opens nothing.
            case TagConfig.MESSAGE_TYPE.JOP:
                if (jPushNotifyBean.getContentType().equals("35")
                        || jPushNotifyBean.getContentType().equals("56")) { //招聘详情
                    if (fromApp) {
                        Intent starter = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                        // An empty dataId is replaced with "0" on the bean itself before parsing,
                        // so jobId becomes 0 for such pushes.
                        if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                            jPushNotifyBean.setDataId("0");
                        }
                        // pid goes in as an int here, unlike most other routes, which pass dataId
                        // as a String.
                        int jobId = Integer.parseInt(jPushNotifyBean.getDataId());

                        starter.putExtra("pid", jobId);
                        starter.putExtra("curstate", "2");
                        starter.putExtra("postName", "");
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                        // Same empty-id handling as the fromApp branch, so both stacks get the
                        // same pid.
                        if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                            jPushNotifyBean.setDataId("0");
                        }
                        int jobId = Integer.parseInt(jPushNotifyBean.getDataId());

                        intent.putExtra("pid", jobId);
                        intent.putExtra("curstate", "2");
                        intent.putExtra("postName", "");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }
                }
                break;
            // System messages have the most content types. "47" goes through the async course
            // lookup; "69" and "70" update the stored verify state before opening a screen; "111"
            // ignores fromApp; unmatched types fall back to a message detail page.
            case TagConfig.MESSAGE_TYPE.SYS:
                if (jPushNotifyBean.getContentType().equals("47")) { //课程
                    // No activity opens until getCourseInfo's request succeeds, and dataId reaches
                    // the player only as its lessonId.
                    getCourseInfo(context, fromApp, UserInfoManager.getInstance(context).getUserId(),
                            jPushNotifyBean.getDataId(), false);

                } else if (jPushNotifyBean.getContentType().equals("64")
                        || jPushNotifyBean.getContentType().equals("65")) { //优惠券
                    // Coupon types "64" and "65" open the coupon list with no id extra, so the
                    // pushed dataId is not used.
                    if (fromApp) {
                        Intent starter = new Intent(context, MyCouponListActivity.class);
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, MyCouponListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else if (jPushNotifyBean.getContentType().equals("48")) { //案例详情
                    // The case detail screen receives dataId under CasesDetActivity.CASEID as a
                    // String.
                    if (fromApp) {
                        Intent starter = new Intent(context, CasesDetActivity.class);
                        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        starter.putExtra(CasesDetActivity.CASEID, jPushNotifyBean.getDataId());
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, CasesDetActivity.class);
                        intent.putExtra(CasesDetActivity.CASEID, jPushNotifyBean.getDataId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else if (jPushNotifyBean.getContentType().equals("51")
                        || jPushNotifyBean.getContentType().equals("66")) {

                    // "51" and "66" open the SYS message list on sub-tab 1, the same target as
                    // "71" and "72" below.
                    if (fromApp) {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                    } else {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                    }

                } else if (jPushNotifyBean.getContentType().equals("68")) { //联系人列表
                    // The contact list opens with no extras; only the stack differs between the
                    // two branches.
                    if (fromApp) {
                        Intent starter = new Intent(context, ContactList_Activity.class);
                        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, ContactList_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else if (jPushNotifyBean.getContentType().equals("52")) {
                    // Unlike the other list routes, "52" selects message sub-tab 0.
                    if (fromApp) {
                        goToMsgOrNoticePage(context, 0, TagConfig.MESSAGE_TYPE.SYS);
                    } else {
                        goToMsgOrNoticePage(context, 0, TagConfig.MESSAGE_TYPE.SYS);
                    }

                } else if (jPushNotifyBean.getContentType().equals("69")) {
                    // The verify state is written before any activity starts, so AuthActivity
                    // already sees the stored value when it opens.
                    UserInfoManager.getInstance(context).setVerifyState("1"); //认证成功

                    if (fromApp) {
                        Intent starter = new Intent(context, AuthActivity.class);
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, AuthActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }


                } else if (jPushNotifyBean.getContentType().equals("70")) {
                    // The stored verify state becomes "-1" before DiscernLicenseActivity opens,
                    // mirroring "69" with the opposite value.
                    UserInfoManager.getInstance(context).setVerifyState("-1"); //认证失败

                    if (fromApp) {
                        Intent starter = new Intent(context, DiscernLicenseActivity.class);
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(starter);
                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, DiscernLicenseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }


                } else if (jPushNotifyBean.getContentType().equals("71")
                        || jPushNotifyBean.getContentType().equals("72")) {

                    // Same target as "51" and "66": SYS list on sub-tab 1.
                    if (fromApp) {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                    } else {
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                    }

                } else if (jPushNotifyBean.getContentType().equals("111")) {
                    // "111" starts a single MainActivity whatever fromApp is, on tab index 1
                    // rather than the 2 used by goToMsgOrNoticePage, with sub-tab 0 and the SYS
                    // filter.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                    intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 1);
                    intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                    intent.putExtra(MessageFragment.MSG_TYPE, TagConfig.MESSAGE_TYPE.SYS);
                    context.startActivity(intent);

                } else if (jPushNotifyBean.getContentType().equals("77")
                        || jPushNotifyBean.getContentType().equals("76")
                        || jPushNotifyBean.getContentType().equals("78")) {

                    // Types "76", "77" and "78" open PavilionInfoActivity with dataId as the
                    // shopId extra.
                    if (fromApp) {
                        Intent starter = new Intent(context, PavilionInfoActivity.class);
                        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        starter.putExtra("shopId", "" + jPushNotifyBean.getDataId());
                        context.startActivity(starter);

                    } else {
                        Intent back_intent0 = new Intent(context, MainActivity.class);
                        back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent intent = new Intent(context, PavilionInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("shopId", jPushNotifyBean.getDataId());
                        Intent[] i = {back_intent0, intent};
                        context.startActivities(i);
                    }

                } else {
                    // Fallback for any other SYS content type. Without a messageId nothing can be
                    // shown: fromApp true does nothing, and fromApp false only opens MainActivity.
                    if (TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
                        if (!fromApp) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } else {
                        // Reads the base address from the basic-info JSON returned by
                        // AppUtils.getBasicInfo. Every level of the chain is null-checked and an
                        // empty value is rejected, so any gap keeps the built-in default.
                        BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        String h5SiteUrl = "http://m.h5site.example/";
                        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getBdConfig() != null
                                && !TextUtils.isEmpty(basicInfo.getRs().getBdConfig().getH5SiteUrl())) {
                            h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
                        }
                        // The path is appended directly, so the base must end with a slash.
                        // Example: a base ending in "/" and messageId "123" give base +
                        // "Message/Detail?id=123".
                        String url = h5SiteUrl + "Message/Detail?id=" + jPushNotifyBean.getMessageId();
                        if (fromApp) {
                            Intent starter = new Intent(context, SysMsgDetActivity.class);
                            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            starter.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                            starter.putExtra(SysMsgDetActivity.MSG_URL, url);

                            context.startActivity(starter);
                        } else {
                            // The detail page gets both the raw messageId and the built URL;
                            // MainActivity sits beneath it so Back stays in the app.
                            Intent back_intent0 = new Intent(context, MainActivity.class);
                            back_intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent = new Intent(context, SysMsgDetActivity.class);
                            intent.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(SysMsgDetActivity.MSG_URL, url);

                            Intent[] i = {back_intent0, intent};
                            context.startActivities(i);
                        }
                    }

                }
                break;

            // Reached for -1 and any other unmatched type; nothing opens.
            default:
                break;
        }
    }


    /**
     * Opens MainActivity as a single intent with only NEW_TASK, selecting previous position 0, tab
     * index 2, the given message sub-tab and the type filter under MessageFragment.MSG_TYPE.
     * Callers pass sub-tab 1 everywhere except SYS content type "52", which passes 0.
     */
    private static void goToMsgOrNoticePage(Context context, int msgTabIndex,
                                            int msgType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
        intent.putExtra(MainActivity.MSG_TAB_INDEX, msgTabIndex);
        intent.putExtra(MessageFragment.MSG_TYPE, msgType);
        context.startActivity(intent);
    }


    /**
     * Sends a read report only when there is a messageId and the user is logged in; otherwise no
     * request is made. All three callbacks are empty, so the result is ignored and a failed report
     * is not retried. openNotification calls this before routing, so the report goes out even when
     * no screen opens.
     */
    private void setMsgRead(Context context, String messageId) {
        if (!TextUtils.isEmpty(messageId) && UserInfoManager.getInstance(context).isLogin()) {
            UserRequest.MessageRead(context, UserInfoManager
                            .getInstance(context).getUserId(), messageId,
                    false, new HttpTaskListener() {

                        @Override
                        public void dataSucceed(String json) {}

                        @Override
                        public void dataSucceedFlag0(String json) {}

                        @Override
                        public void dataError(String msg) {}
                    });
        }
    }
}
