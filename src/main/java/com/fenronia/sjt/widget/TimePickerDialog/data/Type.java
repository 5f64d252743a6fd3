package com.fenronia.sjt.widget.TimePickerDialog.data;

/**
 * Which wheels the time picker shows.
 */
public enum Type {
    YEAR_MONTH_DAY, YEAR
}
