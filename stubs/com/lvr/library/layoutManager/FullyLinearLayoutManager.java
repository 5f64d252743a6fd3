// Working replacement for com.lvr.library's layoutManager.FullyLinearLayoutManager (no registry serves it), written from this app's callers.
package com.lvr.library.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 线性排列，放在可滚动容器里时按全部内容测量（自动测量）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
