package com.fenronia.sjt.base;

/**
 * 基View
 */
public interface BaseView {
}
