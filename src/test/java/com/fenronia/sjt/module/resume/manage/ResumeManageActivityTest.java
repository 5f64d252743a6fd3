/*
 * Tests ResumeManageActivity, whose two pager tabs each load ManageResumeList, with type 1 for one
 * and 2 for the other. The first test checks both types are sent, that the call icon shows only on
 * the viewed tab and reveals the mobile, and that a collected row opens the details. The second
 * reuses the pool tab helpers to show that a flag 0 next page leaves the collected list in place.
 */
package com.fenronia.sjt.module.resume.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.resume.details.ResumeDetailsActivity;
import com.fenronia.sjt.module.resume.list.ResumeAllListFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Manage collected and viewed resumes. */
public class ResumeManageActivityTest extends JobTestBase {

    @Test
    public void collectedAndViewedTabsListResumesAndTheViewedOnesCanBeCalled() {
        login("5");
        // Both tabs receive this same reply, so each shows the one resume.
        api.answer("/Job/ManageResumeList", "{\"flag\":1,\"rs\":[{\"urid\":\"31\",\"realName\":\"林木\",\"sex\":\"女\","
                + "\"workArea\":\"杭州\",\"mobile\":\"13900000000\",\"telSetting\":0}]}");
        ResumeManageActivity activity = launch(ResumeManageActivity.class);
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        // Each tab sends its own request in no fixed order, so the types are compared as a set.
        idleUntil(() -> api.requests("/Job/ManageResumeList").size() == 2);
        Set<String> types = new HashSet<>();
        for (Map<String, String> sent : api.requests("/Job/ManageResumeList")) {
            types.add(sent.get("type"));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("1", "2")), types);

        View collected = row(vp, 0);
        View viewed = row(vp, 1);
        assertEquals("林木", text(collected, R.id.tv_user_name));
        // The collected row hides the call icon while the viewed row shows it. Its dialog must
        // contain the mobile from the reply.
        assertEquals(View.GONE, collected.findViewById(R.id.imv_call).getVisibility());
        viewed.findViewById(R.id.imv_call).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_custom_message)
                .contains("13900000000"));

        collected.performClick();
        Intent next = nextStarted(activity);
        assertEquals(ResumeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("resumeId"));
    }

    @Test
    public void noFurtherPageKeepsTheCollectedList() {
        login("5");
        api.answer("/Job/ManageResumeList", ResumeAllListFragmentTest.fullPage());
        ResumeManageActivity activity = launch(ResumeManageActivity.class);
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        final View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
        // The row returned here is ignored. The call only waits for the first tab's list and lays
        // it out.
        row(vp, 0);
        final RecyclerView rv = (RecyclerView) page.findViewById(R.id.recycler_view);
        api.answer("/Job/ManageResumeList", "{\"flag\":0,\"msg\":\"暂无数据\"}");
        ResumeAllListFragmentTest.loadMore(rv);
        // Three requests: page 1 of each tab, then page 2 of the collected tab.
        idleUntil(() -> api.requests("/Job/ManageResumeList").size() == 3);
        idleUntil(() -> page.findViewById(R.id.recycler_view) == null || "没有更多数据了".equals(ResumeAllListFragmentTest.footer(rv)));
        assertEquals(rv, page.findViewById(R.id.recycler_view));
    }

    /**
     * Waits until the given tab's list exists, then returns its laid-out first row.
     */
    private static View row(ViewPager vp, int page) {
        final View root = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
        idleUntil(() -> root.findViewById(R.id.recycler_view) != null);
        return ResumeAllListFragmentTest.row((RecyclerView) root.findViewById(R.id.recycler_view), 0);
    }
}
