/*
 * Callback interface that passes horizontal and vertical scroll deltas to implementers.
 */
package com.fenronia.sjt.utils;

public interface RecyclerScrollListener {
    void Scrolled(int dx, int dy);
    void adjustScroll(int dx, int dy);
}
