// Working replacement for com.lvr.library's recyclerview.OnRefreshListener (no registry serves it), written from this app's callers.
package com.lvr.library.recyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
