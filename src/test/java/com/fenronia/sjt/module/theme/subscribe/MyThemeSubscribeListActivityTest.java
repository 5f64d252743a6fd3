/*
 * Checks that MyThemeSubscribeListActivity requests page 1 of the user's subscriptions and fills
 * one row per theme with its name and prefixed update time. Only rows whose hasNew is true show
 * the new marker. Tapping a row opens the detail page with that theme's id.
 */
package com.fenronia.sjt.module.theme.subscribe;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivityTest;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** The themes I subscribe to. */
public class MyThemeSubscribeListActivityTest extends JobTestBase {

    @Test
    public void listsMySubscriptionsAndOpensOne() {
        login("9");
        api.answer("/AT/GetMySubscribe", "{\"flag\":1,\"rs\":[{\"id\":12,\"title\":\"竹编\",\"newTime\":\"2024-05-01\",\"hasNew\":true},"
                + "{\"id\":13,\"title\":\"陶土\",\"newTime\":\"2024-04-01\",\"hasNew\":false}]}");
        MyThemeSubscribeListActivity activity = launch(MyThemeSubscribeListActivity.class);
        Map<String, String> sent = awaitRequest("/AT/GetMySubscribe");
        // The user id key here is lowercase userid, and its value is encrypted.
        assertEquals("9", ApiStandIn.decrypt(sent.get("userid")));
        assertEquals("1", sent.get("pageIndex"));

        // Position 1 is awaited so both rows exist before row() reads them.
        RecyclerView rv = filledList(() -> activity.findViewById(R.id.recycler_view), 1);
        View first = ThemeElementDetailActivityTest.row(rv, 0);
        View second = ThemeElementDetailActivityTest.row(rv, 1);
        assertEquals("竹编", text(first, R.id.tv_theme_name));
        assertEquals("更新时间：2024-05-01", text(first, R.id.tv_update_date));
        // The new marker follows hasNew: visible for the first theme, gone for the second.
        assertEquals(View.VISIBLE, first.findViewById(R.id.imv_new).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.imv_new).getVisibility());

        second.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ThemeElementDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getIntExtra(ThemeElementDetailActivity.THEME_ID, 0));
    }
}
