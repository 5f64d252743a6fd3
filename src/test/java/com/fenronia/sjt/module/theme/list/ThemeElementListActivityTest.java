/*
 * Tests ThemeElementListActivity's GetActivityList requests and the row that opens a theme. The
 * first load asks for page 1 with trendType -2. Picking a trend from the grid sends the request
 * again from page 1 with that trend's id, while marketCycle stays -2. Rows are read through
 * ThemeElementDetailActivityTest.row.
 */
package com.fenronia.sjt.module.theme.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivity;
import com.fenronia.sjt.module.theme.detail.ThemeElementDetailActivityTest;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** Browse theme elements with industry, trend and cycle filters. */
public class ThemeElementListActivityTest extends JobTestBase {

    /**
     * One theme, id 12, with an empty cover image; both tests answer with it.
     */
    private static final String LIST = "{\"flag\":1,\"rs\":[{\"id\":12,\"title\":\"竹编\",\"introduce\":\"自然材质\",\"coverImg\":\"\"}]}";

    @Test
    public void listShowsThemesAndOpensOne() {
        login("8");
        api.answer("/AT/GetActivityList", LIST);
        ThemeElementListActivity activity = launch(ThemeElementListActivity.class);
        Map<String, String> sent = awaitRequest("/AT/GetActivityList");
        // userId is sent encrypted, so it is decrypted before comparing.
        assertEquals("8", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("-2", sent.get("trendType"));
        assertEquals("1", sent.get("pageIndex"));

        // Row 0 holds the only theme; tapping it opens the detail page with 12 as THEME_ID.
        View row = ThemeElementDetailActivityTest.row(filledList(() -> activity.findViewById(R.id.recycler_view), 0), 0);
        assertEquals("竹编", text(row, R.id.tv_theme_title));
        assertEquals("自然材质", text(row, R.id.tv_theme_intro));
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ThemeElementDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra(ThemeElementDetailActivity.THEME_ID, 0));
    }

    @Test
    public void pickingATrendSendsItsIdFromPageOne() {
        // The trend list comes from basic info; this test makes no login.
        AppUtils.setBasicInfo(app, "{\"rs\":{\"trendTypeList\":[{\"id\":3,\"title\":\"高潜趋势\"}]}}");
        api.answer("/AT/GetActivityList", LIST);
        ThemeElementListActivity activity = launch(ThemeElementListActivity.class);
        awaitRequest("/AT/GetActivityList");
        // The second filter shows trendGv, and the test taps the adapter view at position 1 to
        // pick 高潜趋势, whose id 3 is then sent.
        activity.findViewById(R.id.layout_second).performClick();
        activity.trendGv.getAdapter().getView(1, null, activity.trendGv).findViewById(R.id.tv_text).performClick();

        // The pick triggers a second request, which is read at index 1.
        idleUntil(() -> api.requests("/AT/GetActivityList").size() == 2);
        Map<String, String> sent = api.requests("/AT/GetActivityList").get(1);
        assertEquals("3", sent.get("trendType"));
        assertEquals("-2", sent.get("marketCycle"));
        assertEquals("1", sent.get("pageIndex"));
        assertEquals("高潜趋势", text(activity, R.id.tv_second));
    }
}
