/*
 * Tests the home tab of MainActivity with canned home-top and recommendation replies. The first
 * test checks the recommendation list, and that tapping a designer row logs the view and opens the
 * designer page. The second checks that the pop-up ad shows on the first launch, opens the
 * publish-demand screen when tapped, and stays away on a second launch. home finds the tab
 * fragment among MainActivity's support fragments.
 */
package com.fenronia.sjt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.dialog.BannerAdDialog;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Browse the home feed (banner, news lamp, recommendations, pop-up ad). */
public class TabHome_FragmentTest extends JobTestBase {

    /**
     * One entry each in bannerList and newBannerList, one news line, and a pop-up ad with bannerId
     * 5 and link faxuqiu.
     */
    private static final String TOP = "{\"flag\":1,\"rs\":{\"bannerList\":[{\"linkUrl\":\"zhuce\"}],"
            + "\"newBannerList\":[{\"linkUrl\":\"zhuce\"}],\"newsList\":[{\"news\":\"新闻一\"}],"
            + "\"advertisings\":{\"bannerId\":5,\"linkUrl\":\"faxuqiu\"}}}";

    @Test
    public void feedShowsRecommendationsAndARowOpensItsDesigner() {
        api.answer("/Home/GetHomeInfoTop", TOP);
        api.answer("/2.0.0/User/DataRecommendationList", "{\"flag\":1,\"rs\":[{\"type\":3,\"dataID\":31,\"userName\":\"张设计\","
                + "\"city\":\"杭州\"},{\"type\":1,\"dataID\":11,\"title\":\"作品A\"}]}");
        MainActivity main = launch(MainActivity.class);
        TabHome_Fragment home = home(main);
        // Waits until both recommendations are listed and the banner indicator holds a single
        // point.
        idleUntil(() -> home.list.size() == 2 && home.llPoint.getChildCount() == 1);
        assertTrue(home.vpHomeBnner.getAdapter().getCount() > 0);
        View designerRow = home.listView.getAdapter().getView(1, null, home.listView); // 0 is the header
        assertEquals("张设计", text(designerRow, R.id.design_username_tv));

        // Clicking position 1 sends a view log with the row's dataID 31 and type 3, then opens
        // DesignerHomePageActivity.
        home.listView.performItemClick(designerRow, 1, 0);
        Map<String, String> log = awaitRequest("/User/RecommendationViewLog");
        assertEquals("31", log.get("dataId"));
        assertEquals("3", log.get("type"));
        assertEquals(DesignerHomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** The pop-up ad shows once per banner id; a tap closes it and follows its link. */
    @Test
    public void popUpAdShowsOncePerBannerId() throws InterruptedException {
        api.answer("/Home/GetHomeInfoTop", TOP);
        MainActivity first = launch(MainActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BannerAdDialog);
        // Tapping the ad image follows faxuqiu, which opens PublishDesignDemandActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_banner).performClick();
        assertEquals(PublishDesignDemandActivity.class.getName(), nextStarted(first).getComponent().getClassName());

        // Clears the record of shown dialogs, so only dialogs from the second launch are checked
        // below.
        ShadowDialog.reset();
        launch(MainActivity.class);
        // Waits for the second launch's version request.
        idleUntil(() -> api.requests("/Support/GetVersionInfo").size() == 2);
        for (int i = 0; i < 30; i++) { // the version check's 404 lands just after the request
            idle();
            Thread.sleep(10);
        }
        // No BannerAdDialog appears among the dialogs shown since the reset, because bannerId 5
        // was already shown once.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof BannerAdDialog);
        }
    }

    private static TabHome_Fragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHome_Fragment) {
                return (TabHome_Fragment) f;
            }
        }
        // Fails the test rather than returning null when MainActivity has no home tab fragment.
        throw new AssertionError("no home tab");
    }
}
