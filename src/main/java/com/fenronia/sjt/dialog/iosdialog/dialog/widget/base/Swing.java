/*
 * Defines an animator set that shakes a view in place by rotating it back and forth with shrinking
 * swings, while the alpha keyframes hold it fully opaque.
 */
package com.fenronia.sjt.dialog.iosdialog.dialog.widget.base;

import android.view.View;

import com.fenronia.sjt.dialog.iosdialog.animation.BaseAnimatorSet;
import android.animation.ObjectAnimator;

public class Swing extends BaseAnimatorSet {
    public Swing() {
        // Assigns the base set's duration field, which governs how long the whole rotation
        // sequence lasts.
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 1,1,1,1,1,1,1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10,-10,6,-6,3,-3,0)
        );
    }

}
