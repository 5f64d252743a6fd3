/*
 * Checks how MainActivity uses the install and wake-up callbacks of OpenInstall under Robolectric.
 * Each test hands OpenInstall the data to report and builds MainActivity. It then reads what the
 * screen stored through SpUtil, or what a subclass received. tearDown resets both kinds of data,
 * so every test starts with nothing to report.
 */
package com.fenronia.sjt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;
import com.prirara.cube.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platform.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class OpenInstallTest {

    private ApiStandIn api;
    private Application app;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        System.setProperty("api.base", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Cleared so that data set by one test never reaches the MainActivity of another test.
        OpenInstall.setInstallData(null);
        OpenInstall.setWakeUpData(null);
        System.clearProperty("api.base");
        api.stop();
    }

    /** 安装数据查到之前每次启动都查；查到后渠道号存为 instaill（注册、登录的 inviteCode），不再查 */
    @Test
    public void installChannelIsKeptOnceFound() {
        // With no install data, the first start leaves needInstall true, so a later start asks
        // again. The full lifecycle runs so this screen is gone before the next one is built.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertTrue(SpUtil.getBoolean(app, "needInstall", true));

        OpenInstall.setInstallData(appData("C100"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Once install data is found, its channel C100 is kept under instaill.
        assertEquals("C100", SpUtil.getString(app, "instaill"));
        // needInstall turns false, so later starts do not ask again.
        assertFalse(SpUtil.getBoolean(app, "needInstall", true));
    }

    /** 唤醒链接打开首页：已在运行时经 onNewIntent 交给首页的唤醒回调 */
    @Test
    public void wakeUpLinkReachesMainActivity() {
        AppData data = appData("C200");
        OpenInstall.setWakeUpData(data);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("your-openinstall-scheme://wakeup"));
        // The view link resolves to MainActivity, so the manifest declares the wake-up scheme on
        // that screen.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ActivityController<WakeUpMain> main = Robolectric.buildActivity(WakeUpMain.class).setup();
        // A plain start without the link delivers no wake-up data.
        assertNull(main.get().woken);
        main.newIntent(link);
        // The very same AppData instance has to arrive through the new intent.
        assertSame(data, main.get().woken);
    }

    private static AppData appData(String channel) {
        AppData data = new AppData();
        data.setChannel(channel);
        return data;
    }

    /** 记下首页收到的唤醒数据 */
    public static class WakeUpMain extends MainActivity {
        AppData woken;

        @Override
        public void onWakeUpFinish(AppData appData, Error error) {
            super.onWakeUpFinish(appData, error);
            woken = appData;
        }
    }
}
