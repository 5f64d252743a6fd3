/*
 * Robolectric tests for the design-demand publish screen. They cover a full pass through category,
 * dates, the description and budget sub-screens and publishing; a demand aimed at one designer
 * that also posts a coupon use; an edit that must leave the saved draft alone; the licence gate on
 * launch; and the budget screen's price limit. Basic info set through AppUtils supplies the
 * category list, and the "DEMAND_JSON" preference holds a draft whose fields appear on launch. The
 * helpers at the bottom work the bottom list dialog, the "year_month" date picker fragment and
 * label-matched buttons. They measure RecyclerViews by hand so that their view holders exist.
 */
package com.fenronia.sjt.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Publish a design demand (detail text and budget on their own screens). */
public class PublishDesignDemandActivityTest extends JobTestBase {

    @Test
    public void aFilledDemandIsPublishedAndItsDetailOpens() {
        login("7");
        UserInfoManager.getInstance(app).setVerifyState("1");
        // One demand unit with typeID 3 makes 包装设计 row 0 of the category dialog, and later the
        // taskDesignType "3" in the request.
        AppUtils.setBasicInfo(app, "{\"rs\":{\"demandUnits\":[{\"typeID\":3,\"typeName\":\"包装设计\"}]}}");
        api.answer("/Demand/DemandAddNew", "{\"flag\":1,\"msg\":\"发布成功\",\"rs\":\"88\"}");
        PublishDesignDemandActivity publish = launch(PublishDesignDemandActivity.class);
        ((EditText) publish.findViewById(R.id.et_title)).setText("茶叶礼盒包装");
        publish.findViewById(R.id.tv_demand_category).performClick();
        pickInBottomDialog(0);
        assertEquals("包装设计", text(publish, R.id.tv_demand_category));
        // idle() runs pending main-looper work from the category dialog before the next click
        // opens the date picker.
        idle();
        publish.findViewById(R.id.tv_sign_up_end_date).performClick();
        // confirmDate accepts whatever date the picker opens on, so the test depends on no fixed
        // date.
        confirmDate(publish);
        idle();
        publish.findViewById(R.id.tv_items_end_date).performClick();
        confirmDate(publish);

        idle();
        publish.findViewById(R.id.tv_demand_desc).performClick();
        // The for-result intent is kept as the request key for receiveResult once the description
        // screen returns.
        Intent toDesc = shadowOf(publish).getNextStartedActivityForResult().intent;
        PerfectDemandInfoActivity desc = launch(PerfectDemandInfoActivity.class, toDesc);
        ((EditText) desc.findViewById(R.id.et_demand_desc)).setText("三款礼盒");
        desc.findViewById(R.id.tv_aim_market).performClick();
        Dialog market = ShadowDialog.getLatestDialog();
        ((EditText) market.findViewById(R.id.et_desc)).setText("华东");
        market.findViewById(R.id.tv_save).performClick();
        idle();
        desc.findViewById(R.id.tv_save).performClick();
        shadowOf(publish).receiveResult(toDesc, Activity.RESULT_OK, shadowOf(desc).getResultIntent());
        // The returned summary joins the detail text and a "目标市场：" line for the market, each
        // ending in a newline.
        assertEquals("三款礼盒\n目标市场：华东\n", text(publish, R.id.tv_demand_desc));

        idle();
        publish.findViewById(R.id.tv_once_budget).performClick();
        Intent toBudget = shadowOf(publish).getNextStartedActivityForResult().intent;
        ItemsBudgetActivity budget = launch(ItemsBudgetActivity.class, toBudget);
        ((EditText) budget.findViewById(R.id.et_works_count)).setText("3");
        idle();
        budget.findViewById(R.id.tv_choose_unit).performClick();
        pickInBottomDialog(0);
        ((EditText) budget.findViewById(R.id.et_lowest_price)).setText("100");
        ((EditText) budget.findViewById(R.id.et_highest_price)).setText("200");
        // The total multiplies the work count by both prices: 3 × 100 = 300 and 3 × 200 = 600,
        // shown as "300-600元".
        assertEquals("300-600元", text(budget, R.id.tv_all_budget_money));
        idle();
        budget.findViewById(R.id.tv_save).performClick();
        shadowOf(publish).receiveResult(toBudget, Activity.RESULT_OK, shadowOf(budget).getResultIntent());
        // The publish screen shows the per-item range followed by the unit picked at row 0.
        assertEquals("100-200元/个", text(publish, R.id.tv_once_budget));

        idle();
        publish.findViewById(R.id.tv_publish).performClick();
        Map<String, String> sent = awaitRequest("/Demand/DemandAddNew");
        // userId is sent encrypted, and ApiStandIn.decrypt turns it back into "7".
        assertEquals("7", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("茶叶礼盒包装", sent.get("taskTitle"));
        // The category is sent by its typeID from basic info, not by its name.
        assertEquals("3", sent.get("taskDesignType"));
        assertEquals("三款礼盒", sent.get("taskDetail"));
        // taskDetail holds only the typed text, while the market travels inside the description
        // JSON under the key "Market".
        assertTrue(sent.get("description").contains("\"Market\":\"华东\""));
        // The unit picked at row 0 is sent as taskCountType 7.
        assertEquals("7", sent.get("taskCountType"));
        assertEquals("200", sent.get("taskSinglePriceMax"));
        idleUntil(publish::isFinishing);
        Intent next = nextStarted(publish);
        assertEquals(DemandDetail_Activity2.class.getName(), next.getComponent().getClassName());
        // The rs "88" from the canned answer becomes the "id" extra of the opened detail screen.
        assertEquals("88", next.getStringExtra("id"));
    }

    /** A demand aimed at one designer (from a saved draft) asks whether others may apply, then spends the coupon. */
    @Test
    public void anInvitationAsksWhetherOthersMayApplyAndSpendsTheCoupon() {
        login("7");
        // Verify state "2" still lets this publish go ahead without the licence dialog.
        UserInfoManager.getInstance(app).setVerifyState("2");
        // The draft fills the title, category, detail, count and price, so the test only needs to
        // pick the two dates.
        SpUtil.setString(app, "DEMAND_JSON", "{\"taskTitle\":\"茶叶礼盒包装\",\"taskDesignType\":\"包装设计\",\"taskDesignTypeId\":3,"
                + "\"taskDetail\":\"三款礼盒\",\"taskCountNum\":3,\"taskCountType\":7,\"taskCountTypeName\":\"个\",\"taskSiglePrice\":\"100\"}");
        api.answer("/Demand/DemandAddNew", "{\"flag\":1,\"rs\":\"88\"}");
        api.answer("/2.0.0/Coupons/UseCouponse", "{\"flag\":1}");
        // Extras aim the demand at a designer and carry a coupon: isUserCoupon true and
        // userCouponId 57 lead to the coupon request after publishing.
        PublishDesignDemandActivity publish = launch(PublishDesignDemandActivity.class, new Intent().putExtra("desinerName", "设计师丙")
                .putExtra("duserId", "31").putExtra("isUserCoupon", true).putExtra("userCouponId", 57));
        assertEquals("设计师丙", text(publish, R.id.tv_designer_name));
        assertEquals("茶叶礼盒包装", text(publish, R.id.et_title));
        publish.findViewById(R.id.tv_sign_up_end_date).performClick();
        confirmDate(publish);
        idle();
        publish.findViewById(R.id.tv_items_end_date).performClick();
        confirmDate(publish);
        idle();
        publish.findViewById(R.id.tv_publish).performClick();
        // Cancelling the question of whether others may apply sends isAllowApply "false".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_cancel).performClick();

        // The demand is posted first; the coupon request is awaited only after it, because it
        // needs the id the publish answer returns.
        Map<String, String> sent = awaitRequest("/Demand/DemandAddNew");
        assertEquals("false", sent.get("isAllowApply"));
        assertEquals("31", ApiStandIn.decrypt(sent.get("duserId")));
        Map<String, String> coupon = awaitRequest("/2.0.0/Coupons/UseCouponse");
        // relationId is the new demand id 88 and is encrypted, while userCouponseId 57 is sent in
        // plain text.
        assertEquals("88", ApiStandIn.decrypt(coupon.get("relationId")));
        assertEquals("57", coupon.get("userCouponseId"));
    }

    /** Editing a published demand leaves the saved new-demand draft as it was. */
    @Test
    public void editingAPublishedDemandKeepsTheNewDemandDraft() {
        login("7");
        UserInfoManager.getInstance(app).setVerifyState("1");
        String draft = "{\"taskTitle\":\"茶叶礼盒包装\",\"taskDesignTypeId\":3}";
        SpUtil.setString(app, "DEMAND_JSON", draft);
        // isUpdate true with demandId 88 opens the screen in edit mode.
        Intent edit = new Intent(app, PublishDesignDemandActivity.class).putExtra("isUpdate", true).putExtra("demandId", 88);
        // A controller is used instead of launch so the test can drive pause and stop itself.
        ActivityController<PublishDesignDemandActivity> controller = Robolectric.buildActivity(PublishDesignDemandActivity.class, edit).setup();
        ((EditText) controller.get().findViewById(R.id.et_title)).setText("水杯包装");
        // Running pause and stop triggers the lifecycle callbacks; afterwards the stored draft
        // must still equal the original string, untouched by the edited title.
        controller.pause().stop();
        assertEquals(draft, SpUtil.getString(app, "DEMAND_JSON"));
    }

    /** The licence gate: an uncertified company is sent to certify its business licence. */
    @Test
    public void anUncertifiedCompanyIsAskedToCertifyFirst() {
        login("7");
        // No verify state is set in this test, and the gate dialog appears as soon as the screen
        // launches.
        PublishDesignDemandActivity publish = launch(PublishDesignDemandActivity.class);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("为了保障需求的真实性,请先企业营业执照认证?",
                ((TextView) gate.findViewById(R.id.tv_dialog_custom_message)).getText().toString());
        gate.findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals(DiscernLicenseActivity.class.getName(), nextStarted(publish).getComponent().getClassName());
    }

    /** A budget screen refuses a highest price above three times the lowest. */
    @Test
    public void theBudgetKeepsTheHighestPriceWithinThreeTimesTheLowest() {
        Intent in = new Intent().putExtra("unit_name", "张").putExtra("unit_id", 1);
        // The budget screen is launched alone, with the unit passed as extras, so no publish
        // screen is needed.
        ItemsBudgetActivity budget = launch(ItemsBudgetActivity.class, in);
        ((EditText) budget.findViewById(R.id.et_works_count)).setText("2");
        ((EditText) budget.findViewById(R.id.et_lowest_price)).setText("100");
        ((EditText) budget.findViewById(R.id.et_highest_price)).setText("301");
        budget.findViewById(R.id.tv_save).performClick();
        // 301 is above 3 × 100, so saving is refused and the screen stays open.
        assertFalse(budget.isFinishing());
        ((EditText) budget.findViewById(R.id.et_highest_price)).setText("300");
        idle();
        // 300 equals 3 × 100 and is accepted, so the limit includes the bound itself.
        budget.findViewById(R.id.tv_save).performClick();
        assertTrue(budget.isFinishing());
        // The result carries the highest price as an int extra "high_price".
        assertEquals(300, shadowOf(budget).getResultIntent().getIntExtra("high_price", 0));
    }

    /** Picks a row of the flyco bottom dialog on screen, then its confirm button. */
    private static void pickInBottomDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A RecyclerView inside a dialog is not laid out by itself, and
        // findViewHolderForAdapterPosition returns null for unbound positions, so layout runs
        // before the lookup.
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv);
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        layout(rv);
        dialog.findViewById(R.id.tv_selectCompanyConfirm).performClick();
    }

    /**
     * Measuring with EXACTLY 480×800 and laying out at that size binds the children without
     * attaching the view to a window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Confirms the date picker at the date it opens on. */
    private static void confirmDate(PublishDesignDemandActivity activity) {
        // Executing pending transactions makes sure the picker fragment added by the click exists
        // and has a view before it is looked up by the "year_month" tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = activity.getSupportFragmentManager().findFragmentByTag("year_month").getView();
        clickText(root, "确定");
        // Transactions run again so that the picker's dismissal completes before the next step.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private static void clickText(View view, String label) {
        // contentEquals compares against the CharSequence shown, and the walk goes on after a
        // match, so every TextView with the label gets clicked.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), label);
            }
        }
    }
}
