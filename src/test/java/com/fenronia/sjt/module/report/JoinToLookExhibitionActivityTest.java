/*
 * Tests the exhibition sign-up form. open() launches it with a report id, exhibition name and
 * dates as extras. With a logged-in user, the screen asks whether the user signed up earlier,
 * fills the form from the reply, and submits it on join. Without a user, it shows the extras and
 * refuses a short phone number without sending anything.
 */
package com.fenronia.sjt.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

import java.util.Map;

/** Sign up for an exhibition tour group. */
public class JoinToLookExhibitionActivityTest extends JobTestBase {

    /**
     * When no earlier sign-up reply replaces them, these extras are what the screen shows, as the
     * second test checks.
     */
    private JoinToLookExhibitionActivity open() {
        return launch(JoinToLookExhibitionActivity.class, new Intent().putExtra("reportId", 21)
                .putExtra("exhibition_name", "米兰展").putExtra("start_time", "4.16").putExtra("end_time", "4.21"));
    }

    @Test
    public void earlierSignUpFillsTheFormAndJoiningSendsIt() {
        login("9");
        // The reply's title and end date differ from the extras (4.22 instead of 4.21). The checks
        // below therefore prove the reply wins over the extras.
        api.answer("/Promotion/IsAddWorkOrder", "{\"flag\":1,\"rs\":{\"title\":\"米兰家居展\",\"startTime\":\"4.16\",\"endTime\":\"4.22\","
                + "\"name\":\"王五\",\"phone\":\"13800000000\"}}");
        api.answer("/Promotion/AddWorkOrder", "{\"flag\":1,\"msg\":\"ok\"}");
        final JoinToLookExhibitionActivity activity = open();
        // userId and reportId go out as plain strings, not encrypted.
        Map<String, String> asked = awaitRequest("/Promotion/IsAddWorkOrder");
        assertEquals("9", asked.get("userId"));
        assertEquals("21", asked.get("reportId"));
        idleUntil(() -> activity.findViewById(R.id.et_contact_name) != null); // the form is back once loading ends
        assertEquals("王五", text(activity, R.id.et_contact_name));
        assertEquals("米兰家居展", text(activity, R.id.tv_exhibition_name));
        assertEquals("展会时间：4.16-4.22", text(activity, R.id.tv_exhibition_time));

        // Join sends type 2, the name and phone filled in from the reply, a fixed platform label,
        // and a remark. The remark is the report id followed by the reply title in brackets: 21
        // plus 【米兰家居展】.
        activity.findViewById(R.id.tv_join).performClick();
        Map<String, String> sent = awaitRequest("/Promotion/AddWorkOrder");
        assertEquals("2", sent.get("type"));
        assertEquals("王五", sent.get("name"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("参团观展报名", sent.get("platFrom"));
        assertEquals("21【米兰家居展】", sent.get("remark"));
        // The screen is expected to finish after the ok reply.
        idleUntil(activity::isFinishing);
    }

    @Test
    public void signedOutUserGetsABlankFormAndShortPhonesAreRefused() {
        JoinToLookExhibitionActivity activity = open();
        assertEquals("米兰展", text(activity, R.id.tv_exhibition_name));
        assertEquals("展会时间：4.16-4.21", text(activity, R.id.tv_exhibition_time));
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText("1380000");
        activity.findViewById(R.id.tv_join).performClick();
        // Running pending work first means the empty request lists show that nothing was sent, not
        // merely that nothing was sent yet.
        idle();
        assertTrue(api.requests("/Promotion/IsAddWorkOrder").isEmpty());
        assertTrue(api.requests("/Promotion/AddWorkOrder").isEmpty());
    }
}
