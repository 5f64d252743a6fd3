/*
 * Wraps the caller's adapter in an inner FooterAdapter that adds at most one extra row after the
 * real items. That row is a footer when the list has items and the state is loading or end, or an
 * empty row when the list has none and the state is empty. Every scroll callback runs
 * checkLoadMore, and a pending flag limits it to one request per loading state. The flag is
 * cleared by new inner data or a new state. Setters change shared fields and then rebind every row
 * through notifyDataSetChanged.
 */
package com.fenronia.sjt.widget.recyclerviewwithfooter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * RecyclerView with a footer row after the items: "loading" (and a load-more request when the
 * footer scrolls into view) or an end text; and an empty row shown in place of an empty list.
 * The adapter given to setAdapter is wrapped, and its change notifications pass through.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /**
     * The initial state, STATE_NONE, shows neither extra row; only STATE_LOADING and STATE_END
     * show the footer, and only STATE_EMPTY shows the empty row.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_EMPTY = 3;

    /**
     * The wrapped adapter must not use these two values as its own view types, because
     * onCreateViewHolder checks for them before delegating.
     */
    private static final int TYPE_FOOT = -1001;
    private static final int TYPE_EMPTY = -1002;

    /**
     * Shared with FooterAdapter, which reads it to decide whether an extra row exists and what the
     * footer shows.
     */
    private int mState = STATE_NONE;
    private OnLoadMoreListener mOnLoadMoreListener;
    /** Set once load-more fired; cleared when the data or the state changes. */
    private boolean mLoadMorePending;
    /**
     * Both items are created once and reconfigured by the setters; each bind reads their current
     * fields, so a change shows after the next refresh.
     */
    private final FootItem mFootItem = new DefaultFootItem();
    private final EmptyItem mEmptyItem = new DefaultEmptyItem();
    /**
     * Null until setAdapter gets a non-null adapter; refresh and checkLoadMore do nothing while it
     * is null.
     */
    private FooterAdapter mFooterAdapter;

    public RecyclerViewWithFooter(Context context) {
        super(context);
        init();
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Default texts; setEnd and setEmpty(String, int) overwrite them.
     */
    private void init() {
        mFootItem.loadingText = "正在加载...";
        mFootItem.endText = "没有更多数据了";
        mEmptyItem.mEmptyText = "暂无数据";
    }

    /**
     * Any scroll step may bring the footer into view, so each one rechecks; the pending flag keeps
     * repeated calls to a single request.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    /**
     * Also rechecks once scrolling settles, not only while the list moves.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * Asks for the next page when the loading footer is on screen (the list cannot scroll further
     * down).
     */
    private void checkLoadMore() {
        // All must hold: loading state, no request already fired, a listener, a wrapped adapter
        // with at least one real item (so the footer exists), and no room to scroll down. A list
        // shorter than the screen can never scroll down, so it qualifies on its first scroll
        // callback.
        if (mState == STATE_LOADING && !mLoadMorePending && mOnLoadMoreListener != null
                && mFooterAdapter != null && mFooterAdapter.innerCount() > 0 && !canScrollVertically(1)) {
            // Set before calling out, so a scroll callback that the listener itself causes cannot
            // fire a second request.
            mLoadMorePending = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Notifications sent on the caller's adapter reach the wrapper through the observer
        // registered in FooterAdapter's constructor; a null adapter drops the wrapper.
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    /**
     * After one request, no further request is made until setLoading, setEnd, setEmpty or an inner
     * onChanged or insert notification clears the pending flag.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    /** Footer shows "loading"; reaching it asks for more. */
    public void setLoading() {
        setState(STATE_LOADING);
    }

    /** Footer shows the end text; no more load-more requests. */
    public void setEnd(CharSequence endText) {
        // Replaces the stored end text; the footer shows it only while the list has items.
        mFootItem.endText = endText;
        setState(STATE_END);
    }

    /** An empty list shows the empty row (keeping the last text and icon). */
    public void setEmpty() {
        // If the list still has items, STATE_EMPTY shows neither row, so the footer disappears.
        setState(STATE_EMPTY);
    }

    /** iconRes 0 shows no icon. */
    public void setEmpty(String emptyText, int iconRes) {
        mEmptyItem.mEmptyText = emptyText;
        mEmptyItem.mEmptyIconRes = iconRes;
        setState(STATE_EMPTY);
    }

    /** Gives the footer room above and below its text. */
    public void setEndTextPadding() {
        // 15 dp in pixels, e.g. 45 px at density 3.0; left and right padding are not changed here.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        mFootItem.top = padding;
        mFootItem.bottom = padding;
        refresh();
    }

    /**
     * Every state change clears the pending flag, so entering STATE_LOADING again allows a new
     * request.
     */
    private void setState(int state) {
        mState = state;
        mLoadMorePending = false;
        refresh();
    }

    /**
     * A full rebind also adds or removes the extra row, since getItemCount depends on the state.
     */
    private void refresh() {
        if (mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks holders made for the footer or empty row, so bind, attach and recycle calls can tell
     * them apart from the wrapped adapter's holders.
     */
    private static class ExtraHolder extends ViewHolder {
        ExtraHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Positions 0 to innerCount-1 map one to one onto the wrapped adapter; the extra position, if
     * present, is innerCount.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Changes that keep the item count are forwarded as range calls; count changes rebind
            // everything, because the extra row can change with them.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // New data may answer the last request, so another request is allowed.
                    mLoadMorePending = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mLoadMorePending = false;
                    // The footer or empty row may appear or go, so everything is rebound.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // A removal can empty the list and swap the footer for the empty row, so it
                    // also rebinds everything; the pending flag stays set.
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int innerCount() {
            return inner.getItemCount();
        }

        /**
         * Never true together with hasEmpty, since one needs items and the other needs none;
         * getItemCount therefore adds at most one.
         */
        private boolean hasFoot() {
            return innerCount() > 0 && (mState == STATE_LOADING || mState == STATE_END);
        }

        private boolean hasEmpty() {
            return innerCount() == 0 && mState == STATE_EMPTY;
        }

        /**
         * Only position innerCount can be extra, because getItemCount adds at most one row.
         */
        private boolean isExtra(int position) {
            return position >= innerCount();
        }

        @Override
        public int getItemCount() {
            // Example: 10 inner items in STATE_LOADING give 11 rows, the last one the footer; 0
            // items in STATE_EMPTY give 1 row, the empty row; 0 items in STATE_LOADING give 0
            // rows.
            return innerCount() + (hasFoot() || hasEmpty() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isExtra(position)) {
                // The extra row is the empty row only for an empty list in STATE_EMPTY; otherwise
                // it is the footer.
                return hasEmpty() ? TYPE_EMPTY : TYPE_FOOT;
            }
            return inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOT) {
                return new ExtraHolder(mFootItem.onCreateView(parent));
            } else if (viewType == TYPE_EMPTY) {
                return new ExtraHolder(mEmptyItem.onCreateView(parent));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Extra rows are bound from the shared items and the current state, never by the
            // wrapped adapter.
            if (holder instanceof ExtraHolder) {
                if (holder.getItemViewType() == TYPE_FOOT) {
                    mFootItem.onBindData(holder.itemView, mState);
                } else {
                    mEmptyItem.onBindData(holder.itemView);
                }
                return;
            }
            inner.onBindViewHolder(holder, position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // Payload binds of extra rows fall back to a full bind; the wrapped adapter receives
            // its payloads unchanged.
            if (holder instanceof ExtraHolder) {
                onBindViewHolder(holder, position);
                return;
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            // Only the layout manager present at attach time is adjusted; one set later keeps its
            // own span lookup.
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // The footer and empty rows take a whole grid row.
                final GridLayoutManager grid = (GridLayoutManager) manager;
                // The previous lookup is kept and still answers for real items, so their span
                // sizes do not change.
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: with 3 spans the extra row is 3 wide, while item rows keep the
                        // old sizes.
                        return isExtra(position) ? grid.getSpanCount() : old.getSpanSize(position);
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            // Staggered grids have no span lookup, so the extra row is made full width through its
            // layout params; the wrapped adapter is not told about extra rows.
            if (holder instanceof ExtraHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Only the wrapped adapter's own holders are passed back to it.
            if (!(holder instanceof ExtraHolder)) {
                inner.onViewRecycled(holder);
            }
        }
    }

    /**
     * A progress circle beside the text while loading; the end text alone at the end.
     */
    private static class DefaultFootItem extends FootItem {
        @Override
        public View onCreateView(ViewGroup parent) {
            // Child 0 is the progress bar and child 1 is the text; onBindData finds them by these
            // indexes, so the order must stay.
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 20 dp in pixels sizes the progress bar, and half of that pads the text; e.g. 60 and
            // 30 px at density 3.0.
            int size = (int) (20 * parent.getResources().getDisplayMetrics().density);
            layout.addView(new ProgressBar(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(parent.getContext());
            text.setTextColor(Color.parseColor("#999999"));
            text.setPadding(size / 2, size / 2, size / 2, size / 2);
            layout.addView(text);
            return layout;
        }

        @Override
        public void onBindData(View footView, int state) {
            LinearLayout layout = (LinearLayout) footView;
            // Padding comes from the FootItem fields; setEndTextPadding sets top and bottom.
            layout.setPadding(left, top, right, bottom);
            View progress = layout.getChildAt(0);
            TextView text = (TextView) layout.getChildAt(1);
            // The footer exists only in STATE_LOADING or STATE_END, so the else branch is the end
            // state, with the progress bar hidden.
            if (state == STATE_LOADING) {
                progress.setVisibility(VISIBLE);
                text.setText(loadingText);
            } else {
                progress.setVisibility(GONE);
                text.setText(endText);
            }
        }
    }

    /**
     * The icon (when one is set) above the text, in the middle of the list.
     */
    private static class DefaultEmptyItem extends EmptyItem {
        @Override
        View onCreateView(ViewGroup parent) {
            // Child 0 is the icon and child 1 is the text; onBindData relies on this order.
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 60 dp above and below, e.g. 180 px at density 3.0.
            int padding = (int) (60 * parent.getResources().getDisplayMetrics().density);
            layout.setPadding(0, padding, 0, padding);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(new ImageView(parent.getContext()));
            TextView text = new TextView(parent.getContext());
            text.setTextColor(Color.parseColor("#999999"));
            layout.addView(text);
            return layout;
        }

        @Override
        void onBindData(View emptyView) {
            LinearLayout layout = (LinearLayout) emptyView;
            ImageView icon = (ImageView) layout.getChildAt(0);
            // Only a positive resource id shows the icon; 0 or less hides it, so an earlier icon
            // does not stay visible.
            if (mEmptyIconRes > 0) {
                icon.setImageResource(mEmptyIconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) layout.getChildAt(1)).setText(mEmptyText);
        }
    }
}
