/*
 * Exercises the designer list page. Design-type basic info is stored, then the page is launched.
 * Two designers parsed from JSON are put straight into the list its adapter reads. The test then
 * checks the row count and the second row's name, and that clicking that row starts the designer
 * home page for that designer.
 */
package com.fenronia.sjt.activity.find;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.DesignerSearchList_Bean;
import com.fenronia.sjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.google.gson.Gson;

import org.junit.Test;

/** The designers the page holds are the rows it shows, and a row opens its designer. */
public class PlanCase_ActivityTest extends JobTestBase {

    @Test
    public void rowsShowThePageDesignersAndOpenThem() {
        // Basic info is stored before launch, so it is already there when the page starts.
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"designType\":[{\"ID\":1,\"lvl\":1,\"title\":\"平面设计\"}]}}");
        PlanCase_Activity page = launch(PlanCase_Activity.class);
        page.designerSearchList_beanRs.addAll(new Gson().fromJson("{\"rs\":[{\"userId\":8,\"userNm\":\"王设计\"},"
                + "{\"userId\":9,\"userNm\":\"李设计\"}]}", DesignerSearchList_Bean.class).getRs());
        // The rows bypass any network load, so the adapter is told by hand that its list changed.
        page.planCase_adapter.notifyDataSetChanged();
        assertEquals(2, page.planCase_adapter.getCount());
        View row = page.planCase_adapter.getView(1, null, page.lv);
        assertEquals("李设计", text(row, R.id.tv_name));

        // Position 1 is the second designer, whose userId 9 should come out as the string extra
        // "9".
        page.lv.performItemClick(row, 1, 1);
        Intent next = nextStarted(page);
        assertEquals(DesignerHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("designer_id"));
    }
}
