/*
 * Exposes a single float radius for whatever shape implements it.
 */
package com.prirara.cube.widget.presentation;

public interface Circle {
    public float getRadius();
}
