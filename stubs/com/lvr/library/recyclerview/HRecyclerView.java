// Working replacement for com.lvr.library's recyclerview.HRecyclerView (no registry serves it), written from this app's callers.
package com.lvr.library.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lvr.library.refresh.LoadMoreFooterView;

/**
 * 带下拉刷新和上拉加载更多的 RecyclerView。
 * 传入的 Adapter 外面包一层：第 0 行是刷新头（不刷新时高度为 0），最后一行是 LoadMoreFooterView。
 * 在顶部下拉超过刷新头高度后松手触发 onRefresh；滑到底部停下且尾部不在加载中时触发 onLoadMore。
 */
public class HRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private final FrameLayout mRefreshHeader;
    private final LoadMoreFooterView mLoadMoreFooterView;
    private final int mRefreshHeight;
    private boolean mRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private float mLastY = -1;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new FrameLayout(context);
        mRefreshHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshHeader.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        mLoadMoreFooterView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 显示或收起刷新头；不回调 onRefresh
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        setHeaderHeight(refreshing ? mRefreshHeight : 0);
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && !mRefreshing && mOnRefreshListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getRawY() - mLastY;
                    mLastY = e.getRawY();
                    int height = mRefreshHeader.getLayoutParams().height;
                    if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                        // 顶部下拉：刷新头跟手拉高（阻尼一半）
                        setHeaderHeight(Math.max(0, (int) (height + dy / 2)));
                        if (mRefreshHeader.getLayoutParams().height > 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                        setRefreshing(true);
                        mOnRefreshListener.onRefresh();
                        return true;
                    }
                    setHeaderHeight(0);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeader.setLayoutParams(lp);
        }
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null || mRefreshing || adapter == null
                || adapter.getItemCount() <= 2
                || mLoadMoreFooterView.getStatus() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        if (!canScrollVertically(1)) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private static class ShellHolder extends ViewHolder {
        ShellHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 给 Adapter 加上刷新头和加载尾；内部 Adapter 收到的 position 不含头
     */
    @SuppressWarnings("unchecked")
    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter mAdapter;

        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return mAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER) {
                // 头尾 View 只有一个，每个 holder 用自己的外壳，绑定时再移进来
                FrameLayout shell = new FrameLayout(parent.getContext());
                shell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ShellHolder(shell);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_REFRESH_HEADER) {
                moveInto(mRefreshHeader, (ViewGroup) holder.itemView);
            } else if (type == TYPE_LOAD_MORE_FOOTER) {
                moveInto(mLoadMoreFooterView, (ViewGroup) holder.itemView);
            } else {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        boolean shell = type == TYPE_REFRESH_HEADER || type == TYPE_LOAD_MORE_FOOTER;
                        return shell ? grid.getSpanCount() : 1;
                    }
                });
            }
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof ShellHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof ShellHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }

    private static void moveInto(View child, ViewGroup shell) {
        if (child.getParent() == shell) {
            return;
        }
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        shell.addView(child);
    }
}
