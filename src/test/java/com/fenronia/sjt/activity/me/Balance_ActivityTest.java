/*
 * Follows the balance screen into the frozen-funds screen. The balance answer fills three labels.
 * Tapping the frozen-fund row starts the freeze detail page, which is launched with that very
 * intent. Its first load asks for freeze type "0". Picking the third kind in the chooser dialog
 * sends a second request with type "2".
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.FreezeDetail_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** See the balance, spending records and frozen funds. */
public class Balance_ActivityTest extends JobTestBase {

    @Test
    public void balanceLeadsToTheFrozenFundsOfAChosenKind() {
        login("6");
        api.answer("/User/GetUserBalance", "{\"flag\":1,\"rs\":{\"userBalacne\":\"320.50\",\"cumulative\":\"1000\",\"freezeMoney\":\"80\"}}");
        final Balance_Activity balance = launch(Balance_Activity.class);
        idleUntil(() -> text(balance, R.id.tv_userBalacne).equals("320.50"));
        // The cumulative and frozen amounts get a "¥ " prefix, while the balance is shown as sent.
        assertEquals("¥ 1000", text(balance, R.id.tv_cumulative));
        assertEquals("¥ 80", text(balance, R.id.tv_freeze_fund));

        balance.findViewById(R.id.ll_freeze_fund).performClick();
        // This answer only has to exist before the freeze page is launched, because the page sends
        // its request when it starts.
        api.answer("/User/GetEnterpriseFreeze", "{\"flag\":1,\"rs\":{\"enterpriseRecordList\":["
                + "{\"year\":2024,\"month\":5,\"typeName\":\"任务冻结\",\"amount\":\"-80\",\"createTime\":\"05-02\"}]}}");
        FreezeDetail_Activity freeze = launch(FreezeDetail_Activity.class, nextStarted(balance));
        assertEquals("0", awaitRequest("/User/GetEnterpriseFreeze").get("freezeType"));
        // The wait is on more than one adapter item, although the answer carries a single record.
        idleUntil(() -> ((RecyclerView) freeze.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        RecyclerView rv = (RecyclerView) freeze.findViewById(R.id.recycler_view);
        View row = layout(rv).findViewHolderForAdapterPosition(0).itemView;
        // Year 2024 and month 5 from the record are joined into one title label.
        assertEquals("2024年5月", text(row, R.id.tv_title_date));
        assertEquals("任务冻结", text(row, R.id.tv_freeze_type));
        assertEquals("-80", text(row, R.id.tv_price));

        freeze.findViewById(R.id.ll_choose).performClick();
        RecyclerView kinds = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // Chooser position 2 is expected to map to freezeType "2" in the next request.
        layout(kinds).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The same path is requested again, so the check is on the second recorded request, at
        // index 1.
        idleUntil(() -> api.requests("/User/GetEnterpriseFreeze").size() == 2);
        assertEquals("2", api.requests("/User/GetEnterpriseFreeze").get(1).get("freezeType"));
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. The helper forces
     * an exact 480×800 pass so that holders for the visible positions can be looked up.
     */
    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }
}
