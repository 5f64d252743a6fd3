/*
 * Launches DesignUsefulCaseListActivity with one scripted plan case and checks the list request,
 * the bound row, and the detail intent a tap starts. fragment and row are package-level helpers.
 * fragment finds a shown support fragment by class, and row forces a layout so a RecyclerView
 * position has a view holder.
 */
package com.fenronia.sjt.activity.cases;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.gank.DesignUsefulCaseListActivity;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.Callable;

/** Browse plan cases (设计干货 → 策划案) and open one. */
public class PlanCaseListFragmentTest extends JobTestBase {

    /**
     * One-item answer; the row shows typeName and designArea joined as "产品 - 灯具".
     */
    static final String ONE_CASE = "{\"flag\":1,\"rs\":[{\"themeId\":12,\"title\":\"春季灯具策划\",\"typeName\":\"产品\","
            + "\"designArea\":\"灯具\",\"isPublic\":true}]}";

    @Test
    public void planCaseTabListsCasesAndOpensTheTappedOne() {
        api.answer("/Theme/GetThemeList", ONE_CASE);
        DesignUsefulCaseListActivity activity = launch(DesignUsefulCaseListActivity.class);
        Map<String, String> sent = awaitRequest("/Theme/GetThemeList");
        // The first request asks for page 1 with 15 per page and isPublic 0, even though the
        // listed case itself is public.
        assertEquals("1", sent.get("pageIndex"));
        assertEquals("15", sent.get("pageSize"));
        assertEquals("0", sent.get("isPublic"));

        final RecyclerView list = fragment(activity, PlanCaseListFragment.class).mRecyclerView;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list must be both filled and attached before row(list, 0) lays it out.
                return list.getAdapter().getItemCount() > 0 && list.isAttachedToWindow();
            }
        });
        View row = row(list, 0);
        assertEquals("春季灯具策划", text(row, R.id.tv_title));
        assertEquals("产品 - 灯具", text(row, R.id.tv_type));

        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(CasesDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra(CasesDetActivity.CASEID));
        // The case's isPublic true is carried as ISPUBLIC; the default false in getBooleanExtra
        // makes a missing extra fail the check.
        assertEquals(true, next.getBooleanExtra(CasesDetActivity.ISPUBLIC, false));
    }

    /**
     * Returns the first fragment of the given class in the activity's support fragment manager.
     * When none matches it throws AssertionError instead of returning null, so the failure names
     * the missing class.
     */
    static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** Lays the list out and gives the row view at position. */
    static View row(RecyclerView list, int position) {
        // An exact 480×800 measure followed by layout makes the RecyclerView bind the rows that
        // fit; a position beyond them gives a null holder and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
