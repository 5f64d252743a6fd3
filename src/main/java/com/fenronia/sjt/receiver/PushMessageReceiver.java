/*
 * Handles push notifications from the JPush SDK: when a notification arrives it only signals
 * unread state, and when one is tapped it opens the matching screen. Each payload's
 * notificationExtras JSON is parsed with Gson into a JPushNotifyBean. On arrival,
 * receivingNotification sends a "NewMsgTipReceiver" broadcast and may post a demand red-point
 * event on EventBus. On tap, openNotification marks the message read, checks whether the app is in
 * the foreground, in the background or destroyed, and then either relaunches the app or calls
 * jupm. jupm picks the target from messageType and contentType; for a backgrounded app it starts
 * MainActivity beneath the target screen through startActivities. Two routes first make an async
 * request and open their screen only when it succeeds.
 */
package com.fenronia.sjt.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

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

import de.greenrobot.event.EventBus;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Tag shared by every Log.e call in this receiver.
     */
    private static final String TAG = "PushMessageReceiver";

    /**
     * Custom in-app messages are only logged; nothing in this class acts on them.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] "+ customMessage);
    }


    /**
     * Runs when the user taps a notification. A null message is ignored; otherwise all routing and
     * the read marking happen in openNotification.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] "+ message);
        if (message != null) {
            openNotification(context,message);
        }
    }



    /**
     * Runs when a notification is shown. It starts no screen; receivingNotification only raises
     * the new-message and demand red-point signals.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] "+ message);
        if (message != null) {
            receivingNotification(context,message);
        }
    }

    /**
     * Dismissals, registration IDs, connection changes and command results are logged only, with
     * no further handling.
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] "+ message);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] "+ s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] "+ b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] "+ cmdMessage);
    }

    /**
     * The tag, tag-check, alias and mobile-number result callbacks all defer to the superclass
     * with no handling of their own.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 接收通知
     * @param context
     * @param message
     */
    private void receivingNotification(Context context,NotificationMessage message) {
        // Gson returns null for a null or empty extras string, so every later use of
        // jPushNotifyBean here checks it for null first.
        Gson gson = new Gson();
        String notificationExtras = message.notificationExtras;
        JPushNotifyBean jPushNotifyBean = gson.fromJson(notificationExtras, JPushNotifyBean.class);
        // 消息ID不为空时广播新消息提示
        if (jPushNotifyBean!=null&&!TextUtils.isEmpty(jPushNotifyBean.getMessageId())){
            // This broadcast is sent only when the payload carries a non-empty messageId. The
            // action string must match the one a receiver registers for, and newPush=true marks
            // that a new message has arrived.
            Intent intent=new Intent("NewMsgTipReceiver");
            intent.putExtra("newPush",true);
            context.sendBroadcast(intent);
        }

        // contentType 为 16 或 101 时显示需求红点
        if (jPushNotifyBean!=null && ("16".equals(jPushNotifyBean.getContentType()) || "101".equals(jPushNotifyBean.getContentType()))){
            // isShowDemandPoint=true turns the demand red point on. jupm posts the same event with
            // false when a contentType 16 or 101 notification is opened, so the arrival and open
            // paths toggle the same flag.
            Bundle data = new Bundle();
            data.putBoolean("isShowDemandPoint",true);
            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT,data));
        }
    }

    /**
     * 打开通知
     * @param context
     * @param message
     */
    private void openNotification(Context context,NotificationMessage message) {
        // The extras are parsed again here because arrival and open are separate callbacks. A null
        // bean gives msgType -1, so it never reaches jupm in cases 1 and 2, because jupm reads the
        // bean's fields directly.
        Gson gson = new Gson();
        String notificationExtras = message.notificationExtras;
        JPushNotifyBean jPushNotifyBean = gson.fromJson(notificationExtras, JPushNotifyBean.class);

        // 1:app在前台 2：app在后台 3：app被销毁
        int appSatus = AppUtils.getAppSatus(context, "com.fenronia.sjt");
        // 格式化messageType
        int msgType = getMsgType(jPushNotifyBean);
        // 设置app通知为已读
        setMsgRead(context,jPushNotifyBean != null ? jPushNotifyBean.getMessageId() : null);
        // 根据app的状态进行不同的操作
        switch (appSatus) {
            // Foreground: only recognised message types are routed. fromApp=true makes jupm open
            // the target screen alone on top of the running task. For an unrecognised type,
            // nothing happens beyond the read marking.
            case 1:// app在前台
                if (msgType != -1) {
                    jupm(context, jPushNotifyBean,true);
                }
                break;
            // Background: an unrecognised type only brings the app back through its launcher
            // intent. A recognised type goes through jupm with fromApp=false, which places
            // MainActivity under the target screen.
            case 2:// app在后台
                if (msgType == -1) {
                    // A receiver context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required. RESET_TASK_IF_NEEDED brings the existing task forward the way a
                    // launcher tap does.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(
                            "com.fenronia.sjt");
                    // 设置  FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntent);
                } else {
                    jupm(context, jPushNotifyBean,false);
                }
                break;
            // Destroyed: the app is started cold and jupm is not called. The whole bean, possibly
            // null, is placed under MessageFragment.MSG_TYPE inside an "EXTRA_BUNDLE" bundle, so
            // any routing is left to whatever reads that extra. putSerializable requires
            // JPushNotifyBean to stay Serializable.
            case 3:// app被销毁
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(
                        "com.fenronia.sjt");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle = new Bundle();
                bundle.putSerializable(MessageFragment.MSG_TYPE, jPushNotifyBean);
                launchIntent.putExtra("EXTRA_BUNDLE", bundle);
                context.startActivity(launchIntent);
                // There is no default case. Any status other than 1, 2 or 3 leaves the read
                // marking as the only effect.
                break;

        }
    }

    /**
     * 根据通知中的messageType  返回通知的类型
     * messageType 为 0、15、16、17 时返回对应数值，其余返回 -1
     * @param jPushNotifyBean
     * @return 通知类型
     */
    private int getMsgType(JPushNotifyBean jPushNotifyBean) {
        // A Java switch on a null String throws NullPointerException, so a null bean or null
        // messageType is mapped to "". That value, like any string outside the four TagConfig
        // constants, leaves msgType at -1; for example, messageType "abc" gives -1.
        int msgType = -1;
        switch (jPushNotifyBean == null || jPushNotifyBean.getMessageType() == null ? "" : jPushNotifyBean.getMessageType()) {
            case TagConfig.MESSAGE_TYPE.SYSSTR:
                msgType = TagConfig.MESSAGE_TYPE.SYS;
                break;
            case TagConfig.MESSAGE_TYPE.TASKSTR:
                msgType = TagConfig.MESSAGE_TYPE.TASK;
                break;
            case TagConfig.MESSAGE_TYPE.SUBSTR:
                msgType = TagConfig.MESSAGE_TYPE.SUB;
                break;
            case TagConfig.MESSAGE_TYPE.JOPSTR:
                msgType = TagConfig.MESSAGE_TYPE.JOP;
                break;
        }
        // openNotification uses -1 to decide between relaunching the app and calling jupm, and
        // jupm switches on the same value.
        return msgType;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric and out-of-range
     * input, and all of these become 0. For example, "42" gives 42, while "12a", null and
     * "99999999999" give 0.
     */
    private static int parseIdOrZero(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;//避免数字转换错误
        }
    }

    /**
     * 获取服务器时间后打开网页
     * @param context
     * @param url
     */
    private void getServiceTime(Context context,boolean fromApp,String url,String title) {
        // The web page opens only inside dataSucceed, after the server time arrives. A failed
        // request or a flag-0 response opens nothing, because those callbacks are empty. The
        // listener captures the receiver's context and the caller's arguments.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // 请求成功
                Gson gson = new Gson();
                GetServiceTime_Bean webTime_bean = gson.fromJson(json, GetServiceTime_Bean.class);
                // The server's Unix timestamp string is passed to BaseWebActivity as
                // serviceTimeStamp, together with the title, the URL and an empty suffix.
                String unixServiceTimeStamp = webTime_bean.getRs().getUnixServiceTimeStamp();

                // With fromApp=true the app is already showing, so only the web screen is pushed
                // onto the running task.
                if (fromApp){
                    Intent intentChild = new Intent(context, BaseWebActivity.class);
                    intentChild.putExtra("title",title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    intentChild.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentChild);
                }else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Intent intentChild = new Intent(context, BaseWebActivity.class);
                    intentChild.putExtra("title",title)
                            .putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    intentChild.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Order matters here: the first intent becomes the bottom of the new back
                    // stack and the last one is shown. Pressing back from the web page therefore
                    // lands on MainActivity.
                    Intent[] intents = new Intent[]{intent, intentChild};
                    context.startActivities(intents);
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {

            }
        });
    }

    /**
     * 获取课程信息
     * @param context
     * @param uid
     * @param courId
     * @param isLoading
     */
    private void getCourseInfo(Context context, boolean fromApp,String uid, String courId, boolean isLoading) {
        // The request is sent with uid and isLoading only. courId is not part of it and is carried
        // through to the player as lessonId.
        UserRequest.getCourseInfo(context, uid, isLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                Gson gson=new Gson();
                CurriInfo_bean curriInfo_bean = gson.fromJson(json, CurriInfo_bean.class);
                // A missing response or missing rs ends silently. The player opens only when
                // rs.getTypes() is non-null; otherwise no screen starts.
                if (curriInfo_bean==null||curriInfo_bean.getRs()==null)return;
                CurriInfo_bean.RsBean rs = curriInfo_bean.getRs();
                if (rs.getTypes()!=null){
                    if (fromApp){
                        Intent intent=new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy",rs.isIsBuy());
                        intent.putExtra("courseFee", rs.getCourseFee());
                        intent.putExtra("lessonId", courId);
                        // The course id returned by the server is turned into a String extra by
                        // appending "", while courseFee and isBuy are passed as the server
                        // returned them.
                        intent.putExtra("courseId", rs.getCourseId() + "");
                        intent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }else {
                        // The background path builds the same player intent but puts MainActivity
                        // beneath it, so back leads to the main screen.
                        Intent intent=new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent intent1=new Intent(context, CurriPlay_Activity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("isBuy",rs.isIsBuy());
                        intent1.putExtra("courseFee", rs.getCourseFee());
                        intent1.putExtra("lessonId", courId);
                        intent1.putExtra("courseId", rs.getCourseId() + "");
                        intent1.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);

                        Intent[] intents=new Intent[]{intent,intent1};
                        context.startActivities(intents);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String json) {

            }
        });
    }

    /**
     * 根据App的状态和消息类型跳转至相应页面
     * @param context
     * @param jPushNotifyBean
     * @param fromApp true 表示 app 在前台运行，false 表示 app 在后台运行
     */
    private void jupm(Context context, JPushNotifyBean jPushNotifyBean,boolean fromApp) {
        // isUrl 为 1 时跳转到网页
        if (jPushNotifyBean.getIsUrl().equals("1")) {
            // isUrl "1" takes priority over messageType and contentType. An empty title falls back
            // to the fixed label, and getServiceTime then opens the URL in BaseWebActivity once
            // the server time is known.
            String messageTitle = jPushNotifyBean.getMessageTitle();
            if (TextUtils.isEmpty(messageTitle)){
                messageTitle="消息";
            }
            // 跳转到消息的WebView页面
            getServiceTime(context,fromApp,jPushNotifyBean.getUrl(),messageTitle);
        } else {
            // jupm is only reached with a msgType other than -1, so one of the four cases applies.
            // The switch has no default case.
            int msgType = getMsgType(jPushNotifyBean);
            switch (msgType) {
                // For contentType 16, the demand red point that receivingNotification switched on
                // is cleared before the detail screen opens.
                case TagConfig.MESSAGE_TYPE.TASK:
                    if (jPushNotifyBean.getContentType().equals("16")) {
                        Bundle data = new Bundle();
                        data.putBoolean("isShowDemandPoint",false);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT,data));
                    }

                    // Content types 16, 57, 59 and 61 all open the demand detail with dataId as a
                    // String id and empty title and desc.
                    if (jPushNotifyBean.getContentType().equals("16") || jPushNotifyBean.getContentType().equals("57") || jPushNotifyBean.getContentType().equals("59") || jPushNotifyBean.getContentType().equals("61")){
                        // 跳转至需求详情页面
                        if (fromApp){
                            Intent intentChild = new Intent(context, DemandDetail_Activity2.class);
                            intentChild.putExtra("id", jPushNotifyBean.getDataId() + "")
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("title", "")
                                    .putExtra("desc", "");
                            context.startActivity(intentChild);
                        }else {
                            // Background pattern used throughout jupm: MainActivity is first in
                            // the array, so it sits under the detail screen after startActivities.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intentChild = new Intent(context, DemandDetail_Activity2.class);
                            intentChild.putExtra("id", jPushNotifyBean.getDataId() + "");
                            intentChild.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentChild.putExtra("title", "");
                            intentChild.putExtra("desc", "");

                            Intent[] intents = new Intent[]{intent, intentChild};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("101")) {
                        // contentType 101 also clears the demand red point, then opens
                        // DetailAndProviderActivity with the data id as procureId, on page 1 and
                        // with isFromPublish=false.
                        Bundle data = new Bundle();
                        data.putBoolean("isShowDemandPoint",false);
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.MY_DEMAND_RED_POINT,data));
                        // 需求工厂详情
                        if (fromApp){
                            Intent child=new Intent(context, DetailAndProviderActivity.class);
                        child.putExtra("procureId",jPushNotifyBean.getDataId()+"");
                        child.putExtra("currentPage",1);
                        child.putExtra("isFromPublish",false);
                        child.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(child);
                        }else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent child=new Intent(context, DetailAndProviderActivity.class);
                            child.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            child.putExtra("procureId",jPushNotifyBean.getDataId()+"");
                            child.putExtra("currentPage",1);
                            child.putExtra("isFromPublish",false);

                            Intent[] intents=new Intent[]{intent,child};
                            context.startActivities(intents);
                        }
                    }else {
                        // Both branches make the same call, so any other TASK content opens the
                        // message area at sub-page 1 with a single MainActivity intent, whatever
                        // the app's state.
                        if (!fromApp){
                            goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.TASK);
                        }else {
                            goToMsgOrNoticePage(context,1,TagConfig.MESSAGE_TYPE.TASK);
                        }
                    }
                    break;
                // SUB: contentType 24 opens SubMsgDetActivity with the raw dataId, 100 opens a
                // theme detail, and anything else goes to the message area at sub-page 1.
                case TagConfig.MESSAGE_TYPE.SUB:
                    if (jPushNotifyBean.getContentType().equals("24") ) {
                        if (fromApp){
                            Intent intent=new Intent(context, SubMsgDetActivity.class);
                        intent.putExtra(SubMsgDetActivity.MSG_ID,jPushNotifyBean.getDataId());
                        intent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, SubMsgDetActivity.class);
                            intent1.putExtra(SubMsgDetActivity.MSG_ID,jPushNotifyBean.getDataId());
                            intent1.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("100")) {
                        // 跳转到专题详情
                        if (fromApp){
                            Intent intent=new Intent(context, ThemeElementDetailActivity.class);
                        // themeId is an int extra; a non-numeric or missing dataId becomes 0
                        // through parseIdOrZero instead of throwing.
                        intent.putExtra("themeId", parseIdOrZero(jPushNotifyBean.getDataId()));
                        intent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context,MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent child=new Intent(context, ThemeElementDetailActivity.class);
                            child.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            child.putExtra("themeId", parseIdOrZero(jPushNotifyBean.getDataId()));

                            Intent[] intents=new Intent[]{intent,child};
                            context.startActivities(intents);
                        }
                    }else {
                        if (!fromApp){
                            goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SUB);
                        }else {
                            goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SUB);
                        }
                    }
                    break;
                // JOP: only contentType 35 and 56 open anything. Any other contentType leaves this
                // case without starting a screen.
                case TagConfig.MESSAGE_TYPE.JOP:
                    String contentType = jPushNotifyBean.getContentType();
                    if (contentType.equals("35") || contentType.equals("56")) {
                        // 跳转至招聘详情
                        if (fromApp){
                            Intent intent=new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            // An empty dataId is rewritten to "0" on the bean itself, so parseInt
                            // yields pid 0. It is sent with curstate "2" and an empty postName.
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())){
                                jPushNotifyBean.setDataId("0");//避免数字转换错误
                            }
                            intent.putExtra("pid", Integer.parseInt(jPushNotifyBean.getDataId()));
                            intent.putExtra("curstate", "2");
                            intent.putExtra("postName", "");
                            intent.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context,MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intentChild = new Intent(context, JobDetailsAndApplyPeopleActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())){
                                jPushNotifyBean.setDataId("0");//避免数字转换错误
                            }
                            intentChild.putExtra("pid", Integer.parseInt(jPushNotifyBean.getDataId()));
                            intentChild.putExtra("curstate", "2");
                            intentChild.putExtra("postName", "");
                            intentChild.addFlags(Intent. FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intentChild};

                            context.startActivities(intents);
                        }
                    }
                    break;
                // SYS: contentType decides the target. Codes that match none of the chain's
                // branches fall to the last else, which opens the system message detail built from
                // messageId.
                case TagConfig.MESSAGE_TYPE.SYS:
                    if (jPushNotifyBean.getContentType().equals("47")) {
                        // Course notifications need the course's price, purchase state and id
                        // first, so nothing opens until getCourseInfo succeeds. The request uses
                        // the stored user id.
                        getCourseInfo(context,fromApp, UserInfoManager.getInstance(context).getUserId(), jPushNotifyBean.getDataId(), false);
                    } else if (jPushNotifyBean.getContentType().equals("48")) {
                        // 跳转至案例详情
                        if (fromApp){
                            Intent intent=new Intent(context, CasesDetActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The case id is passed as the raw dataId String under
                            // CasesDetActivity.CASEID.
                            intent.putExtra(CasesDetActivity.CASEID, jPushNotifyBean.getDataId());
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, CasesDetActivity.class);
                            intent1.putExtra(CasesDetActivity.CASEID, jPushNotifyBean.getDataId());
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("68")) {
                        // 跳转至联系人列表
                        if (fromApp){
                            Intent intent=new Intent(context, ContactList_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, ContactList_Activity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    }else if(jPushNotifyBean.getContentType().equals("77") ||
                            jPushNotifyBean.getContentType().equals("76") ||
                            jPushNotifyBean.getContentType().equals("78")) {
                    // Content types 76, 77 and 78 open PavilionInfoActivity with the data id as
                    // shopId.
                    if (fromApp){
                        Intent intent=new Intent(context, PavilionInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("shopId", jPushNotifyBean.getDataId()  + "");
                        context.startActivity(intent);
                    }else {
                        Intent intent=new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent intent1=new Intent(context, PavilionInfoActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("shopId", jPushNotifyBean.getDataId());

                        Intent[] intents=new Intent[]{intent,intent1};
                        context.startActivities(intents);
                    }
                } else if (jPushNotifyBean.getContentType().equals("51") ||
                            jPushNotifyBean.getContentType().equals("66")) {
                        // Content types 51 and 66 open the message area at sub-page 1 with the SYS
                        // type, the same in both app states.
                        if (!fromApp){
                            goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                        }else {
                            goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("64") ||
                            jPushNotifyBean.getContentType().equals("65")) {
                        // 跳转至我的优惠券列表
                        if (fromApp){
                            // Content types 64 and 65 open the coupon list. Foreground uses
                            // addFlags and background uses setFlags, and both leave
                            // FLAG_ACTIVITY_NEW_TASK set on a fresh intent.
                            Intent intent=new Intent(context, MyCouponListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, MyCouponListActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("52")) {
                        // contentType 52 is the only SYS route that targets sub-page 0 of the
                        // message area.
                        if (!fromApp){
                            goToMsgOrNoticePage(context, 0, TagConfig.MESSAGE_TYPE.SYS);
                        }else {
                            goToMsgOrNoticePage(context, 0, TagConfig.MESSAGE_TYPE.SYS);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("69")) {
                        // 更新用户认证状态
                        UserInfoManager.getInstance(context).setVerifyState("1");
                        // 跳转至认证页面
                        if (fromApp){
                            // The stored verify state was set to "1" just before, so the auth
                            // screen starts after the local state has changed.
                            Intent intent=new Intent(context, AuthActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, AuthActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("70")) {
                        // 更新用户认证状态
                        UserInfoManager.getInstance(context).setVerifyState("-1");
                        // Same shape as contentType 69, except the stored verify state becomes
                        // "-1" and the target is DiscernLicenseActivity.
                        if (fromApp){
                            Intent intent=new Intent(context, DiscernLicenseActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent1=new Intent(context, DiscernLicenseActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents=new Intent[]{intent,intent1};
                            context.startActivities(intents);
                        }
                    }else if (jPushNotifyBean.getContentType().equals("71") ||
                            jPushNotifyBean.getContentType().equals("72")) {
                        // Content types 71 and 72 ignore fromApp and start a single MainActivity
                        // intent.
                        goToMsgOrNoticePage(context, 1, TagConfig.MESSAGE_TYPE.SYS);
                    }else if (jPushNotifyBean.getContentType().equals("111")) {
                        // Both branches are identical. Unlike goToMsgOrNoticePage, which uses tab
                        // 2, this opens MainActivity at CURRENT_TAB_INDEX 1 with sub-page 0 and
                        // the SYS type.
                        if (!fromApp){
                            Intent intent=new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 1);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MessageFragment.MSG_TYPE,TagConfig.MESSAGE_TYPE.SYS);
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 1);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MessageFragment.MSG_TYPE,TagConfig.MESSAGE_TYPE.SYS);
                            context.startActivity(intent);
                        }
                    }else {
                        if (fromApp){
                            // In the foreground, an empty messageId opens nothing here; in the
                            // background the same case only brings up MainActivity.
                            if (!TextUtils.isEmpty(jPushNotifyBean.getMessageId())){//跳转到消息通知详情
                                Gson gson=new Gson();
                                // The stored basic-info JSON supplies the site base. The id is
                                // appended directly after "Message/Detail?id=" with no separator
                                // added, so the base must end with a slash. For example, base B
                                // and messageId 9 give B + "Message/Detail?id=9".
                                BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                                String httrUrl;
                                // The hard-coded base is used when the stored basic info is absent
                                // or has no rs, bdConfig or site URL.
                                if (basicInfo_bean==null||basicInfo_bean.getRs()==null||basicInfo_bean.getRs().getBdConfig()==null||TextUtils.isEmpty(basicInfo_bean.getRs().getBdConfig().getH5SiteUrl())){
                                    httrUrl="http://m.site.example/";
                                }else {
                                    httrUrl=basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                                }
                                String url =httrUrl+"Message/Detail?id="+jPushNotifyBean.getMessageId();
                                Intent intent = new Intent(context, SysMsgDetActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // SysMsgDetActivity receives both the message id and the full URL
                                // built from it.
                                intent.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                                intent.putExtra(SysMsgDetActivity.MSG_URL, url);
                                context.startActivity(intent);
                            }
                        }else {
                            if (TextUtils.isEmpty(jPushNotifyBean.getMessageId())){
                                Intent intent=new Intent(context,MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }else {//跳转到消息通知详情
                                Gson gson=new Gson();
                                BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                                String httrUrl;
                                if (basicInfo_bean==null||basicInfo_bean.getRs()==null||basicInfo_bean.getRs().getBdConfig()==null||TextUtils.isEmpty(basicInfo_bean.getRs().getBdConfig().getH5SiteUrl())){
                                    httrUrl="http://m.site.example/";
                                }else {
                                    httrUrl=basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                                }
                                String url =httrUrl+"Message/Detail?id="+jPushNotifyBean.getMessageId();
                                Intent intentChild=new Intent(context, SysMsgDetActivity.class);
                                intentChild.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                                intentChild.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentChild.putExtra(SysMsgDetActivity.MSG_URL, url);

                                // MainActivity is created after the child but placed first in the
                                // array, because the array order, not the creation order, sets the
                                // back stack.
                                Intent intent=new Intent(context,MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                Intent[] intents=new Intent[]{intent,intentChild};
                                context.startActivities(intents);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 跳转到MainActivity的消息和通知页面
     *
     * @param context
     * @param viewPagerIndex 主页中消息的ViewPager
     * @param msgType        消息类型
     */
    private static void goToMsgOrNoticePage(Context context, int viewPagerIndex, int msgType) {
        // Always opens MainActivity at CURRENT_TAB_INDEX 2 with PREVIOUS_POSITION 0.
        // viewPagerIndex picks the sub-page and msgType is handed to MessageFragment as
        // MSG_TYPE. Only one intent is started, so no back stack is built.
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the receiver's own, which is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
        intent.putExtra(MainActivity.MSG_TAB_INDEX, viewPagerIndex);
        intent.putExtra(MessageFragment.MSG_TYPE, msgType);
        context.startActivity(intent);
    }


    /**
     * 设置app通知为已读
     *
     * @param context
     * @param id
     */
    private void setMsgRead(Context context, String id) {

        // A null or empty id, or a logged-out user, sends no request. openNotification calls this
        // before routing and does not wait for it. All three result callbacks are empty, so a
        // failed read marking is silent and never blocks navigation.
        if (!TextUtils.isEmpty(id)) {
            if (!UserInfoManager.getInstance(context).isLogin()) {
                return;
            }
            // The read request is tied to the stored user id together with the message id from the
            // payload.
            String userId = UserInfoManager.getInstance(context).getUserId();
            UserRequest.MessageRead(context, userId, id, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String json) {
                }

                @Override
                public void dataSucceedFlag0(String json) {
                }

                @Override
                public void dataError(String json) {
                }
            });
        }
    }
}
