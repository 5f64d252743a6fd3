package com.fenronia.sjt.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter { //需要传入的数据

    /**
     * Gets items count
     * 获得数据的总数量
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Get a View that displays an empty wheel item placed on the wheel.
     * 获得空的item视图
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Gets a wheel item view
     *
     * @param index the item index
     * @param convertView the old view to reuse if possible, 装载的是什么控件
     * @param parent the parent that receives view
     * @return the wheel item view
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     * 注册一个监听事件
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
