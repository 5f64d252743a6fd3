/*
 * Checks that JumpUtil.jupmPage turns a push bean parsed by Gson into the matching activity start,
 * read back from Robolectric's record of intents started on the application.
 */
package com.fenronia.sjt.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenronia.sjt.bean.JPushNotifyBean;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JumpUtilTest {

    /** A theme push (16/100) without a data id still opens the theme page instead of crashing. */
    @Test
    public void themePushWithoutDataIdOpensThemePage() {
        Application app = RuntimeEnvironment.getApplication();
        JPushNotifyBean bean = new Gson().fromJson(
                "{\"messageType\":\"16\",\"contentType\":\"100\",\"dataId\":\"\",\"isUrl\":\"0\",\"url\":\"\"}",
                JPushNotifyBean.class);
        JumpUtil.jupmPage(app, bean, true);
        // getNextStartedActivity returns the intent the application was asked to start, without
        // running that activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeElementDetailActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 tells a themeId extra of 0 apart from one that was never put.
        assertEquals(0, started.getIntExtra("themeId", -1));
    }
}
