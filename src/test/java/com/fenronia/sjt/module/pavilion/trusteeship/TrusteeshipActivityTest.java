/*
 * Tests the trusteeship screens behind the pavilions screen's right button. On a tap,
 * OriginalPavilionActivity fetches the user info and opens ApplyTrusteeshipActivity if
 * hasTrusteeship is false, or TrusteeshipActivity with a hasTrusteeship extra if it is true.
 * Applying sends status 1, scope "a" and the reason, finishes with RESULT_OK, and sets the stored
 * trusteeship flag. The second test loads the current trusteeship, switches it off through a
 * confirmation dialog, and saves status 0 with the unchanged reason.
 */
package com.fenronia.sjt.module.pavilion.trusteeship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.pavilion.OriginalPavilionActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Pavilion trusteeship (apply, or see and change it), from the pavilions screen's 托管 button. */
public class TrusteeshipActivityTest extends JobTestBase {

    /**
     * Builds the GetUserInfo reply. Only hasTrusteeship varies, while verifyState 1 and
     * hasSubscribe true stay fixed.
     */
    private static String userInfo(boolean hasTrusteeship) {
        return "{\"flag\":1,\"rs\":{\"verifyState\":1,\"hasSubscribe\":true,\"hasTrusteeship\":" + hasTrusteeship + "}}";
    }

    @Test
    public void trusteeButtonOpensTheApplicationOrTheCurrentTrusteeship() {
        login("9");
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("siguan");
        api.answer("/User/GetUserInfo", userInfo(false));
        final OriginalPavilionActivity activity = launch(OriginalPavilionActivity.class);
        activity.findViewById(R.id.right_tv).performClick();
        // The next screen starts only after the user-info reply, so the test polls with
        // peekNextStartedActivity, which leaves the intent in place for nextStarted to take.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = nextStarted(activity);
        assertEquals(ApplyTrusteeshipActivity.class.getName(), next.getComponent().getClassName());
        api.answer("/PrivateShop/PrivateShopTrusteeship", "{\"flag\":1,\"msg\":\"ok\"}");
        ApplyTrusteeshipActivity apply = launch(ApplyTrusteeshipActivity.class, next);
        ((EditText) apply.findViewById(R.id.content_et)).setText("家居类私馆");
        apply.findViewById(R.id.apply_tv).performClick();
        Map<String, String> sent = awaitRequest("/PrivateShop/PrivateShopTrusteeship");
        assertEquals("1", sent.get("status"));
        // The test never touches a scope control, yet "a" is sent as designScope.
        assertEquals("a", sent.get("designScope"));
        assertEquals("家居类私馆", sent.get("applyReason"));
        idleUntil(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // The stored flag is already true after the apply, before the user-info reply changes.
        assertTrue(UserInfoManager.getInstance(app).isHasTrusteeship());
        // The reply is now true so that the same button leads to TrusteeshipActivity.
        api.answer("/User/GetUserInfo", userInfo(true));
        activity.findViewById(R.id.right_tv).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next = nextStarted(activity);
        assertEquals(TrusteeshipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("hasTrusteeship", false));
    }

    @Test
    public void currentTrusteeshipIsShownAndTurningItOffIsSaved() {
        login("9");
        api.answer("/PrivateShop/GetPrivateShopTrusteeship", "{\"flag\":1,\"rs\":{\"status\":1,\"applyReason\":\"家居类私馆\"}}");
        api.answer("/PrivateShop/PrivateShopTrusteeship", "{\"flag\":1,\"msg\":\"ok\"}");
        final TrusteeshipActivity activity = launch(TrusteeshipActivity.class, new Intent().putExtra("hasTrusteeship", true));
        final Switch on = (Switch) activity.findViewById(R.id.trustees_a_sw);
        // Waits until the switch reflects status 1 from the loaded trusteeship.
        idleUntil(on::isChecked);
        assertEquals("家居类私馆", text(activity, R.id.content_et));

        on.setChecked(false);
        // Turning the switch off asks for confirmation, and confirming leaves it off.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertFalse(on.isChecked());
        activity.findViewById(R.id.save_tv).performClick();
        Map<String, String> sent = awaitRequest("/PrivateShop/PrivateShopTrusteeship");
        assertEquals("0", sent.get("status"));
        // The loaded reason is sent back unchanged alongside status 0.
        assertEquals("家居类私馆", sent.get("applyReason"));
        idleUntil(activity::isFinishing);
    }
}
