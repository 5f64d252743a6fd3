/*
 * Tests the pavilion browsing screen, whose pager has a shops tab (0) and a private-works tab (1).
 * layout() gives a RecyclerView a fixed size so that its holders get bound, and
 * PavilionInfoActivityTest uses it too. page() returns the root view of a tab's fragment. The
 * tests check the first list request and the row contents, and that a tapped row opens the shop or
 * the work. The third test picks a tag in the filter drawer, scrolls its group out of sight in a
 * short layout, and checks that the tag is still sent on confirm.
 */
package com.fenronia.sjt.module.pavilion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;

import org.junit.Test;

import java.util.Map;

/** Browse private pavilions and pavilion works. */
public class OriginalPavilionActivityTest extends JobTestBase {

    /**
     * Package-private and returning its argument so that callers can chain
     * findViewHolderForAdapterPosition straight after it.
     */
    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static View page(OriginalPavilionActivity activity, int index) {
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        // The adapter class is written with its full name because it is not imported.
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    @Test
    public void pavilionsTabListsShopsAndOpensOne() {
        login("9");
        api.answer("/PrivateShop/GetPrivateShopList", "{\"flag\":1,\"rs\":[{\"shopId\":31,\"title\":\"林木私馆\",\"flag\":true,"
                + "\"creationsNum\":8,\"hasPermission\":true}]}");
        OriginalPavilionActivity activity = launch(OriginalPavilionActivity.class);
        Map<String, String> sent = awaitRequest("/PrivateShop/GetPrivateShopList");
        // The first shop request asks for order 0, shop type 0 and page 1.
        assertEquals("0", sent.get("orderBy"));
        assertEquals("0", sent.get("shopType"));
        assertEquals("1", sent.get("pageIndex"));

        // The list is passed as a supplier so the lookup runs again on each check, before the
        // first bound row is taken.
        View row = filledList(() -> page(activity, 0).findViewById(R.id.recycler_view), 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("林木私馆", text(row, R.id.tv_pavilion_title));
        assertEquals("作品数：8", text(row, R.id.tv_works_count));
        assertEquals("可访问", text(row, R.id.tv_is_can_visit));
        // For a shop with hasPermission true the label reads 可访问 but is disabled, so it cannot be
        // tapped.
        assertFalse(row.findViewById(R.id.tv_is_can_visit).isEnabled());
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(PavilionInfoActivity.class.getName(), next.getComponent().getClassName());
        // SHOP_ID travels as a String "31" even though shopId is a number in the reply.
        assertEquals("31", next.getStringExtra(PavilionInfoActivity.SHOP_ID));
        assertEquals(true, next.getBooleanExtra(PavilionInfoActivity.HAS_PERMISSION, false));
    }

    @Test
    public void worksTabListsPrivateWorksAndOpensOne() {
        login("9");
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[{\"artId\":301,\"title\":\"竹灯\",\"userName\":\"林木\","
                + "\"buyPrice\":128,\"caseType\":\"privateCreation\",\"hasPermission\":true}]}");
        OriginalPavilionActivity activity = launch(OriginalPavilionActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        // The works request is awaited after switching to tab 1. It asks for type privateCreation
        // and page 1.
        Map<String, String> sent = awaitRequest("/Creation/GetCreationList");
        assertEquals("privateCreation", sent.get("type"));
        assertEquals("1", sent.get("pageIndex"));

        View row = filledList(() -> page(activity, 1).findViewById(R.id.recycler_view), 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("竹灯", text(row, R.id.tv_title));
        // buyPrice 128 is shown with a currency sign and a space, as "¥ 128".
        assertEquals("¥ 128", text(row, R.id.tv_price));
        // The apply-for-visit button is hidden for a work with hasPermission true.
        assertEquals(View.GONE, row.findViewById(R.id.tv_apply_visit).getVisibility());
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(CaseProductDetActivity.class.getName(), next.getComponent().getClassName());
        // The work's detail screen gets a list of ids, whose first entry is the artId 301.
        assertEquals(301, (int) next.getIntegerArrayListExtra("ids").get(0));
    }

    /** A tag chosen in the filter drawer still filters the works after its group is scrolled out of sight. */
    @Test
    public void tagOfAGroupScrolledAwayStillFilters() {
        login("9");
        // Six tag groups, one tag each, with ids 11 to 16. The works reply is empty, so only the
        // filter matters.
        api.answer("/Creation/GetSearchItem", "{\"flag\":1,\"rs\":{\"tagZtys\":[{\"id\":11,\"title\":\"竹\"}],\"tagGnx\":[{\"id\":12,\"title\":\"照明\"}],\"tagCpcz\":[{\"id\":13,\"title\":\"木\"}],"
                + "\"tagSjfg\":[{\"id\":14,\"title\":\"新中式\"}],\"tagSysc\":[{\"id\":15,\"title\":\"家居\"}],\"tagJgfw\":[{\"id\":16,\"title\":\"百元\"}]}}");
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[]}");
        OriginalPavilionActivity activity = launch(OriginalPavilionActivity.class);
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        awaitRequest("/Creation/GetCreationList");
        ListView groups = (ListView) page(activity, 1).findViewById(R.id.lv_select);
        // Waits until all six groups are in the drawer's adapter before laying them out.
        idleUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 6);
        // In the short layout only the first groups have rows, so the tag in group 0 can be
        // clicked.
        shortDrawer(groups);
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.gv_select)).getChildAt(0).findViewById(R.id.tv).performClick();
        // Selecting group 5 and laying out again scrolls group 0's row out of the 200 px drawer.
        groups.setSelection(5);
        shortDrawer(groups);
        assertEquals(5, groups.getLastVisiblePosition());
        // Shows that the first group really left the screen, which is the case under test.
        assertTrue(groups.getFirstVisiblePosition() > 0);

        page(activity, 1).findViewById(R.id.ll_confirm).performClick();
        // Confirming sends a second works request. Its ztys value is 11, the id of the tag picked
        // in the tagZtys group.
        idleUntil(() -> api.requests("/Creation/GetCreationList").size() == 2);
        assertEquals("11", api.requests("/Creation/GetCreationList").get(1).get("ztys"));
    }

    /** Lays the drawer's groups out in 200 px, less than they need. */
    private static void shortDrawer(ListView groups) {
        // 480 px wide and exactly 200 px high, too short for all six group rows.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 480, 200);
    }
}
