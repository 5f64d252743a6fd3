/*
 * Wraps a plain adapter in RecyclerViewWithFooter and checks the extra row the list's own adapter
 * adds after the data, and how often the load-more listener is called. getAdapter returns that
 * wrapping adapter. Its count is the data plus one extra row, or just the data when the state is
 * empty and data exists.
 */
package com.fenronia.sjt.widget.recyclerviewwithfooter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The extra row after the items follows the list state: empty row, loading footer or end text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewWithFooterTest {

    /**
     * Backs the Rows adapter; each test gets a new instance of this class, so the list starts
     * empty.
     */
    private final List<String> data = new ArrayList<>();

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /** Text of the row at position, bound through the list's own adapter. */
    private String row(RecyclerViewWithFooter list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type decides between a data row and the footer or empty row, so the holder is
        // created for that position's type, then bound without any layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView;
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Footer / empty rows: the text is their last child.
        ViewGroup group = (ViewGroup) view;
        // Assumes the text is the group's last child and that it is a TextView; anything else
        // fails with a ClassCastException.
        return ((TextView) group.getChildAt(group.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void extraRowFollowsTheState() {
        RecyclerViewWithFooter list = new RecyclerViewWithFooter(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        Rows rows = new Rows();
        list.setAdapter(rows);

        list.setEmpty("暂无人脉卡", 0);
        // With no data and an empty state, the wrapper shows a single empty row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无人脉卡", row(list, 0));

        data.add("a");
        data.add("b");
        rows.notifyDataSetChanged();
        // With items the empty row goes, and an empty state adds nothing after them.
        assertEquals(2, list.getAdapter().getItemCount());

        list.setLoading();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("b", row(list, 1));
        // The footer is the row after the last item, here position 2.
        assertEquals("正在加载...", row(list, 2));

        list.setEnd("没有更多数据了");
        // setEnd swaps the footer text at the same position.
        assertEquals("没有更多数据了", row(list, 2));
    }

    @Test
    public void loadMoreAsksOnceUntilTheDataChanges() {
        RecyclerViewWithFooter list = new RecyclerViewWithFooter(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        Rows rows = new Rows();
        data.add("a");
        list.setAdapter(rows);
        // A one-element array lets the anonymous listener count its calls.
        final int[] asked = {0};
        list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        list.setLoading();
        // A 300 by 800 list fits the single item and its footer, so the footer is on screen after
        // layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 800);

        // The short list shows its footer, so each idle scroll state would ask again.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Two idle states with unchanged data produce one call.
        assertEquals(1, asked[0]);

        data.add("b");
        // Inserting an item counts as a data change, so the next idle state asks again.
        rows.notifyItemInserted(1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, asked[0]);

        list.setEnd("没有更多数据了");
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // After setEnd, an idle state no longer asks for more.
        assertEquals(2, asked[0]);
    }
}
