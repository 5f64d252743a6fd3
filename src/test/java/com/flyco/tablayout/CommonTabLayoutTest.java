/*
 * Builds a CommonTabLayout on the Robolectric application with three text-only tabs, records every
 * listener callback as a string, and compares the recorded sequence after clicks and a
 * programmatic tab change.
 */
package com.flyco.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A tap on another tab calls onTabSelect once, a tap on the current tab onTabReselect; setCurrentTab calls neither. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonTabLayoutTest {

    /**
     * Minimal tab entry: only the title varies, and both icon getters return 0.
     */
    static class Tab implements CustomTabEntity {
        private final String title;

        Tab(String title) {
            this.title = title;
        }

        public String getTabTitle() {
            return title;
        }

        public int getTabSelectedIcon() {
            return 0;
        }

        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    @Test
    public void tapSelectsOnceTapAgainReselects() {
        CommonTabLayout tabs = new CommonTabLayout(RuntimeEnvironment.getApplication());
        ArrayList<CustomTabEntity> data = new ArrayList<>();
        data.add(new Tab("简介"));
        data.add(new Tab("详解"));
        data.add(new Tab("运用"));
        tabs.setTabData(data);
        final List<String> calls = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                calls.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                calls.add("reselect " + position);
            }
        });

        // The test uses tabs' children as the tab views; the first click moves the selection away
        // from tab 0, and the second lands on the tab that is now current.
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(2).performClick();
        // Moves the selection back to 0 without a callback, so the click on child 0 that follows
        // counts as a reselect and not a select.
        tabs.setCurrentTab(0);
        tabs.getChildAt(0).performClick();

        // Three entries, not four, because setCurrentTab leaves no trace, and they appear in click
        // order.
        assertEquals("[select 2, reselect 2, reselect 0]", calls.toString());
        // The selected state followed setCurrentTab to child 0.
        assertEquals(true, tabs.getChildAt(0).isSelected());
    }
}
