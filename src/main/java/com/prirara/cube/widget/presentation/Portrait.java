/*
 * Declares position, size, layout params and desire bounds, plus animators that show or hide a
 * halo. getX, getY, getWidth, getHeight, getTop, getLeft and getLayoutParams match View's public
 * signatures.
 */
package com.prirara.cube.widget.presentation;

import android.animation.Animator;
import android.view.ViewGroup;

public interface Portrait {
    public void want(boolean want);

    public void desire(boolean desire);

    public float getX();

    public float getY();

    public int getDesireLeft();

    public int getDesireTop();

    public int getDesireRight();

    public int getDesireBottom();

    public int getWidth();

    public int getHeight();

    public int getTop();

    public int getLeft();

    public ViewGroup.LayoutParams getLayoutParams();

    public Animator showHalo();

    public Animator hideHalo();
}
