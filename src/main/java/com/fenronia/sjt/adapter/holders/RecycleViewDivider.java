/*
 * Adds a divider after each item of a linear RecyclerView and paints it in a solid color. All
 * three constructors end in the last one; the first two take the color from
 * R.color.base_line_color, and the first also fixes the thickness at 1 pixel. getItemOffsets
 * reserves the room and onDraw paints it, both using the same orientation test, so any value other
 * than LinearLayoutManager.HORIZONTAL takes the right-side branch.
 */
package com.fenronia.sjt.adapter.holders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.R;

/**
 * 列表分割线：orientation 为 LinearLayoutManager.HORIZONTAL 时在每项下方画一条横线（竖直列表），
 * 为 VERTICAL 时在每项右侧画一条竖线（横向列表）
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int mOrientation;
    /**
     * The initial 1 is overwritten by every constructor.
     */
    private int mDividerHeight = 1;
    private Paint mPaint;

    public RecycleViewDivider(Context context, int orientation) {
        this(orientation, 1, ContextCompat.getColor(context, R.color.base_line_color));
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight) {
        this(orientation, dividerHeight, ContextCompat.getColor(context, R.color.base_line_color));
    }

    public RecycleViewDivider(int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Room is added only at the bottom, or in the other branch only at the right, so the
            // first item gets none above it or to its left.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the parent's width inside its padding; for example a child with
                // bottom 300, bottomMargin 0 and thickness 1 gets the rect from y 300 to 301.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // The line runs the parent's full height inside its padding, starting at the
                // child's right edge plus its right margin.
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
