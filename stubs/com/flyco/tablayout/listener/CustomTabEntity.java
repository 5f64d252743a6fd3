// Working replacement for FlycoTabLayout's listener.CustomTabEntity (not served), written from this app's callers.
package com.flyco.tablayout.listener;

/**
 * 一个标签的标题与选中/未选中图标（图标为 0 时不显示）
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
