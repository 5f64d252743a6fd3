/*
 * Drives a start of the app the way Android does and follows the screens it opens. Each test
 * starts from the activity named by the package's launch intent. It then takes the intent each
 * screen started and builds that activity with start(). The first test pages through the guide and
 * checks that each of Main's four tabs leaves exactly one visible fragment. The second marks first
 * install as done, has ApiStandIn answer the ad with a local picture, and follows the tapped ad.
 * setUp has to run first, so that api.base points at this test's ApiStandIn before any screen
 * sends a request.
 */
package com.fenronia.sjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.MicroknowActivity;
import com.fenronia.sjt.base.SampleApplication;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.fragment.Me_fragment;
import com.fenronia.sjt.fragment.TabHome_Fragment;
import com.fenronia.sjt.fragment.TabWorks_Fragment;
import com.fenronia.sjt.module.message.MessageFragment;
import com.prirara.cube.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import platform.api.ApiStandIn;

/**
 * Starts the app as Android does: the manifest's application, then the launcher activity,
 * against the platform API stand-in; first run goes Splash -> Guide -> Main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new instance is started in setUp and stopped in tearDown, so canned answers and recorded
     * requests never carry over from one test to the next.
     */
    private ApiStandIn api;
    private Application app;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Set before any activity is built, because this property is what points the app's
        // requests at this test's ApiStandIn.
        System.setProperty("api.base", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // 用户在系统弹窗中允许了启动页申请的权限
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Cleared so that a later test which does not set the property cannot inherit the address
        // of an instance that has been stopped.
        System.clearProperty("api.base");
        api.stop();
    }

    @Test
    public void firstRunGoesThroughGuideToMainWithItsTabs() throws Exception {
        // Robolectric creates the application class the manifest declares, so this checks that the
        // start really went through that class.
        assertTrue(app instanceof SampleApplication);

        // No class is named here: the first screen is whatever launcher activity the manifest
        // declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = start(launch);
        // Splash has to have started exactly one next screen. finished() then checks that Splash
        // finished itself and destroys it.
        ActivityController<? extends Activity> guide = start(nextStarted(splash));
        finished(splash);

        // 引导页翻到最后一页，点“进入”
        ViewPager vp = guide.get().findViewById(R.id.vp);
        // ViewPager creates and positions its page views during layout. Without these two calls,
        // clickVisible would find no children to search.
        vp.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 480, 800);
        // Passing false switches pages without an animation, so the page set is updated within
        // this call. With a count of 4, the current item becomes 3.
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        // The pager also holds neighbouring pages, so the clicked view is the first tv_enter that
        // is visible, not the one at a fixed child index.
        clickVisible(vp, R.id.tv_enter);
        // Guide starts Main in answer to the click, and start() builds Main from that intent.
        Activity main = start(nextStarted(guide)).get();
        finished(guide);
        assertTrue(main instanceof MainActivity);

        // 之后的启动不再进入引导页
        assertFalse(SpUtil.getBoolean(app, TagConfig.firstInstall, true));
        // Home is the tab shown on arrival. After each tab click, idle() runs the posted fragment
        // transaction before the check.
        assertShown(main, TabHome_Fragment.class);
        main.findViewById(R.id.ll_workd).performClick();
        idle();
        assertShown(main, TabWorks_Fragment.class);
        main.findViewById(R.id.ll_message).performClick();
        idle();
        assertShown(main, MessageFragment.class);
        main.findViewById(R.id.ll_Me).performClick();
        idle();
        assertShown(main, Me_fragment.class);

        // The effect of the publish button is checked as the container view becoming visible once
        // the looper has run.
        main.findViewById(R.id.iv_publish).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container).getVisibility());
    }

    /** A later start shows the start-up ad; a tapped micro-knowledge ad opens its own pages over the main screen. */
    @Test
    public void tappedStartUpAdOpensItsMicroknowPages() throws Exception {
        // Marks first install as done, so this start is expected to show the start-up ad instead
        // of the guide.
        SpUtil.setBoolean(app, TagConfig.firstInstall, false);
        // A 2x2 PNG in the app's cache gives the ad a file URI to load, so the ad image comes from
        // local storage.
        File img = new File(app.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id 42 is checked again at the end, on the request that the opened screen sends.
        api.answer("/Ads/GetAdsMicroknow", "{\"flag\":1,\"rs\":{\"type\":1,\"id\":42,\"img\":\"" + Uri.fromFile(img) + "\"}}");
        ActivityController<? extends Activity> splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Both waits below share this one 10 s deadline, so together they take at most 10 s.
        long end = System.currentTimeMillis() + 10000;
        ImageView ad = splash.get().findViewById(R.id.iv_banner);
        while (ad.getDrawable() == null && System.currentTimeMillis() < end) { // shown once the ad image has loaded
            idle();
            Thread.sleep(10);
        }
        ad.performClick();
        assertTrue(start(nextStarted(splash)).get() instanceof MicroknowActivity);
        // MicroknowActivity sends its request asynchronously, so the looper keeps running until
        // ApiStandIn has recorded that request.
        while (api.requests("/Ads/GetMicroknows").isEmpty() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        // The first recorded request is checked. Its id parameter carries the ad id 42 as a
        // string.
        assertEquals("42", api.requests("/Ads/GetMicroknows").get(0).get("id"));
    }

    /**
     * Builds whatever class the intent's component names, so the test follows the app's own
     * navigation. setup() runs create, start, resume and visible, and idle() then runs what those
     * steps posted.
     */
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    private static Intent nextStarted(ActivityController<? extends Activity> from) {
        // Takes the next started intent from the shadow's queue and removes it, so each call moves
        // one step along the chain.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** A screen that finished itself is destroyed, as the system does. */
    private static void finished(ActivityController<? extends Activity> controller) {
        // Passes only for a screen that called finish(). The screen is then taken through to
        // destroy, so it does not stay resumed beside the next screen.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    private static void clickVisible(ViewPager vp, int id) {
        // The children are the page views the pager currently holds. The first match whose view
        // with this id is VISIBLE gets clicked, and idle() runs what the click posted.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View v = vp.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                idle();
                return;
            }
        }
        // Reached when no held page has the view, or when it is hidden on every page, for example
        // if the pager was never laid out.
        throw new AssertionError("no visible view to click");
    }

    /** The tab's fragment is added to fl_Content and is the only one not hidden. */
    private static void assertShown(Activity main, Class<? extends Fragment> cls) {
        // A visible fragment of the wrong class fails at once, and two visible ones fail the final
        // count. Hidden tab fragments stay added to fl_Content and are skipped.
        int shown = 0;
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_Content && !f.isHidden()) {
                assertEquals(cls, f.getClass());
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
