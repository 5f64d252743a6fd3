/*
 * Drives the message button of DesignerHomePageActivity against canned API replies to check when a
 * contact card is asked for. For a non-member the app asks IsUseCouponse about the designer and
 * shows NonVipContactDesignerDialog with the suggested card. The user can swap the card in
 * ChooseCouponsTypeDialog, then spends it with UseCouponse, and ChatActivity opens for designer
 * 31. A sign-flagged designer gets a notice instead, and a member with designer_internal goes
 * straight to the chat without the coupon check.
 */
package com.fenronia.sjt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** A non-member spends a contact card (人脉卡) to chat with a designer. */
public class NonVipContactDesignerDialogTest extends JobTestBase {

    /**
     * Answers the designer index for id 31 with the given sign flag, launches the page and waits
     * until the name shows, so the message button acts on loaded data.
     */
    private DesignerHomePageActivity designer(boolean sign) {
        api.answer("/Designer/DesignerIndex", "{\"flag\":1,\"rs\":{\"designerId\":31,\"designerUserName\":\"张设计\",\"sign\":" + sign + "}}");
        DesignerHomePageActivity page = launch(DesignerHomePageActivity.class, new Intent().putExtra("designer_id", "31"));
        idleUntil(() -> "张设计".equals(text(page, R.id.tv_designer_name)));
        return page;
    }

    @Test
    public void chosenCardIsSpentAndTheChatOpens() {
        login("5");
        // The suggested card is userCouponId 7 with couponType 1, shown as the ordinary card.
        api.answer("/2.0.0/Coupons/IsUseCouponse", "{\"flag\":1,\"rs\":{\"isUse\":1,\"userCouponId\":7,\"couponType\":1}}");
        // The list holds one card, userCouponsID 9 of type 2, which the test picks instead.
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1,\"rs\":{\"couponsList\":[{\"couponsTitle\":\"总监人脉卡\",\"couponsType\":2,"
                + "\"userCouponsID\":9,\"money\":\"50\"}]}}");
        api.answer("/2.0.0/Coupons/UseCouponse", "{\"flag\":1,\"msg\":\"ok\"}");
        DesignerHomePageActivity page = designer(false);
        page.findViewById(R.id.tv_msg).performClick();
        // The designer id is sent encrypted; decrypted, it is 31.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/2.0.0/Coupons/IsUseCouponse").get("designId")));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NonVipContactDesignerDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        // Searches the dialog's content view so the label inside its layout is found.
        assertEquals("已选择普通人脉卡", text(card.findViewById(android.R.id.content), R.id.tv_coupon_type));

        card.findViewById(R.id.tv_modify).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseCouponsTypeDialog);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        idleUntil(() -> rv.getAdapter().getItemCount() > 1); // the card and the footer
        // A RecyclerView has no child views until it is measured and laid out; an exact 480x800
        // pass gives position 0 a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).performClick();
        // The first dialog, still held in card, now names the picked card.
        assertEquals("已选择总监人脉卡", text(card.findViewById(android.R.id.content), R.id.tv_coupon_type));

        card.findViewById(R.id.tv_enter).performClick();
        Map<String, String> use = awaitRequest("/2.0.0/Coupons/UseCouponse");
        // The spent card is the picked 9, not the suggested 7, and the designer goes along as the
        // encrypted relationId.
        assertEquals("9", use.get("userCouponseId"));
        assertEquals("31", ApiStandIn.decrypt(use.get("relationId")));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = nextStarted(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("31", chat.getStringExtra("userId"));
    }

    /** Star designers need membership; a member with the domestic-designer right needs no card. */
    @Test
    public void membershipDecidesWhetherACardIsAsked() {
        login("5");
        // With sign true the non-member sees the star-designer notice dialog.
        designer(true).findViewById(R.id.tv_msg).performClick();
        idle();
        assertEquals("该设计师为星选设计师", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_custom_message));

        // Member 1 with auth code designer_internal: no card dialog is shown and the chat starts
        // at once.
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("designer_internal");
        DesignerHomePageActivity page = designer(false);
        page.findViewById(R.id.tv_msg).performClick();
        idle();
        assertEquals(ChatActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // No coupon check was recorded for this path.
        assertTrue(api.requests("/2.0.0/Coupons/IsUseCouponse").isEmpty());
    }
}
