/*
 * Counts against SystemClock.elapsedRealtime, so each tick recomputes the remaining time from a
 * fixed end point rather than subtracting from a running total. One Runnable on a main-looper
 * Handler does the ticking and reposts itself. mRunning gates it, stop and detach remove it, and
 * attach reposts it while the countdown is still running.
 */
package com.fenronia.sjt.widget.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件：start(毫秒) 后每秒刷新剩余时间，到 0 时通知 OnCountdownEndListener。
 * 显示规则：不足 1 分钟显示 "Ns"；否则按 [d天 ]HH:mm:ss 显示，天、时只在不为 0（或更高位不为 0）时出现，
 * 例如 600000 显示 "10:00"，3723000 显示 "01:02:03"，90061000 显示 "1天 01:01:01"。
 */
public class CountdownView extends TextView {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long MINUTE = 60 * 1000L;
    private static final long SECOND = 1000L;

    private long mEndTime;
    private boolean mRunning;
    private OnCountdownEndListener mOnCountdownEndListener;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    /**
     * At 0 the interval listener fires on every tick.
     */
    private long mInterval;
    /**
     * Remaining time at the last onInterval, starting at the value passed to start.
     */
    private long mLastIntervalRemain;
    /** Ticks run on the main thread, may start before the view is attached, and pause while it is detached. */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long remain = mEndTime - SystemClock.elapsedRealtime();
            // The run ends before the listener is told, so onEnd may call start again.
            if (remain <= 0) {
                mRunning = false;
                updateShow(0);
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(remain);
            // Fires once the time has dropped by at least mInterval since the last report: start
            // 60000 with interval 5000 first reports at about 55000.
            if (mOnCountdownIntervalListener != null && mLastIntervalRemain - remain >= mInterval) {
                mLastIntervalRemain = remain;
                mOnCountdownIntervalListener.onInterval(CountdownView.this, remain);
            }
            // The next tick lands on the next whole second of the remaining time.
            long delay = remain % SECOND;
            // For example, a remain of 3450 gives a 450 ms delay, so the next tick sees about
            // 3000; a zero remainder waits a full second.
            mHandler.postDelayed(this, delay == 0 ? SECOND : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            // Removed first so that a tick already queued is not doubled.
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // mRunning stays set and the end time keeps drawing closer, so on reattach the display
        // jumps to the true remaining time.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    /**
     * Starts (or restarts) counting down from millisecond; the end is reported asynchronously,
     * so a listener set right after start still hears it.
     */
    public void start(long millisecond) {
        stop();
        mRunning = true;
        // A negative value puts the end in the past, so the first tick ends the countdown at once.
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mLastIntervalRemain = millisecond;
        // Shown now so the text is right before the first tick runs.
        updateShow(Math.max(0, millisecond));
        mHandler.post(mTick);
    }

    public void stop() {
        // The text is not cleared; the last value stays on screen.
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.mOnCountdownEndListener = listener;
    }

    /**
     * interval in ms between onInterval calls.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.mInterval = interval;
        this.mOnCountdownIntervalListener = listener;
    }

    private void updateShow(long ms) {
        long day = ms / DAY;
        long hour = ms % DAY / HOUR;
        long minute = ms % HOUR / MINUTE;
        long second = ms % MINUTE / SECOND;
        String text;
        // Under a minute only whole seconds show, truncated: 59999 gives "59s" and 999 gives "0s".
        if (ms < MINUTE) {
            text = second + "s";
        } else if (day > 0) {
            text = String.format(Locale.US, "%d天 %02d:%02d:%02d", day, hour, minute, second);
        } else if (hour > 0) {
            text = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        } else {
            text = String.format(Locale.US, "%02d:%02d", minute, second);
        }
        setText(text);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
