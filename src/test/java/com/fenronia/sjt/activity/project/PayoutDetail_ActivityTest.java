/*
 * Checks the spending list, where records with the same year and month share one month header, and
 * picking a kind in the popup reloads the list with another type. Both RecyclerViews are given a
 * fixed 480 by 800 layout before view holders are read, because holders exist only for rows that
 * have been laid out.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

/** Spending records are grouped by month, and a kind can be chosen. */
public class PayoutDetail_ActivityTest extends JobTestBase {

    @Test
    public void monthHeaderOnlyOnTheFirstRecordOfEachMonth() {
        login("6");
        api.answer("/User/GetEnterpriseRecordList", "{\"flag\":1,\"rs\":{\"enterpriseRecordList\":["
                + "{\"year\":2024,\"month\":5,\"typeName\":\"充值\",\"amount\":\"+500\"},"
                + "{\"year\":2024,\"month\":5,\"typeName\":\"会员结算\",\"amount\":\"-198\"},"
                + "{\"year\":2024,\"month\":4,\"typeName\":\"作品买断\",\"amount\":\"-60\"}]}}");
        PayoutDetail_Activity payout = launch(PayoutDetail_Activity.class);
        // The first load asks for type 0.
        assertEquals("0", awaitRequest("/User/GetEnterpriseRecordList").get("type"));
        // The wait needs more than three adapter items for the three records before the rows are
        // laid out.
        idleUntil(() -> ((RecyclerView) payout.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 3);
        RecyclerView rv = (RecyclerView) payout.findViewById(R.id.recycler_view);
        layout(rv);
        assertEquals(View.VISIBLE, header(rv, 0).getVisibility());
        assertEquals(View.GONE, header(rv, 1).getVisibility());
        // Row 1 repeats 2024 month 5 and hides its header, while row 2 starts month 4 and shows
        // 2024年4月.
        assertEquals(View.VISIBLE, header(rv, 2).getVisibility());
        assertEquals("2024年4月", ((android.widget.TextView) header(rv, 2)).getText().toString());

        payout.findViewById(R.id.ll_choose).performClick();
        idle();
        RecyclerView kinds = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup list is laid out the same way, and its second entry is clicked.
        layout(kinds).findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> api.requests("/User/GetEnterpriseRecordList").size() == 2);
        // Choosing the second kind reloads with type 7, read from the second recorded request.
        assertEquals("7", api.requests("/User/GetEnterpriseRecordList").get(1).get("type"));
    }

    /**
     * Returns the month header of a row; the row must already be laid out or
     * findViewHolderForAdapterPosition returns null.
     */
    private static View header(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title_date);
    }

    /**
     * Measures and lays out at exactly 480 by 800 pixels, which fits the few rows here, and
     * returns the same view for chaining.
     */
    private static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }
}
