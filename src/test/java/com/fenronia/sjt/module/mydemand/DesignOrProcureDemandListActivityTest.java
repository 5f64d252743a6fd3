/*
 * Walks one design demand through DesignOrProcureDemandListActivity as user 7. The answer holds
 * one unread demand in status 1, so the 全部 page loads it and the red point shows. The test then
 * cycles the status tabs twice, raises the demand, and opens it with hasNew set. Closing it on
 * DemandDetail_Activity2 makes the page reload and show 已关闭. allDemands looks up the type-0
 * MyDemandFragment inside DesignDemandFragment on each call, and row lays the list out to get
 * position 0.
 */
package com.fenronia.sjt.module.mydemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.DemandDetail_Activity2;
import com.fenronia.sjt.module.demand.MyDemandFragment;
import com.fenronia.sjt.module.mydemand.design.DesignDemandFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Track my design demands; step through the status tabs, raise one's ranking, open and close it. */
public class DesignOrProcureDemandListActivityTest extends JobTestBase {

    @Test
    public void aDemandInSignUpIsBoostedOpenedAndClosed() {
        login("7");
        api.answer("/Demand/EnterpriaseDemandList", "{\"flag\":1,\"rs\":{\"unRead\":true,\"demandInfoList\":[{\"id\":55,"
                + "\"taskTitle\":\"茶叶礼盒包装\",\"taskStatus\":1,\"applyNum\":2,\"unRead\":1,\"taskEndTime\":1500000000}]}}");
        api.answer("/Demand/RefreshDemand", "{\"flag\":1,\"msg\":\"已提升\"}");
        DesignOrProcureDemandListActivity list = launch(DesignOrProcureDemandListActivity.class);
        Map<String, String> asked = awaitRequest("/Demand/EnterpriaseDemandList");
        // userId is sent encoded and decrypts to the logged-in 7.
        assertEquals("7", ApiStandIn.decrypt(asked.get("userId")));
        filledList(() -> allDemands(list).getView().findViewById(R.id.recycler_view), 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_red_point1).getVisibility());

        // 全部 → 待审核 → 进行中 → 审核失败 → 全部, twice: a page that comes back keeps its rows and events
        ViewGroup tabs = (ViewGroup) allDemands(list).getParentFragment().getView().findViewById(R.id.tabLayout);
        // i % 4 visits tabs 1, 2, 3, 0 and repeats, so eight clicks make two full rounds that end
        // on 全部 (child 0).
        for (int i = 1; i <= 8; i++) {
            tabs.getChildAt(i % 4).performClick();
            idle();
        }
        // The list is looked up again after the cycling, so the checks below use the page shown
        // now.
        final RecyclerView rv = filledList(() -> allDemands(list).getView().findViewById(R.id.recycler_view), 0);

        View row = row(rv);
        assertEquals("报名中", text(row, R.id.tv_status));
        assertEquals("已报名：2人", text(row, R.id.tv_bm));
        row.findViewById(R.id.tv_refresh).performClick();
        // The demand id 55 is sent as the plain Id parameter.
        assertEquals("55", awaitRequest("/Demand/RefreshDemand").get("Id"));
        // Each check calls row(rv) again, so it reads the holder bound after the update and not
        // the view captured before the click.
        idleUntil(() -> "已提升排名".equals(text(row(rv), R.id.tv_refresh)));
        assertFalse(row(rv).findViewById(R.id.tv_refresh).isEnabled());

        row(rv).performClick();
        Intent next = nextStarted(list);
        assertEquals(DemandDetail_Activity2.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("id"));
        // The row's unRead 1 arrives as hasNew true, and opening the demand hides the red point.
        assertTrue(next.getBooleanExtra("hasNew", false));
        assertEquals(View.GONE, list.findViewById(R.id.iv_red_point1).getVisibility());

        // closing it on the detail screen (REFRESH_DEMAND_STATUS) makes the page ask again and show the new answer
        api.answer("/Demand/DemandDetail", "{\"flag\":1,\"rs\":{\"Id\":55,\"taskTitle\":\"茶叶礼盒包装\",\"taskStatus\":1}}");
        api.answer("/Demand/DemandClose", "{\"flag\":1}");
        DemandDetail_Activity2 detail = launch(DemandDetail_Activity2.class, next);
        idleUntil(() -> "茶叶礼盒包装".equals(text(detail, R.id.tv_title)));
        // The list answer changes to status 5 before the close, so the reload that follows the
        // close serves the closed demand.
        api.answer("/Demand/EnterpriaseDemandList", "{\"flag\":1,\"rs\":{\"demandInfoList\":[{\"id\":55,"
                + "\"taskTitle\":\"茶叶礼盒包装\",\"taskStatus\":5}]}}");
        detail.findViewById(R.id.tv_closeDemand).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        // rv was taken before the detail opened, so seeing 已关闭 in it shows that this same page
        // reloaded.
        idleUntil(() -> "已关闭".equals(text(row(rv), R.id.tv_status)));
    }

    /** The tab 全部 of the design page: MyDemandFragment of type 0. */
    private static Fragment allDemands(DesignOrProcureDemandListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof DesignDemandFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // The type 0 argument picks 全部 among the inner pages; each MyDemandFragment
                    // checked must carry arguments.
                    if (page instanceof MyDemandFragment && page.getArguments().getInt("type") == 0) {
                        return page;
                    }
                }
            }
        }
        throw new AssertionError("no demand page");
    }

    private static View row(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }
}
