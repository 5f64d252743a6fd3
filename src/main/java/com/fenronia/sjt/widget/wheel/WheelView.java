/*
 * While an adapter is set, keeps visibleItems child rows, rebuilt by rebuildItems whenever the
 * adapter, the row count or the current index changes. Each existing child is passed back to the
 * adapter as its convert view. Touch handling turns vertical drag distance into whole-row steps
 * and moves the index through setCurrentItem. That method clamps the index and notifies change
 * listeners only on a real change.
 */
package com.fenronia.sjt.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenronia.sjt.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示以当前项为中心的 visibleItems 个条目（由适配器生成），上下拖动一格条目高度就换一项。
 * 当前项改变时通知 OnWheelChangedListener，拖动开始/结束时通知 OnWheelScrollListener。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * The y at which the next whole step is measured; it moves by whole item heights, so the
     * remainder of a drag carries over to the next move.
     */
    private float lastY;
    /**
     * True from a drag's first step until up or cancel, so start and finish are each reported once
     * per drag, and a tap reports neither.
     */
    private boolean isScrolling;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        // A shorter list keeps the current index inside it.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Example: current 7 with a new 5-item adapter becomes 4; for an empty or null adapter
        // count-1 is -1, so the index becomes 0. No change listener is called here.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Example: index 12 on 10 items becomes 9; listeners receive the old index and the clamped
        // new one.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuildItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Child i shows item currentItem - visibleItems / 2 + i; rows outside the list are empty.
     */
    private void rebuildItems() {
        if (viewAdapter == null) {
            removeAllViews();
            return;
        }
        // Example: current 2 with 5 rows starts at 0 and shows items 0 to 4; current 0 starts at
        // -2, so the first two rows are empty items.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            View old = getChildAt(i);
            View view = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, old, this)
                    : viewAdapter.getEmptyItem(old, this);
            // The same object returned means the child is already in place; otherwise the child at
            // i is replaced at the same index.
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // Drops leftover children after the visible count shrinks.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
    }

    private int getItemHeight() {
        View child = getChildAt(0);
        if (child != null && child.getHeight() > 0) {
            return child.getHeight();
        }
        // Before the first layout, children have height 0, so 40 dp in pixels is used instead.
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true on down makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int itemHeight = getItemHeight();
                // Truncation keeps only whole rows; e.g. a 100 px item height and a 250 px upward
                // drag give 2 steps, leaving 50 px for the next move.
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    if (!isScrolling) {
                        isScrolling = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    // Dragging up moves on to later items.
                    lastY -= steps * itemHeight;
                    // setCurrentItem clamps steps past either end, so the wheel stops at the first
                    // or last item.
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    isScrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
