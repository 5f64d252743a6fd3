/*
 * Drives the designer list inside DesignerAndResumeListActivity against canned
 * /Discovery/DesignerList answers. The test reads the first row, applies a sort and a filter from
 * the type popup, checks the parameters of the second request, then clicks the row and inspects
 * the Intent it started. designerList finds the fragment among the activity's support fragments,
 * and other tests in the package can reuse it.
 */
package com.fenronia.sjt.module.designer.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Find designers (开发人才 list with filters) and open one. */
public class DesignerAllListFragmentTest extends JobTestBase {

    @Test
    public void listShowsDesignersTakesTheTypeFilterAndOpensADesigner() {
        api.answer("/Discovery/DesignerList", "{\"flag\":1,\"rs\":[{\"userId\":31,\"userNm\":\"张设计\",\"area\":\"杭州\"}]}");
        DesignerAndResumeListActivity activity = launch(DesignerAndResumeListActivity.class);
        DesignerAllListFragment list = designerList(activity);
        // Waits until the one answered designer is in the fragment's list, because the adapter is
        // read right after this.
        idleUntil(() -> list.designerSearchList_bean_rs.size() == 1);
        ListView lv = list.getView().findViewById(R.id.lv);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("张设计", text(row, R.id.tv_name));

        // 类型筛选：第3项排序 + 海外设计师
        list.getView().findViewById(R.id.ll_choose_type).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ViewGroup) pop.findViewById(R.id.ll_sort)).getChildAt(2).performClick();
        ((CheckBox) ((ViewGroup) pop.findViewById(R.id.ll_filter)).getChildAt(3)).setChecked(true);
        pop.findViewById(R.id.tv_enter).performClick();
        // The first request is the initial load, so confirming the popup must add exactly one
        // more, and index 1 below is that filtered request.
        idleUntil(() -> api.requests("/Discovery/DesignerList").size() == 2);
        List<Map<String, String>> sent = api.requests("/Discovery/DesignerList");
        // The third sort entry (child 2) is expected as orderBy "2" and the fourth checkbox (child
        // 3) as isForeign "1", while isSign stays "0".
        assertEquals("2", sent.get(1).get("orderBy"));
        assertEquals("1", sent.get(1).get("isForeign"));
        assertEquals("0", sent.get(1).get("isSign"));

        lv.performItemClick(row, 0, 0);
        Intent next = nextStarted(activity);
        assertEquals(DesignerHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("designer_id"));
    }

    static DesignerAllListFragment designerList(DesignerAndResumeListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DesignerAllListFragment) {
                return (DesignerAllListFragment) f;
            }
        }
        throw new AssertionError("no designer page");
    }
}
