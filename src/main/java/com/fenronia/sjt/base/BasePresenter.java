/*
 * Contract for presenters: subscribe starts their work, unsubscribe stops it.
 */
package com.fenronia.sjt.base;

public interface BasePresenter {
    /**
     * 订阅操作
     */
    void subscribe();

    /**
     * 取消订阅
     */
    void unsubscribe();
}
