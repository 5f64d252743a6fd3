/*
 * Holds a copy of the items and an index into them. One self-reposting Runnable advances the index
 * modulo the list size, and each item's text comes from getTextTitle and getTextInfo. Clicks
 * report the index of the item on screen, and are ignored while the list is empty.
 */
package com.fenronia.sjt.widget.lamp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 走马灯：每隔 3 秒换下一条（循环），文字由子类通过 AutoScrollData 给出；点击报告当前条目位置。
 */
public abstract class BaseAutoScrollTextView<T> extends TextView implements AutoScrollData<T> {

    private static final long INTERVAL = 3000;

    private final List<T> mItems = new ArrayList<>();
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            showItem(mPosition + 1);
            // Reposts itself, so the rotation runs until stop or the next start removes it.
            postDelayed(this, INTERVAL);
        }
    };

    public BaseAutoScrollTextView(Context context) {
        super(context);
        init();
    }

    public BaseAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && !mItems.isEmpty()) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            }
        });
    }

    /**
     * Shows the first item and starts the rotation; a later call replaces the items.
     */
    public void start(List<T> items, OnItemClickListener listener) {
        // Stopping first keeps two rotations from running at once.
        stop();
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mOnItemClickListener = listener;
        if (mItems.isEmpty()) {
            setText("");
            return;
        }
        showItem(0);
        // A single item stays put; only two or more rotate.
        if (mItems.size() > 1) {
            postDelayed(mNext, INTERVAL);
        }
    }

    public void stop() {
        removeCallbacks(mNext);
    }

    private void showItem(int position) {
        // Wraps around: with 3 items the sequence is 0, 1, 2, 0.
        mPosition = position % mItems.size();
        T item = mItems.get(mPosition);
        String title = getTextTitle(item);
        String info = getTextInfo(item);
        // Title and info are joined by two spaces. An empty title shows info alone, and a null
        // info counts as empty, so "A" with null info gives "A  ".
        setText(TextUtils.isEmpty(title) ? (info == null ? "" : info) : title + "  " + (info == null ? "" : info));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
