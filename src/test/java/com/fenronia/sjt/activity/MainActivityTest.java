/*
 * Tests the start-up work of the main screen against canned ApiStandIn answers. The cases are the
 * token refresh and the one-time subscription set-up, the forced sign-in dialog, and the agreement
 * dialog that holds back the version check. The last two cases are the 4-day spacing of the
 * notification prompt and pressing back twice to exit. tokenIs and dialogShown build conditions
 * for idleUntil, so each test waits on the looper for asynchronous answers instead of sleeping for
 * a fixed time.
 */
package com.fenronia.sjt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.dialog.OpenNotifySetDialog;
import com.fenronia.sjt.dialog.UserAgreementUpdateDialog;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.module.subscribe.MyEditSubscribeActivity;
import com.fenronia.sjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** Keep the session and app state right on the main screen. */
public class MainActivityTest extends JobTestBase {

    @Test
    public void startRefreshesTheTokenAndOpensTheSubscriptionSetUpOnce() {
        login("77");
        // Stored as the signed-in account. The refresh sends this value encrypted.
        SpUtil.setString(app, "currentUser", "13800000000");
        api.answer("/User/LoginValidate", "{\"flag\":1,\"rs\":{\"userId\":\"77\",\"hxId\":\"hx77\",\"accessToken\":\"fresh\"}}");
        MainActivity main = launch(MainActivity.class);

        Map<String, String> sent = awaitRequest("/User/LoginValidate");
        // The refresh sends the old token stored by login("77"), which is t followed by the user
        // id.
        assertEquals("t77", sent.get("accessToken"));
        assertEquals("13800000000", ApiStandIn.decrypt(sent.get("account")));
        // Met once UserInfoManager holds the token from the answer, which shows that the answer
        // was saved.
        idleUntil(tokenIs("fresh"));
        // The first start for user 77 opens the subscription set-up screen.
        assertEquals(MyEditSubscribeActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // 同一用户再次启动不再打开订阅设置
        MainActivity again = launch(MainActivity.class);
        // A second launch for the same user starts nothing, so the one-time flag was kept between
        // the two launches.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** A flag-0 answer to the token refresh forces a new sign-in. */
    @Test
    public void refusedTokenShowsTheReloginDialogThatSignsOut() {
        login("77");
        api.answer("/User/LoginValidate", "{\"flag\":0,\"msg\":\"token expired\"}");
        MainActivity main = launch(MainActivity.class);
        // Takes the subscription set-up intent off the queue, so that nextStarted below returns
        // what the dialog starts.
        shadowOf(main).getNextStartedActivity(); // 订阅设置
        idleUntil(dialogShown(Dialog.class));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is not cancelable, so back or a tap outside cannot dismiss it without signing
        // out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_forcing).performClick();
        idle();
        assertFalse(UserInfoManager.getInstance(app).isLogin());
        Intent next = nextStarted(main);
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        // The default given here is true, so a false result means the dialog put the extra
        // explicitly.
        assertFalse(next.getBooleanExtra(SmsLoginActivity.STARTTOMAIN, true));
    }

    /** A changed agreement blocks the version check until agreed; closing it signs out. */
    @Test
    public void agreementChangeIsConfirmedOrSignsOut() {
        login("77");
        // The protocolChange in this answer raises the agreement dialog. Its id 9 has to come back
        // on the confirm request.
        api.answer("/Support/GetBasicInfo", "{\"flag\":1,\"rs\":{\"protocolChange\":{\"content\":\"新协议\",\"protocolChangeId\":9,"
                + "\"protocolNewsList\":[{\"id\":3,\"title\":\"服务协议\"}]}}}");
        api.answer("/User/AddProtocolConfirm", "{\"flag\":1}");
        MainActivity main = launch(MainActivity.class);
        idleUntil(dialogShown(UserAgreementUpdateDialog.class));
        UserAgreementUpdateDialog dialog = (UserAgreementUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("新协议", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Called directly while the dialog is open. No version request may be sent yet.
        main.checkVersion();
        assertTrue(api.requests("/Support/GetVersionInfo").isEmpty());

        dialog.findViewById(R.id.btn_agree).performClick();
        Map<String, String> confirm = awaitRequest("/User/AddProtocolConfirm");
        assertEquals("9", confirm.get("ProtocolChangeId"));
        assertEquals("1.0.0", confirm.get("edition"));
        // Agreeing releases the held version check, which then sends its request.
        assertEquals("1", awaitRequest("/Support/GetVersionInfo").get("versionNo"));

        // 拒绝（关闭）则退出登录
        MainActivity other = launch(MainActivity.class);
        idleUntil(dialogShown(UserAgreementUpdateDialog.class));
        // Closing the dialog counts as a refusal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_agree).performClick();
        idle();
        assertFalse(UserInfoManager.getInstance(app).isLogin());
        // Other screens may have been started as well, so the whole queue is searched for the
        // sign-in screen.
        assertTrue(startedSmsLogin(other));
    }

    /** With notifications off the prompt shows at the first start, then only after more than 4 days. */
    @Test
    public void notificationPromptShowsAgainOnlyAfterFourDays() {
        // The prompt shows only when notifications are off, so they are turned off before the
        // first launch.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        launch(MainActivity.class);
        assertTrue(notifyPromptShown());

        // Clears the list of shown dialogs, so the next check sees only what the second launch
        // shows.
        ShadowDialog.reset();
        launch(MainActivity.class);
        // The first launch stored a date under setnotify, so a second start within 4 days shows no
        // prompt.
        assertFalse(notifyPromptShown());

        // A date far more than 4 days back makes the next start prompt again.
        SpUtil.setString(app, "setnotify", "2000-01-01");
        launch(MainActivity.class);
        assertTrue(notifyPromptShown());
    }

    private static boolean notifyPromptShown() {
        // Checks every dialog shown since the last reset, not only the latest, because another
        // dialog may open after the prompt.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof OpenNotifySetDialog) {
                return true;
            }
        }
        return false;
    }

    /** A second back press within 2 s exits; after 2 s the first press is forgotten. */
    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(MainActivity.class);
        // The first press only arms the exit and is consumed, so it returns true.
        assertTrue(main.onKeyBackClick());
        // Moves the looper's clock on by 3 s, so the 2 s window runs out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // This press counts as a new first press, so the screen stays open.
        main.onKeyBackClick();
        assertFalse(main.isFinishing());
        // A second press within the window finishes the screen.
        main.onKeyBackClick();
        assertTrue(main.isFinishing());
    }

    private boolean startedSmsLogin(MainActivity main) {
        // Takes intents off the queue until it finds SmsLoginActivity. Intents started after that
        // one stay queued.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (SmsLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private Callable<Boolean> tokenIs(final String token) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the token on every call, so idleUntil sees the change as soon as the
                // answer is saved.
                return token.equals(UserInfoManager.getInstance(app).getAccessToken());
            }
        };
    }

    private static Callable<Boolean> dialogShown(final Class<? extends Dialog> cls) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only the latest dialog counts, so a newer dialog of another class makes the
                // condition false.
                return cls.isInstance(d) && d.isShowing();
            }
        };
    }
}
