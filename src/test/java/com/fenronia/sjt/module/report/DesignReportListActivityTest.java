/*
 * Drives the design report list through canned API replies. The first test checks the first
 * request's paging and type, the bound row, and the three screens that the row, its apply link and
 * the list footer start. The second test picks an exhibition type from the popup and checks that
 * the type is sent at once and again on a later launch. The static layout helper gives a popup
 * list a fixed size so that its rows exist before they are clicked.
 */
package com.fenronia.sjt.module.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

import java.util.Map;

/** Browse design reports and, when none fits, request one. */
public class DesignReportListActivityTest extends JobTestBase {

    /**
     * A one-item page with flag 1. Its reportId 21 and exhibitionName reappear below as the intent
     * extras that the row and its apply link must forward.
     */
    private static final String ONE_REPORT = "{\"flag\":1,\"rs\":[{\"reportId\":21,\"title\":\"米兰家居展\",\"description\":\"新材料\","
            + "\"onLineState\":1,\"showApply\":true,\"exhibitionName\":\"米兰展\",\"startTime\":\"4.16\",\"endTime\":\"4.21\"}]}";

    @Test
    public void listsReportsOpensOneAndOffersARequestAtTheEnd() {
        login("9");
        api.answer("/Exhibition/GetReportList", ONE_REPORT);
        DesignReportListActivity activity = launch(DesignReportListActivity.class);
        // awaitRequest returns the parameters of the first request to the path. A fresh launch is
        // expected to ask for page 1 with exhibition type 0.
        Map<String, String> sent = awaitRequest("/Exhibition/GetReportList");
        assertEquals("1", sent.get("pageIndex"));
        assertEquals("0", sent.get("exhibitionType"));

        RecyclerView rv = filledList(() -> activity.findViewById(R.id.recycler_view), 1);
        // Position 0 is the report itself. Position 1, used at the end of this test, is the footer
        // that follows it.
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("米兰家居展", text(row, R.id.tv_report_title));
        assertEquals("新材料", text(row, R.id.tv_report_light_spot));
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(DesignReportDetailsActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing REPORT_ID extra fails the check instead
        // of passing by accident.
        assertEquals(21, next.getIntExtra(DesignReportDetailsActivity.REPORT_ID, 0));

        // The apply link sits inside the same row but leads to the sign-up screen. It carries the
        // exhibition name, not the report title.
        row.findViewById(R.id.tv_look_apply).performClick();
        next = nextStarted(activity);
        assertEquals(JoinToLookExhibitionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("米兰展", next.getStringExtra("exhibition_name"));

        // a short page is the last one: its footer asks for a report
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_commit_report).performClick();
        assertEquals(CommitReportDemandActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * This test does not log in, so choosing and keeping a type must work without a user.
     */
    @Test
    public void chosenTypeIsSentAndKeptForNextTime() {
        api.answer("/Exhibition/GetReportList", ONE_REPORT);
        DesignReportListActivity activity = launch(DesignReportListActivity.class);
        awaitRequest("/Exhibition/GetReportList");
        activity.findViewById(R.id.layout_second).performClick();
        RecyclerView types = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup's list is laid out first because it has no view holders until it is measured.
        // Row position 2 is expected to produce exhibitionType "2".
        layout(types).findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> api.requests("/Exhibition/GetReportList").size() == 2);
        assertEquals("2", api.requests("/Exhibition/GetReportList").get(1).get("exhibitionType"));

        // A new activity instance in the same test sends the third request. Getting "2" there
        // shows the choice outlived the first instance.
        launch(DesignReportListActivity.class);
        idleUntil(() -> api.requests("/Exhibition/GetReportList").size() == 3);
        assertEquals("2", api.requests("/Exhibition/GetReportList").get(2).get("exhibitionType"));
    }

    /**
     * Measures exactly 480 by 800 and lays out, so the adapter binds the rows that fit. It returns
     * the same list so calls can be chained.
     */
    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }
}
