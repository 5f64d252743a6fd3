// Stand-in for the picker library com.bigkoo:pickerview (not served by Maven Central): the date picker.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib2.WheelView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year / month / day wheels (only the year wheel for Type.YEAR), years 1900 to 2100. The day
 * wheel follows the chosen year and month. Confirm reports the chosen day at 00:00.
 */
public class TimePickerView extends BasePickerView {

    /**
     * Only these two layouts exist here; the library's picker also offers layouts with hours and
     * minutes, such as ALL and HOURS_MINS.
     */
    public enum Type {
        YEAR_MONTH_DAY, YEAR
    }

    /**
     * The year range is fixed here, unlike the library's picker, which lets setRange change it.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Type type;
    private final WheelView2 wheelYear;
    private final WheelView2 wheelMonth;
    private final WheelView2 wheelDay;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        wheelYear = addWheel();
        wheelMonth = addWheel();
        wheelDay = addWheel();
        wheelYear.setLabel("年");
        wheelMonth.setLabel("月");
        wheelDay.setLabel("日");
        wheelYear.setItems(numbers(START_YEAR, END_YEAR));
        wheelMonth.setItems(numbers(1, 12));
        if (type == Type.YEAR) {
            wheelMonth.setVisibility(View.GONE);
            wheelDay.setVisibility(View.GONE);
        }
        WheelView2.OnItemSelectedListener daysFollow = new WheelView2.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wheelYear.setOnItemSelectedListener(daysFollow);
        wheelMonth.setOnItemSelectedListener(daysFollow);
        setTime(null);
    }

    /**
     * null means today.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        wheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        wheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheelYear.getCurrentItem(), wheelMonth.getCurrentItem(), 1);
        wheelDay.setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public void setCyclic(boolean cyclic) {
        wheelYear.setCyclic(cyclic);
        wheelMonth.setCyclic(cyclic);
        wheelDay.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (type == Type.YEAR) {
            calendar.set(START_YEAR + wheelYear.getCurrentItem(), Calendar.JANUARY, 1);
        } else {
            calendar.set(START_YEAR + wheelYear.getCurrentItem(), wheelMonth.getCurrentItem(),
                    wheelDay.getCurrentItem() + 1);
        }
        timeSelectListener.onTimeSelect(calendar.getTime());
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
