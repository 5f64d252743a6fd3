/*
 * Follows the share task on NewbieTaskActivity while a MyCouponListActivity stays open behind it.
 * Each step answers GetCouponReceiveLog again with the next state: not shared, shared, then
 * claimed. The task screen switches tv_share, tv_to_get2 and imv_share_finish from those flags,
 * and claiming the card also makes the open wallet reload its list.
 */
package com.fenronia.sjt.module.coupon.newbie;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.coupon.MyCouponListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import platform.api.ApiStandIn;

/** The share task unlocks a card; claiming it refreshes the card wallet. */
public class NewbieTaskActivityTest extends JobTestBase {

    @Test
    public void shareThenClaimTheShareCard() {
        login("4");
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"isShare\":0,\"isReceiveShare\":0}}");
        MyCouponListActivity wallet = launch(MyCouponListActivity.class);
        NewbieTaskActivity task = launch(NewbieTaskActivity.class);
        // With isShare 0 the share button shows and the claim button stays hidden.
        idleUntil(() -> task.findViewById(R.id.tv_share).getVisibility() == View.VISIBLE
                && task.findViewById(R.id.tv_to_get2).getVisibility() == View.GONE);

        api.answer("/Coupons/CouponShare", "{\"flag\":1}");
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"isShare\":1,\"isReceiveShare\":0}}");
        task.findViewById(R.id.tv_share).performClick();
        ArrayList<View> wechat = new ArrayList<>();
        // The share dialog's WeChat option is found by its visible text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(wechat, "微信好友", View.FIND_VIEWS_WITH_TEXT);
        wechat.get(0).performClick(); // the share stand-in's panel reports it done
        // userId is sent encrypted, and ApiStandIn.decrypt reads it back as user 4.
        assertEquals("4", ApiStandIn.decrypt(awaitRequest("/Coupons/CouponShare").get("userId")));
        idleUntil(() -> task.findViewById(R.id.tv_to_get2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, task.findViewById(R.id.tv_share).getVisibility());

        api.answer("/Coupons/CouponReceive", "{\"flag\":1,\"msg\":\"领取成功\"}");
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"isShare\":1,\"isReceiveShare\":1}}");
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1,\"rs\":{\"couponsList\":[{\"couponsTitle\":\"人脉卡\",\"couponsType\":1}]}}");
        // Lets a frame pass so the claim click is not swallowed.
        idle();
        task.findViewById(R.id.tv_to_get2).performClick();
        // Claiming asks for confirmation first; the request goes out only after sure.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("1", awaitRequest("/Coupons/CouponReceive").get("type"));
        idleUntil(() -> task.findViewById(R.id.imv_share_finish).getVisibility() == View.VISIBLE);
        View unused = wallet.getSupportFragmentManager().getFragments().get(0).getView();
        idleUntil(() -> ((RecyclerView) unused.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1); // card + footer
    }
}
