/*
 * Adds an elastic pull at both edges by handling touches at dispatch time. On down it notes
 * whether the view sits at the top or the bottom. Moves beyond that edge shift the single child by
 * half the finger distance and are consumed, while all other moves go to normal scrolling. On up
 * or cancel, a shifted child animates back to 0 over 300 ms, and a downward pull past 60dp calls
 * the pull-down listener. Scroll changes are also forwarded to an optional listener.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可回弹的 ScrollView：在顶部继续下拉（或在底部继续上拉）时内容跟手移动一半距离，松手后弹回；
 * 下拉超过 60dp 松手时通知 OnPullDownListener。
 */
public class ReboundScrollView extends ScrollView {

    private static final float MOVE_FACTOR = 0.5f;
    private static final int PULL_DOWN_DP = 60;

    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private ScrollViewListener scrollViewListener;
    private OnPullDownListener onPullDownListener;

    /**
     * Per-gesture state: where measuring started, which edges may be pulled, and whether the
     * content has been shifted.
     */
    private float startY;
    private boolean canPullDown;
    private boolean canPullUp;
    private boolean isMoved;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullDownEnable(boolean pullDownEnable) {
        this.pullDownEnable = pullDownEnable;
    }

    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        this.onPullDownListener = onPullDownListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    private boolean isAtTop() {
        return getScrollY() == 0;
    }

    private boolean isAtBottom() {
        View content = getChildAt(0);
        // Content no taller than the view counts as the bottom, and at scroll 0 it is the top as
        // well, so it can be pulled both ways.
        return content != null && content.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        // With no child there is nothing to shift, so the touch gets normal handling.
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                canPullDown = isAtTop();
                canPullUp = isAtBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canPullDown && !canPullUp) {
                    // Scrolling normally: start measuring again once an edge is reached.
                    startY = ev.getY();
                    canPullDown = isAtTop();
                    canPullUp = isAtBottom();
                    break;
                }
                float delta = ev.getY() - startY;
                // A pull-down needs a positive delta from the top edge, and a pull-up a negative
                // delta from the bottom edge. Returning true keeps ScrollView from also scrolling
                // on these moves.
                if ((pullDownEnable && canPullDown && delta > 0) || (pullUpEnable && canPullUp && delta < 0)) {
                    content.setTranslationY(delta * MOVE_FACTOR);
                    isMoved = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    // The shift is read before the reset animation starts, because it is the
                    // distance that was pulled. Example: at density 3 the limit is 180 px, and a
                    // 400 px finger pull gives a 200 px shift, which calls the listener.
                    float pulled = content.getTranslationY();
                    content.animate().translationY(0).setDuration(300).start();
                    isMoved = false;
                    canPullDown = false;
                    canPullUp = false;
                    float limit = PULL_DOWN_DP * getResources().getDisplayMetrics().density;
                    if (pulled > limit && onPullDownListener != null) {
                        onPullDownListener.pullDownListener();
                    }
                    // Consuming the up event after a pull keeps the child views from receiving it.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(ReboundScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnPullDownListener {
        void pullDownListener();
    }
}
