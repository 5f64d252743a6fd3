package com.fenronia.sjt.dialog.iosdialog.animation;

/**
 * The dialog animation base of com.flyco.animation under this package's name.
 */
public abstract class BaseAnimatorSet extends com.flyco.animation.BaseAnimatorSet {
}
