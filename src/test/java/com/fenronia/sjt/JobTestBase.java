package com.fenronia.sjt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/**
 * Shared set-up of the job tests: the platform API stand-in with api.base pointing at it,
 * the start-up permissions granted, and helpers to launch a screen and wait for xUtils answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected ApiStandIn api;
    protected Application app;

    @Before
    public void startApi() {
        api = ApiStandIn.start();
        System.setProperty("api.base", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        // a started activity that no manifest declares fails as it would on a device, which has a gallery to pick from
        shadowOf(app).checkActivities(true);
        installActivity(new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.GalleryActivity"), Intent.ACTION_GET_CONTENT, "image/*");
        SpUtil.setBoolean(app, TagConfig.firstInstall, false);
        // ButterKnife's click debounce is re-opened by a posted runnable that an earlier test may have left unrun
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopApi() {
        System.clearProperty("api.base");
        api.stop();
        // screens of this test stay registered: a later test's events would start their requests, answered into its set-up
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the device an activity of another app that answers the action for the data type. */
    protected void installActivity(ComponentName component, String action, String type) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Signs a user in the way the app stores a log-in answer. */
    protected void login(String userId) {
        UserInfoManager.getInstance(app).savaUserInfo(new Gson().fromJson("{\"flag\":1,\"rs\":{\"userId\":\"" + userId
                + "\",\"hxId\":\"hx" + userId + "\",\"accessToken\":\"t" + userId + "\"}}", Login_Bean.class));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent extras) {
        Intent intent = new Intent(app, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    /**
     * Runs the main looper until the condition holds (xUtils answers arrive there), 10 s at most.
     * A condition that throws (a list still swapped out by the loading view) is not met yet.
     */
    protected static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (true) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s", last);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the list the lookup finds has more than min items, lays it out (480x800) and
     * returns it. The lookup runs on each try: a loading view may hold the list's place meanwhile.
     */
    protected static RecyclerView filledList(final Callable<View> lookup, final int min) {
        final RecyclerView[] rv = new RecyclerView[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                rv[0] = (RecyclerView) lookup.call();
                return rv[0].getAdapter().getItemCount() > min;
            }
        });
        rv[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv[0].layout(0, 0, 480, 800);
        return rv[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stand-in has seen a request on the path, and returns its parameters. */
    protected Map<String, String> awaitRequest(final String path) {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !api.requests(path).isEmpty();
            }
        });
        List<Map<String, String>> requests = api.requests(path);
        return requests.get(requests.size() - 1);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the given one started. */
    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Writes a small picture where the crop screen started by {@code crop} is to leave its result. */
    protected static Uri writeCropOutput(Intent crop) throws IOException {
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return cropped;
    }
}
