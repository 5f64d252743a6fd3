/*
 * Tests ApplyReferenceTypeActivity, which loads the earlier application for the theme id in its
 * intent, shows its categories as chips with the remark, and sends the edited list back with the
 * same apply id. open() logs in as user 9, answers with two categories and a remark, and waits for
 * both chips, so tests start from that loaded state. The other cases cover a reply that arrives
 * after the page is destroyed, the five-chip limit, and an empty list.
 */
package com.fenronia.sjt.module.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Apply for reference-image categories of a theme. */
public class ApplyReferenceTypeActivityTest extends JobTestBase {

    /**
     * The theme id extra is sent as activityID; two chips appearing shows that the comma-separated
     * categorys from the reply were split.
     */
    private ApplyReferenceTypeActivity open() {
        login("9");
        api.answer("/AT/GetReferCateApply", "{\"flag\":1,\"rs\":{\"applyId\":5,\"addTime\":\"2024-05-01\","
                + "\"categorys\":\"灯具,花器\",\"remark\":\"要竹编\"}}");
        final ApplyReferenceTypeActivity activity = launch(ApplyReferenceTypeActivity.class,
                new Intent().putExtra(ThemeElementDetailActivity.THEME_ID, 12));
        assertEquals("12", awaitRequest("/AT/GetReferCateApply").get("activityID"));
        idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.fl_show_type)).getChildCount() == 2);
        return activity;
    }

    @Test
    public void earlierApplicationIsShownAndSentAgainWithANewCategory() {
        api.answer("/AT/AddReferCateApply", "{\"flag\":1,\"msg\":\"提交成功\"}");
        final ApplyReferenceTypeActivity activity = open();
        assertEquals("要竹编", text(activity, R.id.et_apply_mark));
        // The remark counter shows 3, the character count of the loaded remark.
        assertEquals("3", text(activity, R.id.tv_content_num));

        ((EditText) activity.findViewById(R.id.et_input_type)).setText("桌椅");
        // The new category is appended after the two loaded ones, so the submit sends all three
        // joined by commas in that order.
        activity.findViewById(R.id.tv_add_type).performClick();
        idle();
        activity.findViewById(R.id.tv_submit_demand).performClick();
        Map<String, String> sent = awaitRequest("/AT/AddReferCateApply");
        assertEquals("9", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("12", sent.get("activityID"));
        assertEquals("5", sent.get("applyID"));
        assertEquals("灯具,花器,桌椅", sent.get("categorys"));
        assertEquals("要竹编", sent.get("remark"));
        // A successful submit closes the page.
        idleUntil(activity::isFinishing);
    }

    /** The earlier application arrives after the user has left the page: nothing is filled in, nothing breaks. */
    @Test
    public void earlierApplicationArrivingAfterLeavingIsDropped() {
        login("9");
        api.answer("/AT/GetReferCateApply", "{\"flag\":1,\"rs\":{\"applyId\":5,\"addTime\":\"2024-05-01\",\"categorys\":\"灯具\"}}");
        // The activity runs through its whole lifecycle to destroy before the reply is processed,
        // so the callback meets a destroyed page.
        Robolectric.buildActivity(ApplyReferenceTypeActivity.class, new Intent(app, ApplyReferenceTypeActivity.class)
                .putExtra(ThemeElementDetailActivity.THEME_ID, 12)).create().start().resume().pause().stop().destroy();
        awaitRequest("/AT/GetReferCateApply");
        // Idles one real second so the late reply has been handled; the assertion then rests on
        // HttpDataTask logging only when a callback throws.
        long settle = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > settle);
        // HttpDataTask logs a reply whose callback threw
        assertTrue(ShadowLog.getLogsForTag("HttpDataTask").isEmpty());
    }

    @Test
    public void atMostFiveCategoriesAndNoneIsNotSent() {
        ApplyReferenceTypeActivity activity = open();
        ViewGroup chips = (ViewGroup) activity.findViewById(R.id.fl_show_type);
        // Four more on top of the two loaded would make six, yet five chips remain, so the last
        // add is refused.
        for (String type : new String[]{"a", "b", "c", "d"}) {
            ((EditText) activity.findViewById(R.id.et_input_type)).setText(type);
            activity.findViewById(R.id.tv_add_type).performClick();
            idle();
        }
        assertEquals(5, chips.getChildCount());

        // Clearing removes every chip; submitting with none sends no request and leaves the page
        // open.
        activity.findViewById(R.id.tv_clear).performClick();
        idle();
        assertEquals(0, chips.getChildCount());
        activity.findViewById(R.id.tv_submit_demand).performClick();
        idle();
        assertTrue(api.requests("/AT/AddReferCateApply").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
