package com.fenronia.sjt.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Children run left to right, margins included, and a child that does not fit starts a new line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    private View child(FlowLayout layout, int width, int height, int margin) {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.setMargins(margin, margin, margin, margin);
        layout.addView(view, lp);
        return view;
    }

    @Test
    public void wrapsWhenTheNextChildDoesNotFit() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        View a = child(layout, 100, 30, 5);   // 110 wide with margins
        View b = child(layout, 150, 40, 5);   // 160: a + b = 270 fits in 300
        View c = child(layout, 50, 20, 5);    // 60: 330 does not fit, new line
        View d = child(layout, 400, 10, 0);   // wider than the line: alone on its own line
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 300, layout.getMeasuredHeight());

        assertEquals(5, a.getLeft());
        assertEquals(5, a.getTop());
        assertEquals(115, b.getLeft());
        assertEquals(5, b.getTop());
        // The first line is as tall as its tallest child (40 + margins).
        assertEquals(5, c.getLeft());
        assertEquals(55, c.getTop());
        assertEquals(0, d.getLeft());
        assertEquals(80, d.getTop());
        assertEquals(50 + 30 + 10, layout.getMeasuredHeight());
    }
}
