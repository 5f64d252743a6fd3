/*
 * Rotates the view through swings of shrinking size, from 10 degrees back to rest, over one
 * second, while keeping alpha at 1.
 */
package com.fenronia.sjt.iosdialog.dialog.widget.base;

import android.view.View;

import com.fenronia.sjt.iosdialog.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class Swing extends BaseAnimatorSet {
	{
		duration = 1000;
	}

	@Override
	public void setAnimation(View view) {
		animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1,1,1,1,1,1,1,1), ObjectAnimator.ofFloat(view,"rotation", 0,10, -10, 6, -6, 3, -3, 0));
	}
}
