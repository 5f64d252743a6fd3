/*
 * Starts CountdownView on the application context, then checks its text and callbacks as
 * Robolectric's main-looper clock advances. started calls start right after construction, so the
 * first text is shown before any time passes.
 */
package com.fenronia.sjt.widget.countdownview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The remaining time is split into days, hours, minutes and seconds; the end is reported once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownViewTest {

    private CountdownView started(long ms) {
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication());
        view.start(ms);
        return view;
    }

    @Test
    public void timeSplitShowsOnlyTheUnitsThatMatter() {
        // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, that is one day, hour, minute and
        // second. 3723000 ms is 1 h 2 min 3 s, 600000 ms is 10 min, and 5000 ms is 5 s.
        assertEquals("1天 01:01:01", started(90061000L).getText().toString());
        assertEquals("01:02:03", started(3723000L).getText().toString());
        assertEquals("10:00", started(600000L).getText().toString());
        assertEquals("5s", started(5000L).getText().toString());
    }

    @Test
    public void countsDownEverySecondThenEndsOnce() {
        final List<String> events = new ArrayList<>();
        CountdownView view = started(3000L);
        // Set after start, as the splash and dialogs do.
        view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                events.add("end");
            }
        });
        view.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                events.add("tick");
            }
        });
        // One second of looper time takes the 3 s countdown down to 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("2s", view.getText().toString());
        // Five more seconds run well past the end, so a repeated end callback would show up as a
        // second "end".
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("0s", view.getText().toString());
        assertEquals("[tick, tick, end]", events.toString());
    }

    @Test
    public void stopKeepsTheEndFromFiring() {
        final List<String> events = new ArrayList<>();
        CountdownView view = started(2000L);
        view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                events.add("end");
            }
        });
        // stop comes before any looper time passes, so the end is never reached.
        view.stop();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(0, events.size());
    }
}
