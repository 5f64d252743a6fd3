// Working replacement for FlycoAnimation's BounceEnter.BounceTopEnter (not served), written from this app's callers.
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 从上方落下并弹跳停住的进场动画
 */
public class BounceTopEnter extends BaseAnimatorSet {

    public BounceTopEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", -250 * density, 30, -10, 0));
    }
}
