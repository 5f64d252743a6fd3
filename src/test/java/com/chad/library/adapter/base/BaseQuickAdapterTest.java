/*
 * Checks, under Robolectric, that a BaseQuickAdapter with one header view reports positions as
 * data positions. The test lays out a RecyclerView with the rows "a", "b" and "c" plus a header,
 * and finds the row at layout position 2. It expects that row's text to be "b", a click on it to
 * report position 1, getItem(1) to be "b", and getViewByPosition at 1 to return the row's own
 * TextView. It then removes the header, lays out again, and expects layout position 1 to report 1
 * as well.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** With a header row the adapter's positions are data positions: getItem, clicks and getViewByPosition agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {

    /**
     * The row at layout position 2 is expected to be exactly this class.
     */
    static class RowHolder extends BaseViewHolder {
        RowHolder(View view) {
            super(view);
        }
    }

    static class RowAdapter extends BaseQuickAdapter<String, RowHolder> {
        RowAdapter() {
            super(android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b", "c")));
        }

        @Override
        protected void convert(RowHolder helper, String item) {
            // Writes each string into the text1 TextView of the platform simple_list_item_1
            // layout.
            helper.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void headerShiftsRowsButPositionsStayDataPositions() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        final RowAdapter adapter = new RowAdapter();
        rv.setAdapter(adapter);
        TextView header = new TextView(activity);
        adapter.addHeaderView(header);
        // An array lets the anonymous listener write the result; the value stays -1 if no click
        // arrived.
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
            }
        });
        // Setting it as the content view gives the views a window before the forced layout.
        activity.setContentView(rv);
        layout(rv);

        assertEquals(1, adapter.getHeaderLayoutCount());
        // One header plus three data items.
        assertEquals(4, adapter.getItemCount());
        RecyclerView.ViewHolder row = rv.findViewHolderForLayoutPosition(2);
        assertEquals(RowHolder.class, row.getClass());
        assertEquals("b", ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());

        // The header is at layout position 0, "a" at 1 and "b" at 2, so this click should report
        // data position 1.
        row.itemView.performClick();
        assertEquals(1, clicked[0]);
        assertEquals("b", adapter.getItem(clicked[0]));
        assertSame(row.itemView.findViewById(android.R.id.text1),
                adapter.getViewByPosition(rv, clicked[0], android.R.id.text1));

        adapter.removeHeaderView(header);
        layout(rv);
        assertEquals(3, adapter.getItemCount());
        // Without the header, "b" now sits at layout position 1, and its data position is still 1.
        rv.findViewHolderForLayoutPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);
    }

    /**
     * Measures and lays out at a fixed 480x800 size, so the RecyclerView binds its holders without
     * waiting for a frame.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
