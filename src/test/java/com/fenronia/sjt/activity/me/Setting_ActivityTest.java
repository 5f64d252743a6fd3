/*
 * Covers two areas of the settings screen. The first is signing out, which must reach the user
 * store, the IM client and an already open main screen. The second is the cache, version and about
 * rows, fed by the extras a caller passes in. The sign-out test logs into IM and opens the main
 * screen before settings, so that the effects on both can be observed afterwards.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.bean.VersionUpdata_Bean;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.utils.EventObject;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Sign out from settings. Clear cache, version check, about. */
public class Setting_ActivityTest extends JobTestBase {

    @Test
    public void signOutClearsTheUserEndsImAndHidesTheMainDots() {
        login("77");
        ImHelp.imLogin(app, "hx77", "pw", false);
        MainActivity main = launch(MainActivity.class);
        // Posting the new-version event on the default bus makes the main screen show its dot,
        // which gives sign-out something to hide.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_NEW_VERSION, null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imv_me_point).getVisibility());

        Setting_Activity setting = launch(Setting_Activity.class);
        setting.findViewById(R.id.rl_logOut).performClick();
        idle();
        assertFalse(UserInfoManager.getInstance(app).isLogin());
        // Sign-out must also end the IM session, leaving the IM client with no current user.
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(setting.isFinishing());
        // The main screen was never relaunched, so the hidden dot shows that sign-out reached it
        // while it stayed open.
        assertEquals(View.GONE, main.findViewById(R.id.imv_me_point).getVisibility());
    }

    @Test
    public void clearsCacheShowsTheNewVersionAndOpensAbout() throws Exception {
        login("77");
        // Writes 2048 zero bytes into the cache directory so the size row has a known value: 2048
        // / 1024 gives the 2.00KB asserted below.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        VersionUpdata_Bean.RsBean version = new Gson().fromJson("{\"versionName\":\"9.9\",\"updateInfo\":\"修复问题\","
                + "\"downloadURL\":\"http://127.0.0.1:1/a.apk\"}", VersionUpdata_Bean.RsBean.class);
        // These are the extras that open the screen from the me page: a new-version flag, the
        // parsed version bean and whether a password is already set.
        Intent fromMe = new Intent().putExtra("isNewVersion", true).putExtra("versionBean", version).putExtra("isHasSetPwd", true);
        Setting_Activity setting = launch(Setting_Activity.class, fromMe);

        assertEquals("2.00KB", text(setting, R.id.tv_cacheSize));
        setting.findViewById(R.id.ll_clearCache).performClick();
        idle();
        assertEquals("0B", text(setting, R.id.tv_cacheSize));

        assertEquals("有新版本", text(setting, R.id.tv_version_msg));
        // The installed version shows as v1.0.0, while the dialog below offers the bean's 9.9. The
        // about screen shows the same installed version with a capital V.
        assertEquals("v1.0.0", text(setting, R.id.tv_version));
        setting.findViewById(R.id.ll_version).performClick();
        idle();
        // Opening the version row clears its dot and shows the update dialog for versionName 9.9.
        assertEquals(View.GONE, setting.findViewById(R.id.iv_version_point).getVisibility());
        assertEquals("发现新版本 v9.9", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_version)).getText().toString());

        setting.findViewById(R.id.rl_about).performClick();
        Intent about = nextStarted(setting);
        assertEquals(About_Activity.class.getName(), about.getComponent().getClassName());
        assertEquals("V1.0.0", text(launch(About_Activity.class), R.id.tv_version));
    }
}
