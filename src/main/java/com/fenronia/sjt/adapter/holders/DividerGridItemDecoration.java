/*
 * Reserves a strip dividerWidth pixels wide to the right of and below each grid item and paints
 * those strips in dividerColor. getItemOffsets makes the room during layout, and onDraw fills it
 * for the children attached at draw time, beneath the items themselves.
 */
package com.fenronia.sjt.adapter.holders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每格右侧和下方留出 dividerWidth 的间隔，并用 dividerColor 填充
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mDividerWidth;
    private Paint mPaint;

    public DividerGridItemDecoration(Context context, int dividerWidth, int dividerColor) {
        mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applied to every item, so the last column and the last row also get a strip.
        outRect.set(0, 0, mDividerWidth, mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with right 100, bottom 200, no margins and width 2 gets a right
            // strip over x 100 to 102 down to y 202 and a bottom strip over y 200 to 202 ending at
            // x 100.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 右侧竖条（含右下角）
            c.drawRect(right, child.getTop() - params.topMargin, right + mDividerWidth, bottom + mDividerWidth, mPaint);
            // 下方横条
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right, bottom + mDividerWidth, mPaint);
        }
    }
}
