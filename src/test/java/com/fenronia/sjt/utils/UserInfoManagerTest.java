/*
 * Checks that UserInfoManager.savaUserInfo stores the user id, hx id and access token of a
 * Login_Bean parsed by Gson. isLogin follows that state: true after saving a reply with rs, and
 * false after clearUserInfo or when rs is absent.
 */
package com.fenronia.sjt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenronia.sjt.bean.Login_Bean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @Test
    public void savaUserInfoLogsInAndClearUserInfoLogsOut() {
        Login_Bean bean = new Gson().fromJson(
                "{\"flag\":1,\"code\":0,\"rs\":{\"userId\":\"1024\",\"hxId\":\"hx1024\",\"accessToken\":\"t1\"}}",
                Login_Bean.class);
        UserInfoManager manager = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        // The manager must start logged out, or the later assertTrue would prove nothing.
        assertFalse(manager.isLogin());

        manager.savaUserInfo(bean);
        assertTrue(manager.isLogin());
        assertEquals("1024", manager.getUserId());
        assertEquals("hx1024", manager.getHxId());
        assertEquals("t1", manager.getAccessToken());

        manager.clearUserInfo();
        assertFalse(manager.isLogin());
        // After clearing, the user id reads as an empty string, not null.
        assertEquals("", manager.getUserId());
    }

    /** A reply without rs (e.g. a failed login) does not log in. */
    @Test
    public void savaUserInfoWithoutRsStaysLoggedOut() {
        // With no rs object, the bean has no userId or token to save.
        Login_Bean bean = new Gson().fromJson("{\"flag\":0,\"msg\":\"err\"}", Login_Bean.class);
        UserInfoManager manager = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        manager.savaUserInfo(bean);
        assertFalse(manager.isLogin());
    }
}
