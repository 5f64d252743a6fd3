/*
 * Tells callers whether a RecyclerView may start a pull-to-refresh.
 */
package com.fenronia.sjt.utils;

import android.support.v7.widget.RecyclerView;

/**
 * 列表视图
 */
public class ViewUtil {

    /**
     * 列表已在顶部（不能再往上滚）时才可以下拉刷新
     */
    public static boolean booleanRefresh(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(-1);
    }
}
