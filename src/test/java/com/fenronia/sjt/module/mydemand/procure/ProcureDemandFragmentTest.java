/*
 * Covers the procurement side of DesignOrProcureDemandListActivity as user 5. It is reached by
 * clicking tv_title_procure and taking page 1 of the outer ViewPager, whose inner ViewPager holds
 * my demands at 0 and my sign-ups at 1. firstRow lays out a RecyclerView over and over until the
 * holder at position 0 contains a given view, which tells a data row from the empty-state row. The
 * first test opens a demand's suppliers, then raises it and waits for the button to disable and
 * the adapter to report a change. The second test opens a sign-up's public page.
 */
package com.fenronia.sjt.module.mydemand.procure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.mydemand.DesignOrProcureDemandListActivity;
import com.fenronia.sjt.module.mydemand.provider.DetailAndProviderActivity;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** My procurement demands and my sign-ups (list, open, raise). */
public class ProcureDemandFragmentTest extends JobTestBase {

    /** The first data row of the list, once the answer has filled it (the empty-state row has no idInRow). */
    private static View firstRow(final RecyclerView rv, final int idInRow) {
        // A one-element array lets the lambda hand the found view back, since a local that a
        // lambda captures must be effectively final.
        final View[] row = new View[1];
        idleUntil(() -> {
            // Measure and layout run inside the loop because each pass may see new data, and
            // without layout no holder exists for position 0.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
            row[0] = holder == null ? null : holder.itemView;
            // Returning false while the holder is missing, or is the empty-state row, keeps
            // idleUntil waiting.
            return row[0] != null && row[0].findViewById(idInRow) != null;
        });
        return row[0];
    }

    @Test
    public void myDemandOpensItsSuppliersAndCanBeRaised() {
        login("5");
        api.answer("/ProcureDemand/GetMyProcureDemandList", "{\"flag\":1,\"rs\":[{\"procureId\":\"41\",\"title\":\"采购椅子\","
                + "\"status\":1,\"statusName\":\"报名中\",\"budget\":\"5000\",\"addTime\":\"2030-01-01\",\"read\":true}]}");
        DesignOrProcureDemandListActivity activity = launch(DesignOrProcureDemandListActivity.class);
        activity.findViewById(R.id.tv_title_procure).performClick();
        Fragment procure = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(1);
        Map<String, String> sent = awaitRequest("/ProcureDemand/GetMyProcureDemandList");
        // userId is sent encoded and decrypts to the logged-in 5.
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));

        ViewPager inner = (ViewPager) procure.getView().findViewById(R.id.vp_index);
        RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) inner.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_view);
        View row = firstRow(rv, R.id.tv_title);
        assertEquals("采购椅子", text(row, R.id.tv_title));
        assertEquals("提升排名", text(row, R.id.tv_refresh));

        row.findViewById(R.id.tv_sign_up_provider).performClick();
        Intent next = nextStarted(activity);
        assertEquals(DetailAndProviderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("procureId"));
        // The default of 0 given to getIntExtra makes a missing CURRENT_PAGE extra fail this check
        // instead of passing.
        assertEquals(1, next.getIntExtra(DetailAndProviderActivity.CURRENT_PAGE, 0));
        assertEquals(View.GONE, row.findViewById(R.id.iv_red_point).getVisibility());

        api.answer("/ProcureDemand/ProcureDemandRefresh", "{\"flag\":1,\"msg\":\"已提升\"}");
        // the server now lists the demand as raised; lists left open by earlier tests reload on
        // REFRESH_PROCURE_DEMAND_SUCCESS too, so the reload is seen on this list's adapter, not by counting requests
        api.answer("/ProcureDemand/GetMyProcureDemandList", "{\"flag\":1,\"rs\":[{\"procureId\":\"41\",\"title\":\"采购椅子\","
                + "\"status\":1,\"statusName\":\"报名中\",\"budget\":\"5000\",\"addTime\":\"2030-01-01\",\"refresh\":true}]}");
        final boolean[] reloaded = {false};
        // onChanged fires on a full data-set change of this adapter only, so the reload is
        // detected on this list even when other open lists reload too.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        row.findViewById(R.id.tv_refresh).performClick();
        // procureId is sent as plain "41", unlike the encoded userId.
        assertEquals("41", awaitRequest("/ProcureDemand/ProcureDemandRefresh").get("procureId"));
        // success disables the button and reloads the list (REFRESH_PROCURE_DEMAND_SUCCESS)
        idleUntil(() -> !row.findViewById(R.id.tv_refresh).isEnabled());
        idleUntil(() -> reloaded[0]);
    }

    /** 我报名的: the second tab lists my sign-ups and opens the public demand page. */
    @Test
    public void mySignUpsOpenThePublicDemand() {
        login("5");
        api.answer("/ProcureDemand/GetMyProcureApplyList", "{\"flag\":1,\"rs\":[{\"procureId\":\"42\",\"title\":\"采购灯具\","
                + "\"statusName\":\"已报名\",\"budget\":\"800\",\"industry\":\"灯饰\"}]}");
        DesignOrProcureDemandListActivity activity = launch(DesignOrProcureDemandListActivity.class);
        activity.findViewById(R.id.tv_title_procure).performClick();
        idle();
        Fragment procure = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(1);
        ViewPager inner = (ViewPager) procure.getView().findViewById(R.id.vp_index);
        // Selecting inner item 1 shows 我报名的, and idle() lets its fragment create a view before
        // getView() is called.
        inner.setCurrentItem(1);
        idle();
        RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) inner.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        // tv_budget_money serves as the marker here because the empty-state row lacks it.
        View row = firstRow(rv, R.id.tv_budget_money);
        // The budget "800" is shown as 800元左右.
        assertEquals("800元左右", text(row, R.id.tv_budget_money));
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ProcurementDemandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra(ProcurementDemandDetailActivity.PROCURE_ID));
    }
}
