/*
 * Covers the change-password flow. From the settings screen with a password already set, the entry
 * opens the change-password screen. A valid change sends the old and new passwords encrypted.
 * Afterwards both the change screen and settings finish, the user is signed out and SMS login is
 * started. A mismatched confirmation or a five-character password sends nothing.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** Change my password, then sign in again. */
public class ChangePassword_ActivityTest extends JobTestBase {

    @Test
    public void changedPasswordSignsOutAndClosesSettings() {
        login("77");
        // The settings entry is tested for a user who has a password, and it leads to the
        // change-password screen.
        UserInfoManager.getInstance(app).setHasPassword(true);
        api.answer("/User/ChangePasswordReset", "{\"flag\":1}");
        Setting_Activity setting = launch(Setting_Activity.class);
        setting.findViewById(R.id.ll_changePassword).performClick();
        Intent next = nextStarted(setting);
        assertEquals(ChangePassword_Activity.class.getName(), next.getComponent().getClassName());

        // The screen is launched on its own, because the settings intent was only checked for its
        // target.
        ChangePassword_Activity change = launch(ChangePassword_Activity.class);
        fill(change, "old123", "new456", "new456");
        Map<String, String> sent = awaitRequest("/User/ChangePasswordReset");
        assertEquals("old123", ApiStandIn.decrypt(sent.get("password")));
        assertEquals("new456", ApiStandIn.decrypt(sent.get("newPassword")));
        // Success should also close the settings screen launched earlier and start SMS login from
        // the change screen.
        idleUntil(() -> change.isFinishing());
        assertTrue(setting.isFinishing());
        assertFalse(UserInfoManager.getInstance(app).isLogin());
        assertEquals(SmsLoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
    }

    /** Mismatched or short new passwords are not sent. */
    @Test
    public void mismatchedOrShortPasswordIsNotSent() {
        login("77");
        ChangePassword_Activity change = launch(ChangePassword_Activity.class);
        // Confirmation "new457" differs from "new456", so this attempt is rejected.
        fill(change, "old123", "new456", "new457");
        // Matching but only five characters long, so it is also rejected.
        fill(change, "old123", "new45", "new45");
        idle();
        // Both attempts were made, yet no request may have been recorded.
        assertTrue(api.requests("/User/ChangePasswordReset").isEmpty());
        assertFalse(change.isFinishing());
    }

    /**
     * Fills old, new and confirm fields, then taps confirm, so each call is one submission
     * attempt.
     */
    private static void fill(ChangePassword_Activity change, String old, String pw, String again) {
        ((EditText) change.findViewById(R.id.et_passw)).setText(old);
        ((EditText) change.findViewById(R.id.et_newPassw)).setText(pw);
        ((EditText) change.findViewById(R.id.et_configPassw)).setText(again);
        change.findViewById(R.id.tv_confim).performClick();
    }
}
