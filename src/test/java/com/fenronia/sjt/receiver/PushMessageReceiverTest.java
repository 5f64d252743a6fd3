/*
 * Plays a tapped push notification through the app's receiver while a launcher is the top task, so
 * the app counts as not running. setUp starts the API server and points the api.base property at
 * it. It also grants permissions, stores a logged-in user, and marks first install and
 * subscription as done so no first-run or subscription screen intervenes. The first test checks
 * the MessageRead request, the Splash launch carrying the notification in EXTRA_BUNDLE, and the
 * hand-off from Splash to Main to the demand detail. The second test checks that a notification
 * carrying only a message id is received and opened without failing. The class does not extend
 * JobTestBase, so it has its own polling helpers.
 */
package com.fenronia.sjt.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.login.SplashActivity;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.bean.JPushNotifyBean;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import platform.api.ApiStandIn;

/** A tapped notification while the app is not running: MessageRead, then Splash -> Main -> the screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    /**
     * Created fresh for each test in setUp and stopped in tearDown.
     */
    private ApiStandIn api;
    private Application app;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Set before any screen is built so requests go to this server; cleared in tearDown so
        // later tests do not inherit it.
        System.setProperty("api.base", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that screens checking these permissions do not wait for prompts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        SpUtil.setBoolean(app, TagConfig.firstInstall, false);
        // The stored userId 1024 is what MessageRead sends, encrypted, as userId.
        UserInfoManager.getInstance(app).savaUserInfo(new Gson().fromJson(
                "{\"flag\":1,\"rs\":{\"userId\":\"1024\",\"hxId\":\"hx1024\",\"accessToken\":\"t1\"}}", Login_Bean.class));
        // 已订阅，主页不再转去订阅编辑页
        UserInfoManager.getInstance(app).setHasSubscribe(true);
        // 应用未运行：最前面的任务是桌面
        ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
        // A launcher activity as the top task is the state the receiver treats as the app not
        // running, which routes the tap through Splash.
        home.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(home));
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base");
        api.stop();
    }

    @Test
    public void openedDemandNotificationMarksReadAndOpensDemandDetailThroughSplash() throws Exception {
        api.answer("/Message/MessageRead", "{\"flag\":1}");
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"15\",\"contentType\":\"16\",\"dataId\":\"88\","
                + "\"isUrl\":\"0\",\"url\":\"\",\"messageTitle\":\"新需求\",\"messageId\":\"501\"}");
        // The receiver sends MessageRead off the main thread, so the request is polled for rather
        // than read at once.
        app.sendBroadcast(opened);
        List<Map<String, String>> read = awaitRequests("/Message/MessageRead");
        // mID 501 is the messageId from the push extra, decrypted back.
        assertEquals("501", ApiStandIn.decrypt(read.get(0).get("mID")));
        assertEquals("1024", ApiStandIn.decrypt(read.get(0).get("userId")));

        // 启动入口页，推送内容放在 EXTRA_BUNDLE 里
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Bundle extra = launch.getBundleExtra("EXTRA_BUNDLE");
        // dataId 88 travels inside a serialized JPushNotifyBean stored under
        // MessageFragment.MSG_TYPE.
        assertEquals("88", ((JPushNotifyBean) extra.getSerializable(MessageFragment.MSG_TYPE)).getDataId());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent toMain = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Lets Main process the bundle it got from Splash before its next start is read.
        idle();
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetail_Activity2.class.getName(), target.getComponent().getClassName());
        // This test's messageType and contentType route to DemandDetail_Activity2, with dataId 88
        // passed as the id extra.
        assertEquals("88", target.getStringExtra("id"));
    }

    /** 只带消息 ID、没有 messageType 和 contentType 的通知：到达不崩溃，点开后启动入口页 */
    @Test
    public void notificationWithoutTypesArrivesAndOpensTheApp() throws Exception {
        api.answer("/Message/MessageRead", "{\"flag\":1}");
        // The same extras go through both the received and the opened broadcasts.
        String extras = "{\"messageId\":\"502\"}";
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        received.putExtra("cn.jpush.android.EXTRA", extras);
        app.sendBroadcast(received);
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", extras);
        app.sendBroadcast(opened);
        assertEquals("502", ApiStandIn.decrypt(awaitRequests("/Message/MessageRead").get(0).get("mID")));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    private List<Map<String, String>> awaitRequests(String path) throws InterruptedException {
        // Ten-second limit; each pass runs main-looper work, then sleeps briefly so background
        // request threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (api.requests(path).isEmpty() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        // Fails with the path in the message if the limit passes and nothing was sent.
        assertTrue(path + " not sent", !api.requests(path).isEmpty());
        return api.requests(path);
    }

    /** 入口页在广告请求结束、权限应答后才离开 */
    private static Intent awaitStarted(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward one second per pass, so delayed
            // posts in Splash get to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            next = shadowOf(from).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(next);
        return next;
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
