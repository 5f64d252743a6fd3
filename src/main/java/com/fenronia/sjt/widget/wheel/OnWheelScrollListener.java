package com.fenronia.sjt.widget.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when the wheel view is started scrolling<br>
 * The onScrollingFinished() method is called when the wheel view is stopped scrolling<br>

 * 需要继承这个接口的类
 * 在开始和结束滚动时回调的方法
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
