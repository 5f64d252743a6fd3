// Stand-in for the video player view (Aliyun VOD player and its demo UI): no video can be fetched
// or decoded here, so the length is unknown (0). The view keeps the play state and the position,
// which moves on with the clock while playing. It is prepared once the auth info is set.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends FrameLayout {
    private enum State {Idle, Prepared, Started, Paused, Stopped}

    private State state = State.Idle;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean autoPlay;
    private int position;
    private long startedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    /**
     * This stub stores the listener but never calls it, since no video ends here; the Aliyun
     * player calls it when playback reaches the end.
     */
    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnStoppedListner(IAliyunVodPlayer.OnStoppedListener listener) {
        this.onStoppedListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** 准备好后（下一轮消息循环）回调 onPrepared，autoPlay 时随即播放 */
    public void setAuthInfo(AliyunPlayAuth playAuth) {
        state = State.Idle;
        position = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.Idle) {
                    return;
                }
                state = State.Prepared;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay && state == State.Prepared) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (state == State.Idle || state == State.Started) {
            return;
        }
        state = State.Started;
        startedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (state == State.Started) {
            position = getCurrentPosition();
            state = State.Paused;
        }
    }

    public void resume() {
        if (state == State.Paused) {
            start();
        }
    }

    public void stop() {
        if (state == State.Idle || state == State.Stopped) {
            return;
        }
        position = getCurrentPosition();
        state = State.Stopped;
        if (onStoppedListener != null) {
            onStoppedListener.onStopped();
        }
    }

    public void rePlay() {
        seekTo(0);
        start();
    }

    public void seekTo(int position) {
        this.position = position;
        startedAt = SystemClock.uptimeMillis();
    }

    public int getCurrentPosition() {
        if (state == State.Started) {
            return position + (int) (SystemClock.uptimeMillis() - startedAt);
        }
        return position;
    }

    /** 拿不到视频，时长未知 */
    public int getDuration() {
        // Always 0 in this stub, unlike the Aliyun player, which reports the loaded video's
        // length.
        return 0;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        this.screenMode = mode;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        state = State.Idle;
        position = 0;
    }
}
