/*
 * Robolectric tests for the design-report detail screen. open() answers
 * /Exhibition/GetReportDetail with the given rs JSON, launches with REPORT_ID 21 and waits until
 * the title appears. The tab labels behind tv_look_more depend on the report: one with
 * fullReportImgCount lists the intro and the full report with its page count, while a soonOnline
 * report lists the exhibition intro and the tour. Booking posts only after a confirm dialog. A
 * member with auth code "report" loads page 1 of the report images and opens the picture viewer at
 * the tapped position.
 */
package com.fenronia.sjt.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.PictureReference_Activity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import platform.api.ApiStandIn;

/** Read a design report (brief intro, then its detail tabs and full report) and book it. */
public class DesignReportDetailsActivityTest extends JobTestBase {

    private DesignReportDetailsActivity open(String rs) {
        // The rs JSON is spliced in as given; each test's JSON must carry the title 米兰家居展报告,
        // because open() waits for it.
        api.answer("/Exhibition/GetReportDetail", "{\"flag\":1,\"rs\":" + rs + "}");
        final DesignReportDetailsActivity activity = launch(DesignReportDetailsActivity.class,
                new Intent().putExtra(DesignReportDetailsActivity.REPORT_ID, 21));
        assertEquals("21", awaitRequest("/Exhibition/GetReportDetail").get("reportId"));
        idleUntil(() -> "米兰家居展报告".equals(text(activity, R.id.tv_report_title)));
        return activity;
    }

    /** The detail page's tab labels, after tv_look_more. */
    private static List<String> labels(DesignReportDetailsActivity activity) {
        activity.findViewById(R.id.tv_look_more).performClick();
        idle();
        // The label list is laid out first so that a view holder exists for each position read
        // below.
        RecyclerView rv = DesignReportListActivityTest.layout((RecyclerView) activity.findViewById(R.id.label_recycler_view));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            labels.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_label_title));
        }
        return labels;
    }

    @Test
    public void briefIntroThenDetailTabsThenBooking() {
        login("9");
        api.answer("/Exhibition/BookReport", "{\"flag\":1,\"msg\":\"预定成功\"}");
        DesignReportDetailsActivity activity = open("{\"title\":\"米兰家居展报告\",\"lightSpot\":\"新材料\",\"showApply\":true,"
                + "\"content\":\"报告正文\",\"fullReportImgCount\":3,\"reportDesigner\":[{\"userId\":41,\"userName\":\"林木\"}]}");
        assertEquals("新材料", text(activity, R.id.tv_report_light_spot));
        // showApply true makes the join-look button visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_join_look).getVisibility());
        RecyclerView mentors = DesignReportListActivityTest.layout((RecyclerView) activity.findViewById(R.id.rv_designer));
        assertEquals("林木", text(mentors.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        List<String> expected = new ArrayList<>();
        expected.add("报告简介");
        // fullReportImgCount 3 appears in the label as "完整报告(3)".
        expected.add("完整报告(3)");
        assertEquals(expected, labels(activity));
        assertEquals("报告正文", text(activity, R.id.tv_exhibition_intro));
        activity.findViewById(R.id.rl_back).performClick();
        idle();
        // After tv_look_more, the back button leaves the detail tabs without finishing the
        // activity.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_order_report).performClick();
        // Booking first asks for confirmation, and the request is sent only once it is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> sent = awaitRequest("/Exhibition/BookReport");
        assertEquals("9", ApiStandIn.decrypt(sent.get("userId")));
        // reportTitle joins the id and the title with "--": 21 + "--" + 米兰家居展报告.
        assertEquals("21--米兰家居展报告", sent.get("reportTitle"));
    }

    @Test
    public void comingSoonReportSkipsItsIntroTabAndShowsTheTour() {
        DesignReportDetailsActivity activity = open("{\"title\":\"米兰家居展报告\",\"soonOnline\":true,\"content\":\"报告正文\","
                + "\"exhibitionIntro\":\"展会介绍正文\",\"exhibitionStatus\":1,\"exhibitionDetails\":\"团期安排\"}");
        List<String> expected = new ArrayList<>();
        expected.add("展会介绍");
        expected.add("参展观展");
        assertEquals(expected, labels(activity));
    }

    @Test
    public void reportMemberSeesTheFullReportPagesAndOpensOne() {
        login("9");
        // With member "1" and auth code "report", tv_look_more requests the report images instead
        // of only showing tabs.
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("report");
        api.answer("/Exhibition/GetReportImgs", "{\"flag\":1,\"rs\":[{\"imgUrl\":\"s1\",\"bigImgUrl\":\"b1\"},{\"imgUrl\":\"s2\",\"bigImgUrl\":\"b2\"}]}");
        DesignReportDetailsActivity activity = open("{\"title\":\"米兰家居展报告\",\"content\":\"报告正文\",\"fullReportImgCount\":2}");
        activity.findViewById(R.id.tv_look_more).performClick();
        Map<String, String> sent = awaitRequest("/Exhibition/GetReportImgs");
        assertEquals("21", sent.get("reportId"));
        assertEquals("1", sent.get("pageIndex"));
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The images arrive asynchronously, so the test waits until both are in the adapter.
        idleUntil(() -> rv.getAdapter().getItemCount() >= 2);
        DesignReportListActivityTest.layout(rv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imv_cover).performClick();
        Intent next = nextStarted(activity);
        assertEquals(PictureReference_Activity.class.getName(), next.getComponent().getClassName());
        // Tapping the cover at position 1 passes position 1 and the list of big image URLs, whose
        // entry 1 is "b2".
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("b2", next.getStringArrayListExtra("pictureReference").get(1));
    }
}
