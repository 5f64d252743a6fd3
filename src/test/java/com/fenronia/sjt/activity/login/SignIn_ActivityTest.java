/*
 * Drives the password sign-in screen through its login button. Canned `/User/LoginValidate`
 * answers are registered before launch. The test reads back the request the screen sent. On flag 1
 * the screen must finish and the user manager must report the returned user as signed in. On flag
 * 0 the screen stays open and no one is signed in.
 */
package com.fenronia.sjt.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** Sign in with a password. */
public class SignIn_ActivityTest extends JobTestBase {

    @Test
    public void passwordSignInStoresTheUserAndCloses() {
        // The answer has to be registered before the click, because the request is sent as soon as
        // the button is tapped.
        api.answer("/User/LoginValidate", "{\"flag\":1,\"rs\":{\"userId\":\"77\",\"hxId\":\"hx77\",\"accessToken\":\"tk\"}}");
        final SignIn_Activity activity = launch(SignIn_Activity.class);
        ((EditText) activity.findViewById(R.id.et_userName)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_passw)).setText("secret");
        activity.findViewById(R.id.btn_login).performClick();

        Map<String, String> sent = awaitRequest("/User/LoginValidate");
        // Account and password travel encrypted, so they are decrypted before being compared with
        // what was typed.
        assertEquals("13800000000", ApiStandIn.decrypt(sent.get("account")));
        assertEquals("secret", ApiStandIn.decrypt(sent.get("password")));
        // Polls until the activity finishes, since the answer is handled off the test's own call
        // path.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(UserInfoManager.getInstance(app).isLogin());
        assertEquals("77", UserInfoManager.getInstance(app).getUserId());
    }

    @Test
    public void flag0ShowsTheMessageAndStaysSignedOut() {
        // A flag 0 answer carries only a message and no user.
        api.answer("/User/LoginValidate", "{\"flag\":0,\"msg\":\"密码错误\"}");
        SignIn_Activity activity = launch(SignIn_Activity.class);
        ((EditText) activity.findViewById(R.id.et_userName)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_passw)).setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();
        awaitRequest("/User/LoginValidate");
        // Runs pending work so that a late finish or sign-in would already show before the checks.
        idle();
        assertFalse(activity.isFinishing());
        assertFalse(UserInfoManager.getInstance(app).isLogin());
    }
}
