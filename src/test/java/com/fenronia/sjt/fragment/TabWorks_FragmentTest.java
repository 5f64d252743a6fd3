/*
 * Drives the Works tab of the main screen through Robolectric and checks what the works list asks
 * the server for and what it shows or starts. Each test launches MainActivity with a canned reply
 * for the creation-list endpoint and reaches the first page of the tab through openWorksTab. It
 * then reads the captured requests through sent(), which keeps only those whose type is
 * "creation", so the cases page beside it cannot shift the indexes. dragUp and row lay the
 * RecyclerView out at a fixed 480 by 800 size before touching it, because an unlaid list has no
 * children to scroll or tap. Request counts are awaited with idleUntil before any index is read.
 */
package com.fenronia.sjt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.sjt.utils.AppUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Browse works and cases on the Works tab with category, sort and filter. */
public class TabWorks_FragmentTest extends JobTestBase {

    /**
     * Two works, artId 5 and 6, and only the first carries a buyPrice. Each successful load of
     * this reply adds two rows, which is why a load-more in the third test grows rsBeanList from 2
     * to 4.
     */
    private static final String LIST = "{\"flag\":1,\"rs\":[{\"artId\":5,\"title\":\"作品甲\",\"caseType\":\"creation\",\"buyPrice\":30},"
            + "{\"artId\":6,\"title\":\"作品乙\",\"caseType\":\"creation\"}]}";

    /**
     * Before any sort is chosen, the first request carries orderby zhpx. Choosing the time option
     * under rl_sort sends a second request with zxzp and relabels tvSort. Tapping the second row
     * then starts CaseProductDetActivity with the ids of every loaded work, the tapped index, and
     * a type bean holding the chosen sort.
     */
    @Test
    public void worksListSortsByNewestAndOpensTheTappedWork() {
        api.answer("/Creation/GetCreationList", LIST);
        MainActivity main = launch(MainActivity.class);
        TabWorks_item_Fragment works = openWorksTab(main);
        // The fragment loads after the tab opens, so the test waits for exactly one works request
        // before reading index 0.
        idleUntil(() -> sent().size() == 1);
        assertEquals("zhpx", sent().get(0).get("orderby"));
        // Waiting for both rows means the sort tap comes after the first reply has been applied,
        // not while it is still in flight.
        idleUntil(() -> works.rsBeanList.size() == 2);

        works.getView().findViewById(R.id.rl_sort).performClick();
        works.tv_time.performClick();
        idleUntil(() -> sent().size() == 2);
        assertEquals("zxzp", sent().get(1).get("orderby"));
        assertEquals("最新作品", works.tvSort.getText().toString());

        // row() finds nothing in an empty list and throws, so the reloaded rows must be in place
        // before it lays the list out.
        idleUntil(() -> works.rsBeanList.size() == 2);
        row(works.recycler, "作品乙").performClick();
        Intent detail = nextStarted(main);
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        // ids lists artId values in list order, 5 then 6, and position 1 is the index of the
        // tapped 作品乙 within that list.
        assertEquals(Arrays.asList(5, 6), detail.getIntegerArrayListExtra("ids"));
        assertEquals(1, detail.getIntExtra("position", -1));
        CaseProductTypeBean bean = detail.getParcelableExtra("typebean");
        assertEquals("zxzp", bean.orderby);
    }

    /** "全部" under a category stands for the category itself; the creation tab keeps its filters. */
    @Test
    public void categoryAllPicksTheParentAndIsKeptForNextStart() {
        // Basic info stored before launch supplies the category tree: one level-1 category with ID
        // 1 and one level-2 child with ID 11 under it.
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"designType\":[{\"ID\":1,\"lvl\":1,\"parentID\":0,\"title\":\"服装\"},"
                + "{\"ID\":11,\"lvl\":2,\"parentID\":1,\"title\":\"女装\"}]}}");
        api.answer("/Creation/GetCreationList", LIST);
        TabWorks_item_Fragment works = openWorksTab(launch(MainActivity.class));
        works.getView().findViewById(R.id.ll_categort).performClick();
        // The row is built straight from the adapter, so no layout pass is needed, and the tap
        // goes to its tv_text view rather than to the row.
        works.lv_lv1.getAdapter().getView(1, null, works.lv_lv1).findViewById(R.id.tv_text).performClick(); // 服装
        View all = works.lv_lv2.getAdapter().getView(0, null, works.lv_lv2);
        assertEquals("全部", text(all, R.id.tv_text));
        all.findViewById(R.id.tv_text).performClick();
        idleUntil(() -> sent().size() == 2);
        // sjlx carries the parent's ID 1, not the child's 11, which shows that 全部 selects the
        // category itself.
        assertEquals("1", sent().get(1).get("sjlx"));
        assertEquals("服装", works.tvCategort.getText().toString());

        // A second launch builds a fresh fragment, and the request log spans both launches, so
        // this is the third request. That request still carries sjlx 1 and the label still reads
        // 服装, so the choice outlives the fragment instance.
        TabWorks_item_Fragment again = openWorksTab(launch(MainActivity.class));
        idleUntil(() -> sent().size() == 3);
        assertEquals("1", sent().get(2).get("sjlx"));
        assertEquals("服装", again.tvCategort.getText().toString());
    }

    /** A failed load-more asks for the same page again; the refresh broadcast starts at page 1. */
    @Test
    public void failedLoadMoreIsAskedForAgainAndARefreshStartsAtPageOne() {
        api.answer("/Creation/GetCreationList", LIST);
        MainActivity main = launch(MainActivity.class);
        TabWorks_item_Fragment works = openWorksTab(main);
        idleUntil(() -> works.rsBeanList.size() == 2);

        // Every later request to this endpoint gets this body until it is answered again.
        api.answer("/Creation/GetCreationList", "offline"); // not JSON: the request fails
        dragUp(works.recycler);
        idleUntil(() -> sent().size() == 2);
        // The first load-more after page 1 asks for page 2.
        assertEquals("2", sent().get(1).get("pageIndex"));
        // pageIndex falling back to 1 shows that the page increment was undone, so the retry below
        // asks for 2 again rather than 3.
        idleUntil(() -> works.pageIndex == 1); // the failure is handled
        api.answer("/Creation/GetCreationList", LIST);
        dragUp(works.recycler);
        idleUntil(() -> sent().size() == 3);
        assertEquals("2", sent().get(2).get("pageIndex"));
        // The retried page is appended to the first: 2 + 2 = 4 rows.
        idleUntil(() -> works.rsBeanList.size() == 4);

        // Sent from the activity under the action name the receiver listens for.
        main.sendBroadcast(new Intent("RefreshWorksDataReceiver"));
        idleUntil(() -> sent().size() == 4);
        // The refresh goes back to page 1 even though pages 1 and 2 are loaded.
        assertEquals("1", sent().get(3).get("pageIndex"));
    }

    /** Taps the Works tab and returns its first page (works). */
    private static TabWorks_item_Fragment openWorksTab(MainActivity main) {
        // ll_workd is the tab button. idle lets the fragment transaction run, so that the
        // manager's list contains TabWorks_Fragment.
        main.findViewById(R.id.ll_workd).performClick();
        idle();
        TabWorks_Fragment tab = null;
        // The last match wins. If none is found, tab stays null and the return line throws a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabWorks_Fragment) {
                tab = (TabWorks_Fragment) f;
            }
        }
        // Key 0 in the pager adapter's fragment map is the works page.
        return (TabWorks_item_Fragment) tab.works_pageAdapter.getFragmentHashMap().get(0);
    }

    /** What the works page (not the cases page beside it) asked for. */
    private List<Map<String, String>> sent() {
        List<Map<String, String>> works = new ArrayList<>();
        for (Map<String, String> r : api.requests("/Creation/GetCreationList")) {
            // The cases page shares this endpoint, so requests are told apart by their type value.
            if ("creation".equals(r.get("type"))) {
                works.add(r);
            }
        }
        return works;
    }

    /** Lays the list out and drags it up; a list already at its end then asks for more. */
    private static void dragUp(RecyclerView rv) {
        // An exact 480 by 800 measure and layout gives the list real children and a viewport to
        // scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // One gesture: down at y 600, moves to 400 and then 200 over 600 ms, lifted at 3000 ms.
        // That is a 400-pixel upward drag toward the end of the list.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 600, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 240, 400, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, 240, 200, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 240, 200, 0));
        // idle lets the scroll handling send its page request before the caller counts requests.
        idle();
    }

    /** Lays the list out and returns the row showing the title. */
    private static View row(RecyclerView rv, String title) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // Only children laid out inside the 800-pixel window are searched, so a row outside it is
        // not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Children without a tv_title view are skipped before their text is compared.
            if (child.findViewById(R.id.tv_title) != null && title.equals(text(child, R.id.tv_title))) {
                return child;
            }
        }
        // Throwing AssertionError fails the test with the missing title named.
        throw new AssertionError("no row " + title);
    }
}
