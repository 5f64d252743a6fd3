/*
 * Callback that hands the chosen city name back to the caller.
 */
package com.fenronia.sjt.widget.citypicker;

/**
 * 城市选择回调。
 */
public interface CityPickerListener {
    void getCity(String city);
}
