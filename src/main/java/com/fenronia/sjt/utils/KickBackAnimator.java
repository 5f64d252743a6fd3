/*
 * A TypeEvaluator that goes past the end value and then settles back onto it. evaluate turns the
 * animation fraction into elapsed time and passes it to the back ease-out formula in calculate.
 */
package com.fenronia.sjt.utils;

import android.animation.TypeEvaluator;

/**
 * 回弹估值器：先冲过终点再退回（back ease-out）
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    /**
     * 冲过终点的幅度
     */
    private final float s = 1.70158f;
    /**
     * This must be set to a non-zero value before evaluate runs, because calculate divides by it.
     */
    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // The fraction becomes elapsed time; b is the start value and c is the distance to travel.
        float t = mDuration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        return calculate(t, b, c, mDuration);
    }

    private Float calculate(float t, float b, float c, float d) {
        // At fraction 1, t becomes 0 and the result is c + b, the end value. At fraction 0, t
        // becomes -1, the bracket is 1 × (-2.70158 + 1.70158) + 1 = 0, and the result is the start
        // value.
        t = t / d - 1;
        return c * (t * t * ((s + 1) * t + s) + 1) + b;
    }
}
