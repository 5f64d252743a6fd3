/*
 * Turns fling gestures into wheel scrolling: onFling passes only the vertical velocity to
 * scrollBy, ignores the horizontal one and returns true to consume the fling.
 */
package com.bigkoo.pickerview.lib2;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener2 extends GestureDetector.SimpleOnGestureListener {
    final WheelView2 loopView2;

    LoopViewGestureListener2(WheelView2 loopview) {
        this.loopView2 = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        this.loopView2.scrollBy(velocityY);
        return true;
    }
}
