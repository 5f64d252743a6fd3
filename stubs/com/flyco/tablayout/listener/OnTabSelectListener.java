// Working replacement for FlycoTabLayout's listener.OnTabSelectListener (not served), written from this app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** 点到另一个标签 */
    void onTabSelect(int position);

    /** 点到已选中的标签 */
    void onTabReselect(int position);
}
