/*
 * A Runnable that reports the wheel's current item to its onItemSelectedListener, reading the
 * index when run executes.
 */
package com.bigkoo.pickerview.lib2;

final class OnItemSelectedRunnable2 implements Runnable {
    final WheelView2 loopView2;

    OnItemSelectedRunnable2(WheelView2 loopview) {
        this.loopView2 = loopview;
    }

    public final void run() {
        this.loopView2.onItemSelectedListener.onItemSelected(this.loopView2.getCurrentItem());
    }
}
