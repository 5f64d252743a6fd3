/*
 * Tests AddFriendsVerifyActivity, which sends a friend request to a designer. When isUserCoupon is
 * set, it first spends the card named by userCouponId through UseCouponse, and sends the request
 * only if that succeeds. Once a card is spent, a failed request can be retried without spending it
 * again. Success closes the screen, while a failure leaves it open with a toast. open fixes
 * designer 31 and card 9 and varies only whether a card is used.
 */
package com.fenronia.sjt.module.designer.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import platform.api.ApiStandIn;

/** Send a friend request to a designer, paying with a contact card first. */
public class AddFriendsVerifyActivityTest extends JobTestBase {

    private AddFriendsVerifyActivity open(boolean isUserCoupon) {
        login("5");
        return launch(AddFriendsVerifyActivity.class, new Intent().putExtra("isAppUser", 0).putExtra("designerId", "31")
                .putExtra("isUserCoupon", isUserCoupon).putExtra("userCouponId", 9));
    }

    /** The app's toasts carry their text in a custom view. */
    private static String toast() {
        // Null until a toast exists, so idleUntil can poll this before any toast has appeared.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.tv_text);
    }

    @Test
    public void cardIsSpentThenTheRequestGoesOutAndTheScreenCloses() {
        api.answer("/2.0.0/Coupons/UseCouponse", "{\"flag\":1}");
        api.answer("/Message/SetInteractiveRecord", "{\"flag\":1}");
        AddFriendsVerifyActivity activity = open(true);
        ((EditText) activity.findViewById(R.id.et_send_content)).setText("想和您合作");
        activity.findViewById(R.id.ll_send).performClick();

        // The card id from open, 9, goes as userCouponseId.
        assertEquals("9", awaitRequest("/2.0.0/Coupons/UseCouponse").get("userCouponseId"));
        Map<String, String> sent = awaitRequest("/Message/SetInteractiveRecord");
        // The designer goes encrypted as ruserId and is read back as 31.
        assertEquals("31", ApiStandIn.decrypt(sent.get("ruserId")));
        assertEquals("1", sent.get("interactiveType"));
        assertEquals("想和您合作", sent.get("interactiveMsg"));
        idleUntil(activity::isFinishing);
    }

    /** The card is spent and the request fails: sending again resends the request, not the card. */
    @Test
    public void retryAfterAFailedRequestDoesNotSpendTheCardAgain() {
        api.answer("/2.0.0/Coupons/UseCouponse", "{\"flag\":1}");
        api.answer("/Message/SetInteractiveRecord", "{\"flag\":0}");
        AddFriendsVerifyActivity activity = open(true);
        activity.findViewById(R.id.ll_send).performClick();
        awaitRequest("/Message/SetInteractiveRecord");
        // flag 0 on the request gives the retry toast, and the card has already been spent.
        idleUntil(() -> "发送失败,请重试".equals(toast()));

        api.answer("/Message/SetInteractiveRecord", "{\"flag\":1}");
        // Lets a frame pass so the second send is not swallowed.
        idle();
        activity.findViewById(R.id.ll_send).performClick();
        idleUntil(activity::isFinishing);
        // One card spend across two sends, while the friend request itself went twice.
        assertEquals(1, api.requests("/2.0.0/Coupons/UseCouponse").size());
        assertEquals(2, api.requests("/Message/SetInteractiveRecord").size());
    }

    /** A refused card sends no request; a refused request keeps the screen open. */
    @Test
    public void failuresKeepTheScreenOpen() {
        api.answer("/2.0.0/Coupons/UseCouponse", "{\"flag\":0,\"msg\":\"人脉卡已用完\"}");
        AddFriendsVerifyActivity withCard = open(true);
        withCard.findViewById(R.id.ll_send).performClick();
        awaitRequest("/2.0.0/Coupons/UseCouponse");
        idleUntil(() -> "人脉卡已用完".equals(toast()));
        // The refused card stops the flow before any friend request.
        assertTrue(api.requests("/Message/SetInteractiveRecord").isEmpty());

        api.answer("/Message/SetInteractiveRecord", "{\"flag\":0}");
        AddFriendsVerifyActivity plain = open(false);
        plain.findViewById(R.id.ll_send).performClick();
        // Nothing was typed, so the message goes as an empty string.
        assertEquals("", awaitRequest("/Message/SetInteractiveRecord").get("interactiveMsg"));
        idleUntil(() -> "发送失败,请重试".equals(toast()));
        assertFalse(plain.isFinishing());
    }
}
