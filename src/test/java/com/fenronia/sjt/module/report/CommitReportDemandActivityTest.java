/*
 * Robolectric tests for the design-report request form. A valid form posts the contact and
 * exhibition fields to /Exhibition/AddWorkOrder and then closes. A seven-digit phone is refused
 * without any request, and the typed fields come back when the screen is launched again.
 */
package com.fenronia.sjt.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Request a design report. */
public class CommitReportDemandActivityTest extends JobTestBase {

    private static void fill(CommitReportDemandActivity activity, String phone, String exhibition) {
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("王五");
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_exhibition_name)).setText(exhibition);
    }

    @Test
    public void requestIsSentAndTheScreenCloses() {
        login("9");
        api.answer("/Exhibition/AddWorkOrder", "{\"flag\":1,\"msg\":\"ok\"}");
        final CommitReportDemandActivity activity = launch(CommitReportDemandActivity.class);
        fill(activity, "13800000000", "米兰家居展");
        activity.findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = awaitRequest("/Exhibition/AddWorkOrder");
        // Unlike the encrypted ids of other endpoints, userId is sent here in plain text as "9".
        assertEquals("9", sent.get("userId"));
        assertEquals("王五", sent.get("name"));
        assertEquals("13800000000", sent.get("phone"));
        // platFrom is the fixed label 设计报告需求, not a value typed on the form.
        assertEquals("设计报告需求", sent.get("platFrom"));
        assertEquals("米兰家居展", sent.get("dataTitle"));
        // The screen closes only after the asynchronous answer is handled, so the test waits for
        // it.
        idleUntil(activity::isFinishing);
    }

    @Test
    public void shortPhoneIsRefusedAndTheDraftIsKeptForNextTime() {
        // A controller is used, with no login, so that this first instance can later be destroyed
        // on purpose.
        ActivityController<CommitReportDemandActivity> first = Robolectric.buildActivity(CommitReportDemandActivity.class).setup();
        fill(first.get(), "1380000", "米兰家居展");
        first.get().findViewById(R.id.tv_commit).performClick();
        idle();
        // After idle() no request has been recorded, so the seven-digit phone was stopped on the
        // client.
        assertTrue(api.requests("/Exhibition/AddWorkOrder").isEmpty());
        // The first instance is destroyed before relaunching, so the fields seen next must come
        // from saved state, not from the old activity.
        first.pause().stop().destroy();

        CommitReportDemandActivity again = launch(CommitReportDemandActivity.class);
        assertEquals("王五", text(again, R.id.et_contact_name));
        assertEquals("1380000", text(again, R.id.et_contact_phone));
        assertEquals("米兰家居展", text(again, R.id.et_exhibition_name));
    }
}
