/*
 * Robolectric tests that drive the procurement-demand screen through its form, its details
 * sub-screen and its publish button, then check the fields posted to
 * /ProcureDemand/ProcureDemandAdd and the screen opened afterwards. Each test sets the login, the
 * user's verify state and any canned API answer before fillForm launches the activity. The verify
 * state decides whether publishing goes ahead or the licence dialog appears. The details result
 * reaches the publish screen in one of two ways: the real PerfectProcurementInfoActivity is run
 * from the captured intent, or a hand-built RESULT_OK intent carrying only "procurement_detail" is
 * used.
 */
package com.fenronia.sjt.module.procurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Publish (or edit) a procurement demand. */
public class PublishProcurementDemandActivityTest extends JobTestBase {

    /** Fills the form; the category and the dates are picker results. */
    private PublishProcurementDemandActivity fillForm() {
        // Launches a new activity on each call, so the state it reads (login, verify state, canned
        // answers) is set by each test before calling it.
        PublishProcurementDemandActivity a = launch(PublishProcurementDemandActivity.class);
        ((EditText) a.findViewById(R.id.et_title)).setText("买一千把椅子");
        ((TextView) a.findViewById(R.id.tv_design_category)).setText("家具");
        ((TextView) a.findViewById(R.id.tv_sign_up_end_date)).setText("2030-01-01");
        ((TextView) a.findViewById(R.id.tv_expect_receive_date)).setText("2030-02-01");
        ((EditText) a.findViewById(R.id.et_count)).setText("1000");
        ((EditText) a.findViewById(R.id.et_unit)).setText("把");
        ((EditText) a.findViewById(R.id.et_budget_money)).setText("50000");
        ((EditText) a.findViewById(R.id.et_buyer_name)).setText("王");
        ((EditText) a.findViewById(R.id.et_buyer_phone)).setText("13800000000");
        return a;
    }

    @Test
    public void detailsScreenFillsTheDemandAndPublishOpensIt() {
        login("5");
        UserInfoManager.getInstance(app).setVerifyState("1");
        // The rs value "88" in this answer is the id the test later expects as the procureId extra
        // of the opened detail screen.
        api.answer("/ProcureDemand/ProcureDemandAdd", "{\"flag\":1,\"msg\":\"ok\",\"rs\":\"88\"}");
        PublishProcurementDemandActivity a = fillForm();

        a.findViewById(R.id.tv_demand_desc).performClick();
        // The captured intent is kept because receiveResult below needs the same intent as its
        // request key.
        Intent toDetails = nextStarted(a);
        assertEquals(PerfectProcurementInfoActivity.class.getName(), toDetails.getComponent().getClassName());
        // Robolectric records activity starts without running them, so the test launches the
        // details screen itself from that intent.
        PerfectProcurementInfoActivity details = launch(PerfectProcurementInfoActivity.class, toDetails);
        ((EditText) details.findViewById(R.id.et_demand_desc)).setText("实木，带扶手");
        // 倾向地区: 上海 then 全部 (the district wheel is hidden) is the whole of 上海, no district.
        details.findViewById(R.id.tv_tend_area).performClick();
        // idle() runs the click's pending work so that getLatestDialog returns the area picker it
        // opened.
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(1);
        WheelView city = (WheelView) picker.findViewById(R.id.wheelCity);
        city.setCurrentItem(0);
        assertEquals("全部", text(city.getChildAt(2), R.id.tempValue));
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("上海", text(details, R.id.tv_tend_area));
        details.findViewById(R.id.tv_save).performClick();
        // Saving finishes the details screen; its recorded result code and intent are then handed
        // to the publish screen as if returned.
        assertTrue(details.isFinishing());
        shadowOf(a).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // The shown description starts with the typed text and a newline, and may carry further
        // lines, so only the prefix is checked.
        assertTrue(text(a, R.id.tv_demand_desc).startsWith("实木，带扶手\n"));

        idle();
        a.findViewById(R.id.tv_publish).performClick();
        Map<String, String> sent = awaitRequest("/ProcureDemand/ProcureDemandAdd");
        // A newly published demand is sent with procureId "0".
        assertEquals("0", sent.get("procureId"));
        assertEquals("买一千把椅子", sent.get("title"));
        assertEquals("实木，带扶手", sent.get("description"));
        assertEquals("50000", sent.get("budget"));
        // The whole-province choice of 上海 is posted as areaCode 310000.
        assertEquals("310000", sent.get("areaCode"));
        // The reply is handled asynchronously, so the test waits for the screen to finish before
        // reading the intent it started.
        idleUntil(a::isFinishing);
        Intent opened = nextStarted(a);
        assertEquals(DetailAndProviderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("procureId"));
    }

    /** A budget with a decimal part is published as typed. */
    @Test
    public void aDecimalBudgetIsPublished() {
        login("5");
        UserInfoManager.getInstance(app).setVerifyState("1");
        api.answer("/ProcureDemand/ProcureDemandAdd", "{\"flag\":1,\"msg\":\"ok\",\"rs\":\"88\"}");
        PublishProcurementDemandActivity a = fillForm();
        ((EditText) a.findViewById(R.id.et_budget_money)).setText("49999.5");
        a.findViewById(R.id.tv_demand_desc).performClick();
        // Feeding back a bare RESULT_OK with a "procurement_detail" extra skips the details screen
        // and is enough to let publishing go ahead.
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().putExtra("procurement_detail", "实木"));
        idle();
        a.findViewById(R.id.tv_publish).performClick();
        // The decimal budget reaches the request unchanged, for example "49999.5" stays "49999.5".
        assertEquals("49999.5", awaitRequest("/ProcureDemand/ProcureDemandAdd").get("budget"));
    }

    /** The licence gate: an unverified user is offered verification first, and sends nothing then. */
    @Test
    public void unverifiedUserIsSentToLicenceVerification() {
        login("5");
        // With verify state "0", the publish click shows the gate dialog instead of posting.
        UserInfoManager.getInstance(app).setVerifyState("0");
        PublishProcurementDemandActivity a = fillForm();
        a.findViewById(R.id.tv_demand_desc).performClick();
        Intent toDetails = nextStarted(a);
        shadowOf(a).receiveResult(toDetails, Activity.RESULT_OK, new Intent().putExtra("procurement_detail", "实木"));
        idle();
        a.findViewById(R.id.tv_publish).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.btn_custom_dialog_sure).performClick();
        idle();
        assertEquals(DiscernLicenseActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The empty request list shows that the gate left ProcureDemandAdd unsent, even after the
        // user accepted verification.
        assertTrue(api.requests("/ProcureDemand/ProcureDemandAdd").isEmpty());
    }
}
