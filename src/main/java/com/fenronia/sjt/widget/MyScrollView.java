/*
 * On every scroll change, it sets the title bar background's alpha from the scroll distance and
 * tells a listener whether the view is at the bottom. The title bar, the fade distance and the
 * listener are all set from outside; any that is left unset simply skips its part.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 主页用的 ScrollView：标题栏背景随滚动渐显（滚过一张头图的距离时完全不透明），并报告是否滚到底部。
 */
public class MyScrollView extends ScrollView {

    private RelativeLayout titleBarView;
    private int imageWidth;
    private OnScrollToBottomListener onScrollToBottomListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The header image's size in px; scrolling this far makes the title bar fully opaque.
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setTitleBarView(RelativeLayout titleBarView) {
        this.titleBarView = titleBarView;
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (titleBarView != null && titleBarView.getBackground() != null) {
            // Alpha is t divided by imageWidth, clamped to the range 0 to 1, then times 255. For
            // example, imageWidth 600 and t 300 give 127. With imageWidth unset or 0, the bar is
            // fully opaque straight away.
            float ratio = imageWidth > 0 ? Math.min(1f, Math.max(0, t) / (float) imageWidth) : 1f;
            // mutate stops this alpha change from spreading to other views that share the same
            // drawable state.
            Drawable background = titleBarView.getBackground().mutate();
            background.setAlpha((int) (ratio * 255));
        }
        View child = getChildAt(0);
        if (onScrollToBottomListener != null && child != null) {
            // The listener is called on every scroll, not only on reaching the bottom. It gets
            // true once the visible bottom edge, t plus the view height, reaches the child's
            // height.
            onScrollToBottomListener.onScrollBottomListener(t + getHeight() >= child.getMeasuredHeight());
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
