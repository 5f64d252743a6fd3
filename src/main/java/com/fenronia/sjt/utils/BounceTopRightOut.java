/*
 * Exit animation for the flyco animator set that shrinks and fades a view while moving it up and
 * to the right over 1000 ms.
 */
package com.fenronia.sjt.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopRightOut extends BaseAnimatorSet {
    public BounceTopRightOut() {
        duration = 1000;

    }

    @Override
    public void setAnimation(View view) {
        // measure(0, 0) uses unspecified specs, so the view's own size is known before layout; h
        // and w set how far it travels.
        view.measure(0, 0);
        int h = view.getMeasuredHeight();
        int w = view.getMeasuredWidth();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 1, 0),
                ObjectAnimator.ofFloat(view, "scaleX", 1, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "translationY", 0, 60, -h),
                ObjectAnimator.ofFloat(view, "translationX", 0, 60, w * 2)
        );
    }
}
