// Working replacement for FlycoAnimation's BaseAnimatorSet (not served), written from this app's callers.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 一组在同一个 View 上同时播放的属性动画：子类在 setAnimation 里往 animatorSet 放动画。
 */
public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    public BaseAnimatorSet() {
    }

    public abstract void setAnimation(View view);

    /**
     * 复位 view 后在其上播放一遍；listener 可为 null
     */
    public void playOn(View view, Animator.AnimatorListener listener) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        // playTogether 会累加，所以每次播放用新的 AnimatorSet
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
