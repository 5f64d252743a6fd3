/*
 * A scrolling text picker that keeps a fractional position measured in items and derives
 * everything else from it. Touch moves shift the position directly. Flings and releases animate it
 * to a whole index with a ValueAnimator, and onDraw lays the rows out around the view's centre
 * from that one number. setItems and setCurrentItem jump without animation and without reporting.
 * A finished, uncancelled animation normalizes the position and posts a selection notice when a
 * listener is set. In cyclic mode indexes wrap with a modulo; otherwise they are clamped to the
 * list.
 */
package com.bigkoo.pickerview.lib2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮：画出以选中项为中心的 7 行文字，拖动跟手、松手吸附到最近一项，快速滑动按速度惯性滚动；
 * 停下后通过 OnItemSelectedRunnable2 通知选中项。setCyclic(true) 时首尾相接。
 */
public class WheelView2 extends View {

    /**
     * Callback for the index that ends up centred once an animated scroll settles.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Sets the measured height, the number of rows drawn around the centre, and the scale of a
     * fling's travel.
     */
    private static final int VISIBLE_COUNT = 7;
    /** How far (in items per 1000 px/s) a fling carries the wheel. */
    private static final float FLING_FACTOR = 0.3f;

    /**
     * Package-visible; here it is only checked for null before the selection runnable is posted.
     */
    OnItemSelectedListener onItemSelectedListener;

    private final List<String> items = new ArrayList<>();
    /**
     * Suffix drawn after the centred row's text only; null draws no suffix.
     */
    private String label;
    private boolean isLoop;
    /** Scroll position in items: 2.0 means item 2 sits on the centre line. */
    private float position;
    /**
     * Row height in pixels, fixed at construction as 2.2 times the centre text size; at a scaled
     * density of 2 it is (int)(18 × 2 × 2.2) = 79.
     */
    private final int itemHeight;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private final GestureDetector gestureDetector;
    /**
     * The running scroll animation, or null when none; cancelAnimation clears it so a new drag or
     * scroll never competes with an old one.
     */
    private ValueAnimator animator;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;

    public WheelView2(Context context) {
        this(context, null);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled density includes the user's font scale, so the text size, and through it the row
        // height, follow that setting.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(18 * density);
        paintCenter.setColor(Color.parseColor("#333333"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextSize(16 * density);
        paintOuter.setColor(Color.parseColor("#AAAAAA"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#DDDDDD"));
        itemHeight = (int) (18 * density * 2.2f);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener2(this));
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Re-clamps the old position to the new list, so position 8 with a new list of 3 lands on
        // 2, and an empty list resets it to 0; any running animation is cancelled too.
        setCurrentItem(Math.round(position));
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Moves to index at once (kept inside the list) without reporting a selection.
     */
    public void setCurrentItem(int index) {
        cancelAnimation();
        // Clamped even in cyclic mode, so an out-of-range index never wraps here.
        position = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // During a drag the position may sit between rows or outside the list; rounding and then
        // normalizing gives the row nearest the centre line.
        return normalize(Math.round(position));
    }

    private int normalize(int index) {
        int size = items.size();
        // The double modulo keeps negatives in range, so with 5 items −1 becomes ((−1 % 5) + 5) %
        // 5 = 4. Without looping, an out-of-range index sticks to the first or last item. Callers
        // must ensure the list is non-empty, since a size of 0 makes the cyclic modulo throw.
        return isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(index, size - 1));
    }

    /**
     * Fling: a downward velocity brings earlier items to the centre.
     */
    public final void scrollBy(float velocityY) {
        if (items.isEmpty() || itemHeight == 0) {
            return;
        }
        // With the wheel at 10 and a downward velocity of 2000 px/s the target is 10 − 2 × 0.3 × 7
        // = 5.8, rounded to 6, so downward flings bring earlier items to the centre.
        float target = position - velocityY / 1000f * FLING_FACTOR * VISIBLE_COUNT;
        smoothScrollTo(Math.round(target));
    }

    private void smoothScrollTo(int target) {
        if (!isLoop) {
            // Without looping the target is clamped, so a fling target of −3 becomes 0; in cyclic
            // mode any integer is allowed and is wrapped only when the animation ends.
            target = Math.max(0, Math.min(target, items.size() - 1));
        }
        // Cancelled first so the new animation starts from the current, possibly mid-flight,
        // position.
        cancelAnimation();
        animator = ValueAnimator.ofFloat(position, target);
        // 100 ms plus 60 ms per item travelled, capped at 600: a 3-item move takes 280 ms, while a
        // 9-item move would take 640 and is cut to 600.
        animator.setDuration(Math.min(600, 100 + (long) (Math.abs(target - position) * 60)));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final int end = target;
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also fires onAnimationEnd, so this flag keeps a cancelled
            // scroll from snapping or reporting a selection.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Brings a wrapped target back into 0..size−1, so end 7 with 5 items stores 2 and
                // the position does not keep growing over many cyclic spins.
                position = normalize(end);
                invalidate();
                if (onItemSelectedListener != null) {
                    // Posted to the view's message queue rather than run inline, so it runs after
                    // this callback returns.
                    post(new OnItemSelectedRunnable2(WheelView2.this));
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on an empty wheel are still consumed but do nothing.
        if (items.isEmpty()) {
            return true;
        }
        // The detector sees every event first, and its result for the release decides below
        // whether to snap.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down stops any scroll in progress, freezing the wheel where it is.
                cancelAnimation();
                lastY = event.getY();
                // Keeps parent views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (smaller Y) raises the position and brings later items
                // toward the centre; one row height of travel equals one item.
                position += (lastY - event.getY()) / itemHeight;
                lastY = event.getY();
                if (!isLoop) {
                    // Allows half a row of overscroll at each end. On release, −0.5 rounds to 0,
                    // and size − 0.5 rounds to size, which smoothScrollTo clamps to the last
                    // index.
                    position = Math.max(-0.5f, Math.min(position, items.size() - 0.5f));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // When the detector returned true for the release, no snap is started here;
                // otherwise the wheel settles on the nearest whole item.
                if (!fling) {
                    smoothScrollTo(Math.round(position));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly seven rows; resolveSize lets an exact or smaller parent limit win.
        int height = itemHeight * VISIBLE_COUNT;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int nearest = Math.round(position);
        // k runs from −4 to 4, one row beyond each end of the seven, so rows partly scrolled into
        // view are drawn too.
        for (int k = -VISIBLE_COUNT / 2 - 1; k <= VISIBLE_COUNT / 2 + 1; k++) {
            int index = nearest + k;
            // Without looping, rows before the first item or after the last stay blank.
            if (!isLoop && (index < 0 || index >= items.size())) {
                continue;
            }
            // The row's offset follows the fractional position: at 2.25, item 2 sits a quarter row
            // above the centre and item 3 three quarters of a row below it.
            float y = centerY + (index - position) * itemHeight;
            String text = items.get(normalize(index));
            // k == 0 is the row whose index the position rounds to, so it takes the centre paint
            // and the label even halfway between rows.
            Paint paint = k == 0 ? paintCenter : paintOuter;
            if (k == 0 && label != null) {
                text = text + label;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // vertically on y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        // The two lines, one row height apart, frame the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintLine);
    }
}
