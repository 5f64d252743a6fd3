/*
 * Checks each touch before passing it on. Once a move is more horizontal than vertical, it
 * disables the outer pull-to-refresh layout for the rest of that gesture, and it enables the
 * layout again on up or cancel. Every event is then handed on to ViewPager as usual.
 */
package com.fenronia.sjt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 首页轮播 ViewPager：横向拖动时不让外层下拉刷新抢走手势。
 */
public class MyViewPager extends ViewPager {

    private PtrFrameLayout mPtrLayout;
    private boolean canRefresh = true;
    private float mDownX, mDownY;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrLayoutView(PtrFrameLayout ptrLayout) {
        this.mPtrLayout = ptrLayout;
    }

    /**
     * false while a horizontal drag is under way.
     */
    public boolean isCanRefresh() {
        return canRefresh;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the reference for the whole gesture. Resetting canRefresh here
                // makes each new gesture start out refreshable.
                mDownX = ev.getX();
                mDownY = ev.getY();
                canRefresh = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first clearly horizontal move hands the gesture to the pager.
                if (canRefresh && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    canRefresh = false;
                    if (mPtrLayout != null) {
                        mPtrLayout.setEnabled(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The layout is enabled again on cancel as well as on up, so a swipe that gets
                // interrupted does not leave refresh switched off.
                canRefresh = true;
                if (mPtrLayout != null) {
                    mPtrLayout.setEnabled(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
