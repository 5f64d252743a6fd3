/*
 * Drives CaseProductDetActivity with canned API answers: each test builds launch extras with open,
 * launches the activity, then waits on requests or view text. The extras carry work ids counting
 * up from 100, the starting position, and a CaseProductTypeBean whose pageIndex, type and keyword
 * the activity sends back when it asks for more of the list. page finds the fragment for one work
 * id, so assertions read that work's own views rather than a neighbour's. An answer registered on
 * api before a launch or click is what the activity receives for that path.
 */
package com.fenronia.sjt.module.caseProduct;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.CaseProductTypeBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

/** View a work in detail, like and collect it, swipe to its neighbour. */
public class CaseProductDetActivityTest extends JobTestBase {

    /**
     * Builds a GetDetailNew reply in which only viewAuth varies. The tests show 100 keeping the
     * picture list visible and 0 hiding it behind the membership prompt. The likeNum of 12 is what
     * the like in the first test raises to 13.
     */
    private static String detail(int viewAuth) {
        return "{\"flag\":1,\"rs\":{\"title\":\"作品甲\",\"caseType\":\"creation\",\"viewAuth\":" + viewAuth + ",\"likeNum\":12,"
                + "\"isCare\":false,\"canBuy\":true,\"buyPrice\":\"90\",\"buyerPrice\":\"60\",\"userName\":\"张设计\"}}";
    }

    @Test
    public void detailTakesLikeAndCollectAndLogsTheNeighbourViewed() {
        login("9");
        api.answer("/Creation/GetDetailNew", detail(100));
        api.answer("/Creation/AddLike", "{\"flag\":1}");
        api.answer("/Creation/CareCreation", "{\"flag\":1,\"rs\":\"1\",\"msg\":\"收藏成功\"}");
        // Two ids, 100 and 101, opened at position 0, so work 100 is the page shown first.
        CaseProductDetActivity det = launch(CaseProductDetActivity.class, open(2, 0));
        assertEquals("作品详情", text(det, R.id.tv_tiitle_text));
        View page = page(det, 100);
        idleUntil(() -> "作品甲".equals(text(page, R.id.tv_title)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.recycler_main).getVisibility());

        // The like is sent with the shown work's id, and the count then moves from the canned 12
        // to 13.
        page.findViewById(R.id.tv_like).performClick();
        assertEquals("100", awaitRequest("/Creation/AddLike").get("artId"));
        idleUntil(() -> "13".equals(text(page, R.id.tv_like)));
        // Lets a frame pass before the next click, since a second click in the same frame can be
        // swallowed.
        idle();
        page.findViewById(R.id.tv_collection).performClick();
        idleUntil(() -> "已收藏".equals(text(page, R.id.tv_collection)));

        ((ViewPager) det.findViewById(R.id.viewPager)).setCurrentItem(1);
        Map<String, String> log = awaitRequest("/Creation/ViewLog");
        assertEquals("101", log.get("artId"));
        // The ids list holds only 2 ids, so it cannot fill a page of 20, and the last-one marker
        // shows.
        assertEquals(View.VISIBLE, det.findViewById(R.id.tv_last_one).getVisibility()); // 2 ids < one page
    }

    /** Opening the last id of a full page asks for the next page and appends it. */
    @Test
    public void lastOfAFullPageLoadsTheNextPage() {
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[{\"artId\":300,\"caseType\":\"creation\"}]}");
        // Twenty ids fill one page, so opening the last, position 19, asks for page 2 with the
        // bean's type and keyword. The single work returned brings the adapter from 20 to 21.
        CaseProductDetActivity det = launch(CaseProductDetActivity.class, open(20, 19));
        Map<String, String> sent = awaitRequest("/Creation/GetCreationList");
        assertEquals("2", sent.get("pageIndex"));
        assertEquals("creation", sent.get("type"));
        assertEquals("花", sent.get("keyword"));
        ViewPager vp = det.findViewById(R.id.viewPager);
        idleUntil(() -> vp.getAdapter().getCount() == 21);
    }

    /** Opened at the top of page 3: page 2 goes in front, the shown work stays, and the end asks for page 4. */
    @Test
    public void earlierPageGoesInFrontAndTheEndAsksForTheNextPage() {
        // Twenty works, 200 to 219, form a full earlier page to put in front.
        ArrayList<String> earlier = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            earlier.add("{\"artId\":" + (200 + i) + ",\"caseType\":\"creation\"}");
        }
        api.answer("/Creation/GetCreationList", "{\"flag\":1,\"rs\":[" + String.join(",", earlier) + "]}");
        Intent intent = open(20, 1);
        ((CaseProductTypeBean) intent.getParcelableExtra("typebean")).pageIndex = 3;
        CaseProductDetActivity det = launch(CaseProductDetActivity.class, intent);
        ViewPager vp = det.findViewById(R.id.viewPager);
        // Reaching the first item is what triggers the request for the previous page.
        vp.setCurrentItem(0);
        assertEquals("2", awaitRequest("/Creation/GetCreationList").get("pageIndex"));
        idleUntil(() -> vp.getAdapter().getCount() == 40);
        // setCurrentItem(0) showed work 100. Inserting 20 works ahead of it moves it to index 20
        // without changing the shown work.
        assertEquals(20, vp.getCurrentItem()); // still work 100

        // Index 39 is the end of the 40 items; pages 2 and 3 are loaded, so the next request is
        // for page 4.
        vp.setCurrentItem(39);
        // Waits until the list endpoint has been asked twice: once for page 2 and once for the
        // end.
        idleUntil(() -> api.requests("/Creation/GetCreationList").size() == 2);
        assertEquals("4", awaitRequest("/Creation/GetCreationList").get("pageIndex"));
    }

    /** A work the user may not see yet shows the membership prompt instead of its pictures. */
    @Test
    public void lockedWorkAsksToJoinMembership() {
        api.answer("/Creation/GetDetailNew", detail(0));
        // A single id opened at position 0; detail(0) makes the work locked.
        View page = page(launch(CaseProductDetActivity.class, open(1, 0)), 100);
        idleUntil(() -> "作品甲".equals(text(page, R.id.tv_title)));
        assertEquals(View.GONE, page.findViewById(R.id.recycler_main).getVisibility());
        assertEquals("查看作品为会员特权，请先加入会员", text(page, R.id.tv_warn_msg));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_open_98_member).getVisibility());
    }

    /** The extras a works list passes: ids 100.., the opened position, a creation search for "花". */
    private static Intent open(int count, int position) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(100 + i);
        }
        CaseProductTypeBean bean = new CaseProductTypeBean();
        bean.type = "creation";
        bean.keyword = "花";
        return new Intent().putIntegerArrayListExtra("ids", ids).putExtra("position", position).putExtra("typebean", bean);
    }

    /**
     * Matches each fragment's "params" argument against the work id. Fragments without arguments
     * are skipped, and no match fails the test.
     */
    private static View page(CaseProductDetActivity det, int artId) {
        for (Fragment f : det.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("params") == artId) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + artId);
    }
}
