/*
 * Lists the works the user bought, from the first page of GetPurchaseCreations. After the backing
 * list holds both works, the RecyclerView is laid out and rows are found by title. Those rows show
 * the work number and price, or the produced label for a zero buyout price. Clicking a row starts
 * the detail pager with every listed id, the clicked position and the from value.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;

import org.junit.Test;

import java.util.Arrays;

/** See the works I bought, and open one. */
public class MyBuyWorks_ActivityTest extends JobTestBase {

    @Test
    public void boughtWorksAreListedAndOpenInTheDetailPager() {
        login("9");
        api.answer("/Creation/GetPurchaseCreations", "{\"flag\":1,\"rs\":[{\"artId\":7,\"title\":\"作品甲\",\"buyoutPrice\":50},"
                + "{\"artId\":8,\"title\":\"作品乙\",\"buyoutPrice\":0}]}");
        MyBuyWorks_Activity activity = launch(MyBuyWorks_Activity.class);
        // The first load asks for page "1".
        assertEquals("1", awaitRequest("/Creation/GetPurchaseCreations").get("pageIndex"));
        idleUntil(() -> activity.myBuyWorks_BeanList.size() == 2);

        RecyclerView rv = activity.findViewById(R.id.recycler);
        // Rows exist only after a measure and layout pass, so one is forced at a fixed size.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View first = row(rv, "作品甲");
        assertEquals("作品编号牌：7", text(first, R.id.tv_worksNo));
        assertEquals("¥ 50", text(first, R.id.tv_price));
        // buyoutPrice 0 shows the produced label where a price would be.
        assertEquals("已生产", text(row(rv, "作品乙"), R.id.tv_price));

        row(rv, "作品乙").performClick();
        Intent detail = nextStarted(activity);
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        // All listed ids, in list order, are passed so the detail pager can move between them.
        assertEquals(Arrays.asList(7, 8), detail.getIntegerArrayListExtra("ids"));
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals(4, detail.getIntExtra("from", -1)); // pages through the bought works
    }

    /**
     * Rows are matched by their title text rather than adapter position, so the helper is not
     * affected by row order. Children without a name view are skipped, and a missing title fails
     * the test.
     */
    private static View row(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && title.equals(text(rv.getChildAt(i), R.id.tv_name))) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
