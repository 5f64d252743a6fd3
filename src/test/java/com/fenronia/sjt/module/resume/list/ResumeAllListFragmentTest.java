/*
 * Tests the resume pool tab of DesignerAndResumeListActivity. The tests cover switching to it, the
 * first request and row binding, opening a resume, sending the filter popup's chosen ranges, and a
 * first load that fails and offers a retry. A later next page answered with flag 0 must leave the
 * list in place. The public static helpers are shared with ResumeManageActivityTest. Each lays the
 * list out at a fixed 480 by 800 so that the rows it needs are bound.
 */
package com.fenronia.sjt.module.resume.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** Browse the resume pool. */
public class ResumeAllListFragmentTest extends JobTestBase {

    @Test
    public void resumeTabListsResumesAndOpensOne() {
        login("5");
        api.answer("/Job/GetResumeList", "{\"flag\":1,\"rs\":[{\"urid\":\"31\",\"realName\":\"林木\",\"salaryRange\":\"8-10K\",\"sex\":\"女\"}]}");
        DesignerAndResumeListActivity activity = launch(DesignerAndResumeListActivity.class);
        // Tapping the resume title moves the pager to index 1.
        activity.findViewById(R.id.tv_title_resume).performClick();
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        assertEquals(1, vp.getCurrentItem());

        Map<String, String> sent = awaitRequest("/Job/GetResumeList");
        // userId goes out encrypted and the first page is 1.
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("1", sent.get("page"));
        // The tab's list only appears once loading ends, hence the wait for recycler_view.
        final View page = resumePage(activity);
        idleUntil(() -> page.findViewById(R.id.recycler_view) != null);
        View row = row((RecyclerView) page.findViewById(R.id.recycler_view), 0);
        assertEquals("林木", text(row, R.id.tv_user_name));
        assertEquals("8-10K", text(row, R.id.tv_salary));

        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ResumeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("resumeId"));
    }

    @Test
    public void requirementFilterSendsTheChosenRanges() {
        login("5");
        // An empty page keeps this test about the sent filter values only.
        api.answer("/Job/GetResumeList", "{\"flag\":1,\"rs\":[]}");
        DesignerAndResumeListActivity activity = launch(DesignerAndResumeListActivity.class);
        awaitRequest("/Job/GetResumeList");
        resumePage(activity).findViewById(R.id.layout_second).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // Experience row 2 and salary row 7 are expected to send a work age of 1 to 3 and a salary
        // of 50 to 0.
        row((RecyclerView) pop.findViewById(R.id.rv_experience), 2).performClick();
        row((RecyclerView) pop.findViewById(R.id.rv_salary), 7).performClick();
        pop.findViewById(R.id.tv_enter).performClick();

        idleUntil(() -> api.requests("/Job/GetResumeList").size() == 2);
        Map<String, String> sent = api.requests("/Job/GetResumeList").get(1);
        assertEquals("1-3/50-0", sent.get("workAgeMin") + "-" + sent.get("workAgeMax") + "/" + sent.get("salaryMin") + "-" + sent.get("salaryMax"));
        // Applying a filter restarts paging at page 1.
        assertEquals("1", sent.get("page"));
    }

    @Test
    public void noFurtherPageKeepsTheListAndAFailedFirstLoadOffersARetry() {
        login("5");
        // No reply is registered, so the first load fails and the page shows a retry view
        // containing mTvBtn.
        DesignerAndResumeListActivity activity = launch(DesignerAndResumeListActivity.class);
        final View page = resumePage(activity);
        // no answer yet: the first load fails
        idleUntil(() -> page.findViewById(R.id.mTvBtn) != null);

        // A full page of 20 rows lets the list ask for page 2 later.
        api.answer("/Job/GetResumeList", fullPage());
        ((View) page.findViewById(R.id.mTvBtn).getParent()).performClick();
        idleUntil(() -> page.findViewById(R.id.recycler_view) != null);
        final RecyclerView rv = (RecyclerView) page.findViewById(R.id.recycler_view);
        api.answer("/Job/GetResumeList", "{\"flag\":0,\"msg\":\"暂无数据\"}");
        loadMore(rv);
        // Three requests in all: the failed first load, the retry and page 2.
        idleUntil(() -> api.requests("/Job/GetResumeList").size() == 3);
        assertEquals("2", api.requests("/Job/GetResumeList").get(2).get("page"));
        // The wait ends if the list was swapped out or the footer says there is no more data. The
        // next check accepts only the second case by requiring the same list instance.
        idleUntil(() -> page.findViewById(R.id.recycler_view) == null || "没有更多数据了".equals(footer(rv)));
        assertEquals(rv, page.findViewById(R.id.recycler_view));
    }

    /** Twenty rows, a full page. */
    public static String fullPage() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // Every row but the first is preceded by a comma, giving urid values 0 to 19.
            rows.append(i == 0 ? "" : ",").append("{\"urid\":\"").append(i).append("\",\"realName\":\"林木\",\"sex\":\"女\"}");
        }
        return "{\"flag\":1,\"rs\":[" + rows + "]}";
    }

    /** Scrolls to the footer, which asks for the next page. */
    public static void loadMore(RecyclerView rv) {
        // Scrolls to the footer at the last adapter position, lays out so it is bound, then
        // reports the scroll as idle. The list is expected to ask for the next page at that point.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        row(rv, rv.getAdapter().getItemCount() - 1);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The footer's text. */
    public static String footer(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // The footer's second child is taken as its text view.
        return ((TextView) ((ViewGroup) row(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(1)).getText().toString();
    }

    private static View resumePage(DesignerAndResumeListActivity activity) {
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        // This relies on getItem(1) returning the fragment the pager already shows, whose view is
        // the tab's root.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView();
    }

    /** Row at position of the list, after a layout pass. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition gives null for a position not bound in the 480 by 800
        // layout, so position must fall within it.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
