/*
 * Checks, on the Application that Robolectric creates from the manifest, that SampleApplication's
 * start-up wiring is in place. SampleApplicationLike must hand back that same instance. The image
 * loader, xUtils, EaseUI's profile provider, the crash handler and the RefWatcher must all be set
 * up by the time the test runs.
 */
package com.fenronia.sjt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenronia.sjt.utils.CrashUtil;
import com.hyphenate.easeui.EaseUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SampleApplicationTest {

    /** 清单里的 Application 经 Tinker 交给 SampleApplicationLike，启动时做完各项初始化 */
    @Test
    public void startRunsTheSetUp() {
        // The instance Robolectric created; each assertSame below compares against it, so the Like
        // object must hold this very Application.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplication);
        assertSame(app, SampleApplicationLike.getInstance());
        assertSame(app, SampleApplicationLike.getApplicationLike().getApplication());
        assertTrue(SampleApplicationLike.getApplicationLike().getImagerLoader().isInited());
        // The image cache directory must already exist under the app's cache dir after start-up.
        assertTrue(new File(app.getCacheDir(), "imageCache").isDirectory());
        // x.Ext.init 只记第一个 Application（同一沙箱里前面的测试已启动过）
        assertTrue(x.app() instanceof SampleApplication);
        assertNotNull(x.http());
        // 聊天界面的资料由 DemoHelper 提供
        assertEquals("u1", EaseUI.getInstance().getUserProfileProvider().getUser("u1").getUsername());
        // CrashUtil's single instance is the installed default uncaught-exception handler.
        assertSame(CrashUtil.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertNotNull(SampleApplicationLike.getRefWatcher());
    }
}
