/*
 * Tests a procurement demand as seen by a supplier. open(own) registers the demand reply with the
 * given isOwn and isApply false, launches with PROCURE_ID 41, then waits until the request is made
 * and the title is filled. Each test logs in before open. In the sign-up test, the bottom bar
 * leads to ConfirmSignUpDemandActivity, which sends ProcureApplyAdd; the detail then reloads with
 * isApply true and shows the user's own sign-up. In the second test, the bottom bar on a user's
 * own demand starts nothing.
 */
package com.fenronia.sjt.module.procurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** View a procurement demand and sign up as a supplier. */
public class ProcurementDemandDetailActivityTest extends JobTestBase {

    /**
     * The two %s placeholders are isOwn then isApply, each written as a bare JSON boolean. count
     * 1000 and unitName join as "1000把", and applyCount 0 gives the text for no suppliers yet.
     */
    private static final String DEMAND = "{\"flag\":1,\"rs\":{\"procureId\":\"41\",\"userId\":\"9\",\"title\":\"采购椅子\","
            + "\"count\":\"1000\",\"unitName\":\"把\",\"budget\":5000,\"status\":1,\"endTime\":2000000000,\"serviceTimeNow\":1999999000,"
            + "\"applyCount\":0,\"isOwn\":%s,\"isApply\":%s,\"supplierName\":\"李工厂\",\"applyStatus\":0}}";

    private ProcurementDemandDetailActivity open(boolean own) {
        api.answer("/ProcureDemand/GetProcureDemandInfo", String.format(DEMAND, own, false));
        // The procure id is passed as the String "41" under the activity's PROCURE_ID key.
        Intent intent = new Intent().putExtra(ProcurementDemandDetailActivity.PROCURE_ID, "41");
        ProcurementDemandDetailActivity a = launch(ProcurementDemandDetailActivity.class, intent);
        awaitRequest("/ProcureDemand/GetProcureDemandInfo");
        idleUntil(() -> a.findViewById(R.id.tv_demand_title) != null && text(a, R.id.tv_demand_title).length() > 0);
        return a;
    }

    @Test
    public void supplierSignsUpAndTheDetailShowsTheSignUp() {
        login("5");
        ProcurementDemandDetailActivity detail = open(false);
        assertEquals("1000把", text(detail, R.id.tv_buy_count));
        assertEquals("暂时还没有供应商报名", text(detail, R.id.tv_apply_number));
        assertEquals("立即报名", text(detail, R.id.btn_signUp));

        // The whole bottom layout takes the click, not only the btn_signUp text.
        detail.findViewById(R.id.layout_bottom_sign_up).performClick();
        Intent toConfirm = nextStarted(detail);
        assertEquals(ConfirmSignUpDemandActivity.class.getName(), toConfirm.getComponent().getClassName());
        ConfirmSignUpDemandActivity confirm = launch(ConfirmSignUpDemandActivity.class, toConfirm);
        ((EditText) confirm.findViewById(R.id.et_provider_name)).setText("李工厂");
        ((EditText) confirm.findViewById(R.id.et_provider_phone)).setText("13900000000");
        ((EditText) confirm.findViewById(R.id.et_desc)).setText("可做实木椅");
        api.answer("/ProcureDemand/ProcureApplyAdd", "{\"flag\":1,\"msg\":\"报名成功\"}");
        // Both replies are swapped before the click, so the reload after sign-up returns isApply
        // true.
        api.answer("/ProcureDemand/GetProcureDemandInfo", String.format(DEMAND, false, true));
        confirm.findViewById(R.id.tv_sign_up).performClick();

        Map<String, String> sent = awaitRequest("/ProcureDemand/ProcureApplyAdd");
        // userId is sent encrypted and is the logged-in supplier 5, not the publisher 9.
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("41", sent.get("procureId"));
        assertEquals("李工厂", sent.get("supplierName"));
        assertEquals("可做实木椅", sent.get("description"));
        // After a successful sign-up the confirm screen finishes.
        idleUntil(confirm::isFinishing);
        // the sign-up event makes the detail load again (content hidden meanwhile) and show my sign-up
        idleUntil(() -> {
            View mine = detail.findViewById(R.id.ll_my_sign_up_info);
            return mine != null && mine.getVisibility() == View.VISIBLE;
        });
        assertEquals("李工厂", text(detail, R.id.tv_provider_name));
    }

    /** Sign-up gate: the publisher of a demand cannot sign up for it. */
    @Test
    public void ownDemandCannotBeSignedUpFor() {
        login("9");
        ProcurementDemandDetailActivity own = open(true);
        own.findViewById(R.id.layout_bottom_sign_up).performClick();
        // A null next started activity means the click opened nothing for the publisher's own
        // demand.
        assertNull(shadowOf(own).getNextStartedActivity());
        // Lets pending work run out before the test ends.
        idle();
    }
}
