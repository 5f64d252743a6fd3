/*
 * Covers MyCouponListActivity. Its first fragment lists unused cards, requested with state 0, and
 * its header shows a dot when a share reward is still unclaimed. A card's use button opens the
 * designer list, and the newbie task row opens NewbieTaskActivity. The second test posts a
 * payment-success event to force a reload, destroys the activity before the replies arrive, and
 * then checks that HttpDataTask logged nothing.
 */
package com.fenronia.sjt.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.module.coupon.newbie.NewbieTaskActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.utils.EventObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** My contact cards (coupons) and the way to the newbie tasks. */
public class MyCouponListActivityTest extends JobTestBase {

    @Test
    public void unusedCardsListedWithTheUnclaimedRewardDot() {
        login("4");
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1,\"rs\":{\"couponsList\":[{\"couponsTitle\":\"人脉卡\",\"couponsType\":1,"
                + "\"money\":\"1\",\"starTime\":1700000000,\"endTime\":1707000000,\"userCouponsID\":9}]}}");
        // isShare 1 with isReceiveShare 0 means shared but not yet claimed, which is the case that
        // shows imv_point.
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"isShare\":1,\"isReceiveShare\":0}}");
        MyCouponListActivity wallet = launch(MyCouponListActivity.class);
        idleUntil(() -> wallet.findViewById(R.id.imv_point).getVisibility() == View.VISIBLE);

        Fragment unused = wallet.getSupportFragmentManager().getFragments().get(0);
        // More than one item means the card row plus a trailing footer.
        idleUntil(() -> ((RecyclerView) unused.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        RecyclerView rv = (RecyclerView) unused.getView().findViewById(R.id.recycler_view);
        // At least one list request asks with state "0", the unused tab.
        assertTrue(api.requests("/Coupons/GetCouponsList").stream().anyMatch(r -> "0".equals(r.get("state"))));
        // Measures and lays out the list so row 0 has a view holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("人脉卡", text(row, R.id.tv_name));
        row.findViewById(R.id.tv_use).performClick();
        assertEquals(DesignerAndResumeListActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());

        wallet.findViewById(R.id.rl_newbie_task).performClick();
        idle();
        assertEquals(NewbieTaskActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

    /** The list reloads after a purchase and the user leaves before the answer comes: nothing breaks. */
    @Test
    public void reloadAnsweredAfterLeavingIsDropped() {
        login("4");
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1,\"rs\":{\"couponsList\":[{\"couponsTitle\":\"人脉卡\",\"userCouponsID\":9}]}}");
        ActivityController<MyCouponListActivity> wallet = Robolectric.buildActivity(MyCouponListActivity.class).setup();
        // The first load sends two list requests. Waiting for both, and then half a second, lets
        // their replies finish before the event.
        idleUntil(() -> api.requests("/Coupons/GetCouponsList").size() == 2);
        long loaded = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > loaded);

        // The payment event starts a reload of two more requests. Destroying the activity at once
        // means their replies arrive after it is gone.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
        wallet.pause().stop().destroy();
        idleUntil(() -> api.requests("/Coupons/GetCouponsList").size() == 4);
        // Gives the late replies a second of wall time to run their callbacks before the log is
        // read.
        long settle = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > settle);
        // HttpDataTask logs a reply whose callback threw
        assertTrue(ShadowLog.getLogsForTag("HttpDataTask").isEmpty());
    }
}
