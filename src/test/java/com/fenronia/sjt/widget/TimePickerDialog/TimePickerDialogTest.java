/*
 * Opens TimePickerDialog inside a Robolectric activity, finds its views by walking the view tree,
 * and presses confirm to read the date passed to OnDateSetListener. open builds a year-month-day
 * dialog from three dates and shows it. It then forces the fragment transaction so that getView is
 * not null. Each confirmed date lands in picked as a yyyy-MM-dd string.
 */
package com.fenronia.sjt.widget.TimePickerDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib2.WheelView2;
import com.fenronia.sjt.widget.TimePickerDialog.data.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The picker keeps its choice between the minimum and maximum dates, whichever wheel moves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimePickerDialogTest {

    /**
     * Locale.US keeps parsing and formatting independent of the default locale. The default time
     * zone is used both ways, so a parsed day formats back to itself.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final List<String> picked = new ArrayList<>();

    private View open(String min, String max, String current) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(DAY.parse(min).getTime())
                .setCurrentMillseconds(DAY.parse(current).getTime())
                .setMaxMillseconds(DAY.parse(max).getTime())
                .setTitleStringId("选择日期")
                .build();
        dialog.setOnDateSetListener(new TimePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long millseconds) {
                picked.add(DAY.format(millseconds));
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "date");
        // show only commits the fragment transaction; executing it now builds the dialog's view so
        // getView can return it.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog.getView();
    }

    /**
     * Pre-order walk: a parent is listed before its children, and siblings in child order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void confirm(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // contentEquals compares against whatever CharSequence the TextView holds, which need
            // not be a String.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    private static WheelView2 wheel(View root, int index) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        List<WheelView2> wheels = new ArrayList<>();
        for (View v : all) {
            if (v instanceof WheelView2) {
                wheels.add((WheelView2) v);
            }
        }
        // Index 0 is the first wheel found, the year; an index past the number of wheels throws
        // IndexOutOfBoundsException.
        return wheels.get(index);
    }

    @Test
    public void opensOnTheMinimumWhenTheCurrentDateIsEarlier() throws Exception {
        // The current date 2020-03-01 is before the minimum 2020-03-15, so the dialog opens on the
        // minimum.
        View root = open("2020-03-15", "2021-02-10", "2020-03-01");
        confirm(root);
        assertEquals("[2020-03-15]", picked.toString());
    }

    @Test
    public void movingTheYearKeepsMonthAndDayInsideTheRange() throws Exception {
        View root = open("2020-03-15", "2021-02-10", "2020-03-20");
        // A fling upwards moves the year wheel from 2020 to 2021, the last year allowed.
        wheel(root, 0).scrollBy(-3000f);
        // Two seconds of looper time let the fling finish and the wheels settle before the choice
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        confirm(root);
        // March is past the maximum month of 2021 and the 20th past its maximum day.
        assertEquals("[2021-02-10]", picked.toString());
    }
}
