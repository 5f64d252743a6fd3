/*
 * Builds its whole layout in code: a bar with cancel, title and confirm, then three weighted
 * wheels. The wheels hold numbers as text, and a selection is read back as the list's first value
 * plus the wheel index, so firstMonth and firstDay must change together with the items each time a
 * wheel is refilled. A year change refills months and then days, and a month change refills days.
 * Confirm turns the three wheels into a Calendar. Builder writes the settings straight into the
 * fields, so they must be in place before the view is created.
 */
package com.fenronia.sjt.widget.TimePickerDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib2.WheelView2;
import com.fenronia.sjt.widget.TimePickerDialog.data.Type;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部日期选择：年/月/日滚轮（YEAR 只有年），可选范围在最小、最大时间之间（不设最大时为最小年份后 100 年），
 * 打开时停在当前时间；确定后把所选那天 0 点的毫秒数交给 OnDateSetListener。
 */
public class TimePickerDialog extends DialogFragment {

    private Type type = Type.YEAR_MONTH_DAY;
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    /**
     * Only the opening position; it is clamped into the min to max range when the view is built.
     */
    private long currentMillseconds = System.currentTimeMillis();
    private int themeColor = Color.parseColor("#00B062");
    private String title = "";
    private OnDateSetListener onDateSetListener;

    private WheelView2 wheelYear, wheelMonth, wheelDay;
    /** The first value each wheel shows (its index 0). */
    private int firstMonth = 1, firstDay = 1;

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features must be requested before the dialog content is added, so this comes
            // first.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // 15dp in pixels, for example 30 at density 2.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(getActivity());
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        TextView titleTv = new TextView(getActivity());
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        TextView sure = new TextView(getActivity());
        sure.setText("确定");
        sure.setTextColor(themeColor);
        sure.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(getActivity());
        wheelYear = addWheel(wheels, "年");
        wheelMonth = addWheel(wheels, "月");
        wheelDay = addWheel(wheels, "日");
        // The hidden wheels are still filled and kept in step, but for YEAR their values are
        // ignored on confirm.
        if (type == Type.YEAR) {
            wheelMonth.setVisibility(View.GONE);
            wheelDay.setVisibility(View.GONE);
        }
        root.addView(wheels);

        Calendar current = Calendar.getInstance();
        // Clamps the opening date into range: with min 2020-03-15 and now 2020-03-10, the wheels
        // open on 2020-03-15.
        current.setTimeInMillis(Math.max(min.getTimeInMillis(), Math.min(max.getTimeInMillis(), currentMillseconds)));
        wheelYear.setItems(numbers(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        wheelYear.setCurrentItem(current.get(Calendar.YEAR) - min.get(Calendar.YEAR));
        // Months must be filled before days, because updateDays reads the month wheel.
        updateMonths(current.get(Calendar.MONTH) + 1);
        updateDays(current.get(Calendar.DAY_OF_MONTH));

        wheelYear.setOnItemSelectedListener(new WheelView2.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // selectedMonth() is evaluated before updateMonths changes firstMonth, so it still
                // gives the month shown under the old list.
                updateMonths(selectedMonth());
                // In the same way, the day is read with the old firstDay before the day list is
                // rebuilt.
                updateDays(selectedDay());
            }
        });
        wheelMonth.setOnItemSelectedListener(new WheelView2.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(selectedDay());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateSetListener != null) {
                    // The listener gets local midnight of the picked day. Nothing is reported when
                    // no listener is set, and the dialog closes either way.
                    onDateSetListener.onDateSet(getSelectedMillseconds());
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Docked to the bottom edge at full screen width, set again each time the dialog
            // starts.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private WheelView2 addWheel(LinearLayout parent, String label) {
        WheelView2 wheel = new WheelView2(getActivity());
        wheel.setLabel(label);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private int selectedYear() {
        // Index 0 of the year wheel is the minimum year, so min 2020 with index 3 gives 2023.
        return min.get(Calendar.YEAR) + wheelYear.getCurrentItem();
    }

    private int selectedMonth() {
        return firstMonth + wheelMonth.getCurrentItem();
    }

    private int selectedDay() {
        return firstDay + wheelDay.getCurrentItem();
    }

    /**
     * Months of the chosen year inside the range; keeps month if still allowed.
     */
    private void updateMonths(int month) {
        int year = selectedYear();
        // Only the boundary years are trimmed: with min March 2020, the year 2020 lists 3 to 12
        // and later years list 1 to 12.
        firstMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        wheelMonth.setItems(numbers(firstMonth, lastMonth));
        // The index is relative to the new first month, so month 5 with firstMonth 3 becomes index
        // 2.
        wheelMonth.setCurrentItem(month - firstMonth);
    }

    /**
     * Days of the chosen month inside the range; keeps day if still allowed.
     */
    private void updateDays(int day) {
        int year = selectedYear();
        int month = selectedMonth();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the month length is taken from the first of
        // the chosen month alone.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        firstDay = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        // getActualMaximum gives the real month length, for example 29 for February 2024 and 28
        // for February 2023.
        int lastDay = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheelDay.setItems(numbers(firstDay, lastDay));
        wheelDay.setCurrentItem(day - firstDay);
    }

    private long getSelectedMillseconds() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes hour, minute, second and millisecond, so the result is midnight in
        // the default time zone.
        calendar.clear();
        if (type == Type.YEAR) {
            calendar.set(selectedYear(), Calendar.JANUARY, 1);
        } else {
            calendar.set(selectedYear(), selectedMonth() - 1, selectedDay());
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Inclusive at both ends: (3, 5) gives "3", "4", "5", and a from above to gives an empty list.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public interface OnDateSetListener {
        void onDateSet(long millseconds);
    }

    /**
     * Each Builder wraps one dialog and writes straight into its fields, and build returns that
     * same instance every time it is called.
     */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();
        /**
         * Records whether a max was given; otherwise max still holds the moment the dialog was
         * created.
         */
        private boolean hasMax;

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.min.setTimeInMillis(millseconds);
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.max.setTimeInMillis(millseconds);
            hasMax = true;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public TimePickerDialog build() {
            if (!hasMax) {
                // Without an explicit max the range is 100 years from min: min 2020-03-15 gives
                // max 2120-03-15. min is read at this point, so setMinMillseconds must come before
                // build.
                dialog.max.setTimeInMillis(dialog.min.getTimeInMillis());
                dialog.max.add(Calendar.YEAR, 100);
            }
            return dialog;
        }
    }
}
