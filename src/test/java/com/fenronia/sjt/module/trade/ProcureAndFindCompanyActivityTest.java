/*
 * Runs the procurement-and-factory screen end to end. Canned list answers are registered before
 * launch. The first tab's demand row is awaited and tapped. The company title then moves the pager
 * to the enterprise list, whose row is tapped in turn. firstRow polls each page fragment's
 * RecyclerView until a real data row is bound, and nextStarted shows which detail screen each tap
 * started and with which id extra.
 */
package com.fenronia.sjt.module.trade;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.procurement.ProcurementDemandDetailActivity;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageDetailActivity;

import org.junit.Test;

import java.util.Map;

/** Browse procurement demands and find factories. */
public class ProcureAndFindCompanyActivityTest extends JobTestBase {

    /** The first data row of a page's list, once the answer has filled it (the empty-state row has no idInRow). */
    private static View firstRow(ViewPager vp, int page, final int idInRow) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found row back to the caller.
        final View[] row = new View[1];
        idleUntil(() -> {
            // looked up on each try: the loading view holds the list's place until the answer
            RecyclerView rv = (RecyclerView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.recycler_view);
            // A measure and layout at 480x800 is forced on every try, because without a layout
            // pass the RecyclerView binds no view holders and position 0 stays null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
            row[0] = holder == null ? null : holder.itemView;
            // Polling continues while the holder is missing or is still the empty-state row, which
            // lacks idInRow.
            return row[0] != null && row[0].findViewById(idInRow) != null;
        });
        return row[0];
    }

    @Test
    public void demandsAndFactoriesOpenTheirPages() {
        login("5");
        api.answer("/ProcureDemand/GetProcureDemandList", "{\"flag\":1,\"rs\":[{\"procureId\":\"41\",\"title\":\"采购椅子\","
                + "\"kwName\":\"家具\",\"budget\":\"5000\",\"endTime\":\"2030-01-01\",\"desc\":\"实木\"}]}");
        api.answer("/2.0.0/Enterprise/GetEnterpriseList", "{\"flag\":1,\"rs\":[{\"userId\":\"61\",\"areaName\":\"佛山\"}]}");
        ProcureAndFindCompanyActivity activity = launch(ProcureAndFindCompanyActivity.class);
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);

        Map<String, String> sent = awaitRequest("/ProcureDemand/GetProcureDemandList");
        // The first list request asks for page 1.
        assertEquals("1", sent.get("pageIndex"));
        View demand = firstRow(vp, 0, R.id.tv_demand_title);
        assertEquals("采购椅子", text(demand, R.id.tv_demand_title));
        // The budget "5000" from the answer is shown with the 元左右 suffix appended.
        assertEquals("5000元左右", text(demand, R.id.tv_budget_money));
        demand.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ProcurementDemandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra("procureId"));

        // Tapping the company title moves the pager to index 1, which is what sends the enterprise
        // list request awaited next.
        activity.findViewById(R.id.tv_title_company).performClick();
        assertEquals(1, vp.getCurrentItem());
        awaitRequest("/2.0.0/Enterprise/GetEnterpriseList");
        View company = firstRow(vp, 1, R.id.tv_comp_id);
        // userId 61 is displayed with the 企业ID： prefix, and the same raw value is passed on as the
        // COMPANY_ID extra.
        assertEquals("企业ID：61", text(company, R.id.tv_comp_id));
        assertEquals("佛山", text(company, R.id.tv_area));
        company.performClick();
        next = nextStarted(activity);
        assertEquals(CompanyHomePageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("61", next.getStringExtra(CompanyHomePageDetailActivity.COMPANY_ID));
    }
}
