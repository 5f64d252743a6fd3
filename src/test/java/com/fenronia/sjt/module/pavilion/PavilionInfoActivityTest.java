/*
 * Tests the pavilion detail screen and the access application. open() logs in as user 9 with
 * member and auth code set, registers the detail reply with the given hasPermission and a one-work
 * list, launches for shop 31, then waits for the title. Without access, the screen shows intro and
 * cases, and its bottom bar leads to ApplyPavilionActivity, which sends the trimmed reason. An
 * unverified user is sent on to the licence screen instead. With access, the screen lists private
 * works.
 */
package com.fenronia.sjt.module.pavilion;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** View a pavilion and ask for access (ApplyPavilionActivity). */
public class PavilionInfoActivityTest extends JobTestBase {

    private PavilionInfoActivity open(boolean hasPermission) {
        login("9");
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("siguan");
        api.answer("/PrivateShop/GetPrivateShopDetail", "{\"flag\":1,\"rs\":{\"title\":\"林木私馆\",\"userName\":\"林木\",\"intro\":\"竹编二十年\","
                + "\"designerId\":\"41\",\"soldCreations\":8,\"hasPermission\":" + hasPermission + "}}");
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[{\"artId\":301,\"title\":\"竹灯\",\"caseType\":\"case\"}]}");
        final PavilionInfoActivity activity = launch(PavilionInfoActivity.class,
                new Intent().putExtra(PavilionInfoActivity.SHOP_ID, "31").putExtra(PavilionInfoActivity.HAS_PERMISSION, false));
        // The detail request sends shopId in plain form, while the works request in the access
        // test sends it encrypted.
        assertEquals("31", awaitRequest("/PrivateShop/GetPrivateShopDetail").get("shopId"));
        idleUntil(() -> "林木私馆".equals(text(activity, R.id.tv_theme_title)));
        return activity;
    }

    @Test
    public void pavilionWithoutAccessShowsCasesAndLeadsToTheApplication() {
        PavilionInfoActivity activity = open(false);
        // The verify state is set to "1" before the bottom click so that it opens the application
        // screen, not the licence prompt of the next test.
        UserInfoManager.getInstance(app).setVerifyState("1");
        assertEquals("林木", text(activity, R.id.tv_user_name));
        assertEquals("竹编二十年", text(activity, R.id.tv_pavilion_intro));
        assertEquals("作品数：8", text(activity, R.id.tv_works_count));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_permission_msg).getVisibility());
        Map<String, String> cases = awaitRequest("/Creation/GetCreationList");
        assertEquals("case", cases.get("type"));
        // Without access only cases are requested, four to a page.
        assertEquals("4", cases.get("pageSize"));
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.case_recycler_view);
        // Waits until the case list has been bound from the reply.
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.layout_bottom).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ApplyPavilionActivity.class.getName(), next.getComponent().getClassName());
        api.answer("/PrivateShop/PostPrivateShop", "{\"flag\":1,\"msg\":\"ok\"}");
        final ApplyPavilionActivity apply = launch(ApplyPavilionActivity.class, next);
        ((EditText) apply.findViewById(R.id.content_et)).setText("  想看竹编作品 ");
        // The typed reason has spaces before and after it, and the request must carry it trimmed.
        apply.findViewById(R.id.apply_tv).performClick();
        Map<String, String> sent = awaitRequest("/PrivateShop/PostPrivateShop");
        assertEquals("31", sent.get("shopId"));
        // An access application is sent with ApplyType 2.
        assertEquals("2", sent.get("ApplyType"));
        assertEquals("想看竹编作品", sent.get("Content"));
        // After a successful post the application screen finishes.
        idleUntil(apply::isFinishing);
    }

    @Test
    public void askingForAccessNeedsAVerifiedLicence() {
        PavilionInfoActivity activity = open(false);
        // Verify state "0" makes the bottom bar ask for a licence first.
        UserInfoManager.getInstance(app).setVerifyState("0");
        activity.findViewById(R.id.layout_bottom).performClick();
        // Confirming the dialog opens DiscernLicenseActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals(DiscernLicenseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void pavilionWithAccessListsItsPrivateWorks() {
        PavilionInfoActivity activity = open(true);
        // With access the bottom application bar is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        Map<String, String> works = awaitRequest("/Creation/GetCreationList");
        assertEquals("privateCreation", works.get("type"));
        // The works request carries shopId 31 encrypted and asks for privateCreation works.
        assertEquals("31", ApiStandIn.decrypt(works.get("shopId")));
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The wait asks for more than one item, though the reply holds one work, and position 0 is
        // then checked as that work.
        idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        // layout() from the pavilions test binds position 0 so its title can be read.
        assertEquals("竹灯", text(OriginalPavilionActivityTest.layout(rv).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }
}
