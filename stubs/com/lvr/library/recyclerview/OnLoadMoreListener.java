// Working replacement for com.lvr.library's recyclerview.OnLoadMoreListener (no registry serves it), written from this app's callers.
package com.lvr.library.recyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
