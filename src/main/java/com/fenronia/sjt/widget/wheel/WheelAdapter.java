package com.fenronia.sjt.widget.wheel;

/**
 * Text adapter for wheel items.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * 获得总数量
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * 根据下标获得数据
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);
    /**
     * Gets maximum item length. It is used to determine the wheel width. 
     * If -1 is returned there will be used the default wheel width.
     * 获得item的最大长度
     * @return the maximum item length or -1
     */
    int getMaximumLength();
}
