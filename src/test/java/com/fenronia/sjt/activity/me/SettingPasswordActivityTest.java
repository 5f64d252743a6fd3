/*
 * Drives the settings screen and then the set-password screen for a logged-in user who has no
 * password. It checks that the settings label changes once a password is set. The canned
 * SetPassword answer is registered before the confirm click. After the test checks that the
 * settings click started the password screen, it launches that screen by class.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** Set a password on an account that has none. */
public class SettingPasswordActivityTest extends JobTestBase {

    /** An account without a password sets one; settings then offer to change it. */
    @Test
    public void accountWithoutPasswordSetsOne() {
        login("77");
        api.answer("/User/SetPassword", "{\"flag\":1}");
        Setting_Activity setting = launch(Setting_Activity.class);
        assertEquals("设置密码", text(setting, R.id.tv_modify_password));
        setting.findViewById(R.id.ll_changePassword).performClick();
        assertEquals(SettingPasswordActivity.class.getName(), nextStarted(setting).getComponent().getClassName());

        SettingPasswordActivity set = launch(SettingPasswordActivity.class);
        ((EditText) set.findViewById(R.id.et_newPassw)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_configPassw)).setText("abc123");
        set.findViewById(R.id.tv_confim).performClick();
        Map<String, String> sent = awaitRequest("/User/SetPassword");
        // The new password travels encrypted under password2, so the test decrypts it before
        // comparing.
        assertEquals("abc123", ApiStandIn.decrypt(sent.get("password2")));
        // The user flag and the label are read only after the password screen has begun finishing,
        // which happens once the answer has been handled.
        idleUntil(() -> set.isFinishing());
        assertTrue(UserInfoManager.getInstance(app).isHasPassword());
        // The settings instance launched earlier, still open, must have switched its label from
        // 设置密码 to 修改密码.
        assertEquals("修改密码", text(setting, R.id.tv_modify_password));
    }
}
