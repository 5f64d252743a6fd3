/*
 * Covers the applicants page of the demand detail screen for demand 55, opened with
 * todesignerPager and holding one applicant, designer 31. firstApplicant answers the applicant
 * list and the coupon check, launches the screen, and waits through filledList for a list of two
 * items. It then lays the list out and returns the applicant row at position 1. Each test taps one
 * action on that row (choose, mark unsuitable or call) and reads the custom dialog's message
 * through latestDialogText. User ids in requests arrive encrypted and are decrypted through
 * ApiStandIn, while the demand id is compared as sent.
 */
package com.fenronia.sjt.fragment.me;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Choose among the designers who applied to my demand (a user without VIP). */
public class DemandDetail_item2_fragmentTest extends JobTestBase {

    private View firstApplicant() {
        api.answer("/Demand/NewDemandUserList", "{\"flag\":1,\"rs\":{\"designerList\":[{\"duserId\":31,\"duserName\":\"设计师丙\","
                + "\"status\":2,\"statusDes\":\"新报名\",\"designTel\":\"13900000000\",\"designQuote\":\"200\",\"quoteManner\":\"张\"}]}}");
        // The coupon check answers isUse 0.
        api.answer("/2.0.0/Coupons/IsUseCouponse", "{\"flag\":1,\"rs\":{\"isUse\":0}}");
        DemandDetail_Activity2 detail = launch(DemandDetail_Activity2.class,
                new Intent().putExtra("id", "55").putExtra("todesignerPager", true));
        assertEquals("55", awaitRequest("/Demand/NewDemandUserList").get("id"));
        // filledList gets a lookup of the list and the count 2: the refresh header plus the one
        // applicant.
        RecyclerView rv = filledList(() -> detail.findViewById(R.id.recycler), 2);
        // The 1600-pixel height leaves room for both the header and the applicant row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        View row = rv.findViewHolderForAdapterPosition(1).itemView; // 0 is the refresh header
        assertEquals("设计师丙", text(row, R.id.tv_name));
        assertEquals("元/张", text(row, R.id.tv_price_unit));
        return row;
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" while no dialog exists, so idleUntil can poll before one appears without
        // throwing.
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.tv_dialog_custom_message)).getText().toString();
    }

    @Test
    public void anApplicantIsChosenAfterTheCouponCheck() {
        login("7");
        api.answer("/Demand/UpdateInviteStatus", "{\"flag\":1}");
        firstApplicant().findViewById(R.id.tv_designer).performClick();
        // Choosing first triggers the coupon check, which names the designer as designId.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/2.0.0/Coupons/IsUseCouponse").get("designId")));
        idleUntil(() -> "确认选择该设计师为您设计吗？".equals(latestDialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();

        Map<String, String> sent = awaitRequest("/Demand/UpdateInviteStatus");
        assertEquals("55", sent.get("id"));
        assertEquals("31", ApiStandIn.decrypt(sent.get("duserId")));
        // Choosing sends status 6, while marking unsuitable sends 7.
        assertEquals("6", sent.get("status"));
        // After the update, the applicant list is requested again.
        idleUntil(() -> api.requests("/Demand/NewDemandUserList").size() == 2);
    }

    @Test
    public void anApplicantIsMarkedUnsuitable() {
        login("7");
        api.answer("/Demand/UpdateInviteStatus", "{\"flag\":1}");
        firstApplicant().findViewById(R.id.tv_refuse).performClick();
        assertEquals("是否确认标记不合适？", latestDialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("7", awaitRequest("/Demand/UpdateInviteStatus").get("status"));
    }

    /** A call shows the number, unless the designer is in do-not-disturb hours. */
    @Test
    public void aCallShowsTheNumberOrTheDoNotDisturbNotice() {
        login("7");
        api.answer("/Designer/GetCallTel", "{\"flag\":1,\"rs\":{\"callResult\":true}}");
        View row = firstApplicant();
        row.findViewById(R.id.iv_call).performClick();
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Designer/GetCallTel").get("userId")));
        // callResult true puts the designer's phone number into the dialog.
        idleUntil(() -> "13900000000".equals(latestDialogText()));

        // The new reply affects only the second tap. callResult false shows the do-not-disturb
        // notice instead of the number.
        api.answer("/Designer/GetCallTel", "{\"flag\":1,\"rs\":{\"callResult\":false}}");
        row.findViewById(R.id.iv_call).performClick();
        idleUntil(() -> "设计师已设置免打扰时间".equals(latestDialogText()));
    }
}
