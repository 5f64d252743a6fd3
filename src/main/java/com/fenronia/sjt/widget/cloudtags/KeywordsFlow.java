/*
 * Works in batches. feedKeyword fills a list capped at MAX, and go2Show lays the batch out as
 * TextViews with random size, colour and horizontal offset, one row per keyword, then empties the
 * list for the next batch. Each go2Show replaces all views from the batch before.
 */
package com.fenronia.sjt.widget.cloudtags;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 关键词云：先 feedKeyword 喂入关键词，再 go2Show 把它们随机散布在控件里并播放动画
 * （1 = 由小放大飞入，2 = 由大缩小飞入），显示后清空待显示的关键词。
 */
public class KeywordsFlow extends FrameLayout {

    public static final int ANIMATION_IN = 1;
    public static final int ANIMATION_OUT = 2;
    /**
     * Both the batch cap and the number of rows the height is split into, so every accepted
     * keyword gets a row of its own.
     */
    private static final int MAX = 10;

    private final List<String> mKeywords = new ArrayList<>();
    private final Random mRandom = new Random();

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Queues a keyword for the next go2Show; keywords beyond MAX are dropped.
     */
    public void feedKeyword(String keyword) {
        if (mKeywords.size() < MAX) {
            mKeywords.add(keyword);
        }
    }

    public void go2Show(final int animType) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: show once the size is known.
            post(new Runnable() {
                @Override
                public void run() {
                    // Retried only once; if the size is still zero, the batch stays queued for a
                    // later call.
                    if (getWidth() > 0 && getHeight() > 0) {
                        go2Show(animType);
                    }
                }
            });
            return;
        }
        removeAllViews();
        // A height of 500 gives rows 50 apart, with keyword i at top 50*i.
        int rowHeight = getHeight() / MAX;
        for (int i = 0; i < mKeywords.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(mKeywords.get(i));
            // Random size from 14 to 21 sp.
            tv.setTextSize(14 + mRandom.nextInt(8));
            // Each channel stays below 200, so the colours never reach white.
            tv.setTextColor(Color.rgb(mRandom.nextInt(200), mRandom.nextInt(200), mRandom.nextInt(200)));
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The offset lies in [0, 2/3 of the width); max(1, ...) keeps nextInt from getting 0
            // on a very narrow view.
            lp.leftMargin = mRandom.nextInt(Math.max(1, getWidth() * 2 / 3));
            lp.topMargin = i * rowHeight;
            addView(tv, lp);
            tv.startAnimation(buildAnimation(animType));
        }
        mKeywords.clear();
    }

    private Animation buildAnimation(int animType) {
        // Any type other than ANIMATION_OUT grows from 0 like ANIMATION_IN. Both scale about the
        // view centre while fading in over 800 ms.
        float from = animType == ANIMATION_OUT ? 2f : 0f;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(from, 1f, from, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(800);
        return set;
    }
}
