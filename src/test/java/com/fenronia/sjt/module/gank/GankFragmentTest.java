/*
 * Exercises the design-article screen DesignUsefulCaseListActivity, launched with current_page 1
 * and a canned /Article/GetArticleList answer. One test checks that the first request asks for
 * page 1. It then lays out the 全部 list to read its first row and clicks the row, which opens
 * BaseWebActivity with the article link and the timestamp from /Support/GetServiceTime. The other
 * test clicks a tab and checks the column ids requested. openArticlesTab holds the shared answer
 * and launch, cataIdsSent joins the cataId of every recorded request, and child finds an inner
 * page by its cataId argument.
 */
package com.fenronia.sjt.module.gank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseWebActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

/** Read design articles (设计干货: 全部/专访/约稿/调查/资讯). */
public class GankFragmentTest extends JobTestBase {

    private DesignUsefulCaseListActivity openArticlesTab() {
        api.answer("/Article/GetArticleList", "{\"flag\":1,\"rs\":[{\"newsTitle\":\"设计师专访\",\"cateName\":\"专访\","
                + "\"viewTime\":\"31\",\"linkUrl\":\"http://m.site.example/Article/8.html?type=app\"}]}");
        Intent extras = new Intent().putExtra("current_page", 1);
        return launch(DesignUsefulCaseListActivity.class, extras);
    }

    @Test
    public void allColumnListsArticlesAndOpensOneInTheWebPage() {
        // The service-time answer is put in place before launch, and its value is what the
        // serviceTimeStamp extra is checked against below.
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        DesignUsefulCaseListActivity activity = openArticlesTab();
        Map<String, String> sent = awaitRequest("/Article/GetArticleList");
        assertEquals("1", sent.get("pageIndex"));

        final RecyclerView list = ((GankFragment) child(activity, 0)).mRecyclerView;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: without loaded items or an attached view, the forced
                // layout below creates no holder and findViewHolderForAdapterPosition(0) would
                // return null.
                return list.getAdapter().getItemCount() > 0 && list.isAttachedToWindow();
            }
        });
        // A RecyclerView binds rows only during layout, so an explicit 480×800 measure and layout
        // comes before asking for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("设计师专访", text(row, R.id.tv_title));
        // The viewTime "31" from the answer is shown behind the 阅读 : prefix.
        assertEquals("阅读 : 31", text(row, R.id.tv_nums));

        row.performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The click may start the web page later, so the test waits until an Intent is
                // queued before taking it.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent web = nextStarted(activity);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.site.example/Article/8.html?type=app", web.getStringExtra("url"));
        assertEquals("1700000000", web.getStringExtra("serviceTimeStamp"));
    }

    /** Each of the five tabs asks for its own column: 全部 1, 专访 30, 约稿 29, 调查 36, 资讯 40. */
    @Test
    public void tabsAskForTheirColumns() {
        DesignUsefulCaseListActivity activity = openArticlesTab();
        awaitRequest("/Article/GetArticleList");
        CommonTabLayout tabs = (CommonTabLayout) activity.findViewById(R.id.tabLayout);
        // Clicking child 4 is expected to select 资讯, column 40, which the wait below looks for.
        tabs.getChildAt(4).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cataIdsSent().contains("40");
            }
        });
        // the pages load side by side, so their requests may come in either order
        assertTrue(Arrays.asList(cataIdsSent().split(",")).containsAll(Arrays.asList("1", "30")));
    }

    private String cataIdsSent() {
        StringBuilder ids = new StringBuilder();
        for (Map<String, String> request : api.requests("/Article/GetArticleList")) {
            // A comma goes before every id except the first: requests with cataId 1, 30 and 40
            // give "1,30,40".
            ids.append(ids.length() == 0 ? "" : ",").append(request.get("cataId"));
        }
        return ids.toString();
    }

    private static Fragment child(DesignUsefulCaseListActivity activity, int page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DryGoodsListFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // page indexes the column ids in tab order, so page 0 looks for the inner
                    // fragment whose cataId argument is 1; a page outside 0–4 throws
                    // ArrayIndexOutOfBoundsException.
                    if (c.getArguments().getInt("cataId") == new int[]{1, 30, 29, 36, 40}[page]) {
                        return c;
                    }
                }
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }
}
