package com.fenronia.sjt.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.coupon.newbie.NewbieTaskActivity;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;

import org.junit.Test;

/** My contact cards (coupons) and the way to the newbie tasks. */
public class MyCouponListActivityTest extends JobTestBase {

    @Test
    public void unusedCardsListedWithTheUnclaimedRewardDot() {
        login("4");
        api.answer("/Coupons/GetCouponsList", "{\"flag\":1,\"rs\":{\"couponsList\":[{\"couponsTitle\":\"人脉卡\",\"couponsType\":1,"
                + "\"money\":\"1\",\"starTime\":1700000000,\"endTime\":1707000000,\"userCouponsID\":9}]}}");
        api.answer("/Coupons/GetCouponReceiveLog", "{\"flag\":1,\"rs\":{\"isShare\":1,\"isReceiveShare\":0}}");
        MyCouponListActivity wallet = launch(MyCouponListActivity.class);
        idleUntil(() -> wallet.findViewById(R.id.imv_point).getVisibility() == View.VISIBLE);

        Fragment unused = wallet.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> ((RecyclerView) unused.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        RecyclerView rv = (RecyclerView) unused.getView().findViewById(R.id.recycler_view);
        assertTrue(api.requests("/Coupons/GetCouponsList").stream().anyMatch(r -> "0".equals(r.get("state"))));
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
}
