/*
 * Tests the resume details screen for employer user 5. open() formats the permission flag into the
 * preview reply, launches with the resume id, and waits for the name. The tests cover a call
 * tapped before loading, collecting the resume, and the three paths behind the contact prompt.
 * When views are left, the prompt confirms and then fetches the contact. When the quota is used
 * up, it checks coupons instead. Without permission, it offers a choice dialog.
 */
package com.fenronia.sjt.module.resume.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Open a designer's resume, collect it, get the contact details (quota / VIP / coupon). */
public class ResumeDetailsActivityTest extends JobTestBase {

    /**
     * %s takes true or false through String.format. viewContact false keeps the contact hidden, so
     * tv_mobile shows the "查看联系方式" prompt.
     */
    private static final String RESUME = "{\"flag\":1,\"rs\":{\"realName\":\"林木\",\"sex\":\"女\",\"userId\":\"9\","
            + "\"workAge\":\"3年\",\"viewContact\":false,\"permission\":%s}}";

    private ResumeDetailsActivity open(boolean permission) {
        login("5");
        api.answer("/Job/ResumePreviewNew", String.format(RESUME, permission));
        Intent extras = new Intent().putExtra("resumeId", "31");
        final ResumeDetailsActivity activity = launch(ResumeDetailsActivity.class, extras);
        idleUntil(() -> "林木".equals(text(activity, R.id.tv_name)));
        return activity;
    }

    @Test
    public void callTappedBeforeTheResumeLoadedDoesNothing() {
        login("5");
        // No preview reply is registered here, so the resume never loads and the call tap must not
        // ask for the quota.
        ResumeDetailsActivity activity = launch(ResumeDetailsActivity.class, new Intent().putExtra("resumeId", "31"));
        awaitRequest("/Job/ResumePreviewNew");
        activity.findViewById(R.id.imv_call).performClick();
        idle();
        assertTrue(api.requests("/Job/GetContactCount").isEmpty());
    }

    @Test
    public void showsTheResumeAndCollectsIt() {
        ResumeDetailsActivity activity = open(true);
        Map<String, String> sent = api.requests("/Job/ResumePreviewNew").get(0);
        // urid goes out in plain form and userId encrypted.
        assertEquals("31", sent.get("urid"));
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("3年", text(activity, R.id.tv_work_age));
        assertEquals("查看联系方式", text(activity, R.id.tv_mobile));

        api.answer("/Job/CareResume", "{\"flag\":1,\"msg\":\"收藏成功\"}");
        activity.findViewById(R.id.imv_collect).performClick();
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Job/CareResume").get("urid")));
    }

    @Test
    public void quotaLeftRevealsTheContactAfterConfirming() {
        final ResumeDetailsActivity activity = open(true);
        // total 10 and count 3 leave views, so the confirm dialog reports 3 viewed and its sure
        // button sends GetContact.
        api.answer("/Job/GetContactCount", "{\"flag\":1,\"rs\":{\"total\":10,\"count\":3}}");
        api.answer("/Job/GetContact", "{\"flag\":1,\"rs\":{\"mobile\":\"13900000000\",\"email\":\"lin@mail.test\"}}");
        activity.findViewById(R.id.tv_mobile).performClick();
        awaitRequest("/Job/GetContactCount");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.findViewById(android.R.id.content), R.id.tv_dialog_custom_desc).contains("已查看3份"));
        confirm.findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Job/GetContact").get("urid")));
        // Once the contact arrives, the prompt text is replaced by the mobile number.
        idleUntil(() -> "13900000000".equals(text(activity, R.id.tv_mobile)));
    }

    @Test
    public void quotaUsedUpAsksForACouponInstead() {
        ResumeDetailsActivity activity = open(true);
        // count equal to total means no views are left. Sure then sends the coupon check with the
        // resume id as an encrypted relationId, and GetContact is never sent.
        api.answer("/Job/GetContactCount", "{\"flag\":1,\"rs\":{\"total\":10,\"count\":10}}");
        activity.findViewById(R.id.tv_mobile).performClick();
        awaitRequest("/Job/GetContactCount");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> sent = awaitRequest("/2.0.0/Coupons/IsUseCouponse");
        assertEquals("31", ApiStandIn.decrypt(sent.get("relationId")));
        assertTrue(api.requests("/Job/GetContact").isEmpty());
    }

    @Test
    public void nonVipWithoutPermissionGetsTheChoiceNotTheContact() {
        // Without permission, tapping the prompt asks for no quota. It shows a choice whose first
        // button sends the coupon check with type 2.
        ResumeDetailsActivity activity = open(false);
        activity.findViewById(R.id.tv_mobile).performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_btn1).performClick();
        assertEquals("2", awaitRequest("/2.0.0/Coupons/IsUseCouponse").get("type"));
        assertTrue(api.requests("/Job/GetContactCount").isEmpty());
        assertTrue(api.requests("/Job/GetContact").isEmpty());
    }
}
