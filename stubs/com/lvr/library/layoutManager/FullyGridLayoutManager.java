// Working replacement for com.lvr.library's layoutManager.FullyGridLayoutManager (no registry serves it), written from this app's callers.
package com.lvr.library.layoutManager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 多列网格，放在可滚动容器里时按全部内容测量高度（自动测量）
 */
public class FullyGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        setAutoMeasureEnabled(true);
    }
}
