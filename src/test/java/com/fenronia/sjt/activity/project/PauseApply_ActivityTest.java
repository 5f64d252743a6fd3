/*
 * Checks that the pause-request screen sends nothing until a reason is typed. After that it sends
 * the pid extra and the reason and closes.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

import java.util.Map;

import platform.api.ApiStandIn;

/** Ask to pause a project; a reason is required. */
public class PauseApply_ActivityTest extends JobTestBase {

    @Test
    public void aPauseIsSentOnlyWithAReason() {
        login("7");
        api.answer("/Project/PauseApply", "{\"flag\":1}");
        PauseApply_Activity pause = launch(PauseApply_Activity.class, new Intent().putExtra("pid", "5"));
        pause.findViewById(R.id.rl_right).performClick();
        idle();
        // An empty reason must not reach the network; the idle gives any request the click would
        // have queued a chance to be recorded before the check.
        assertTrue(api.requests("/Project/PauseApply").isEmpty());

        ((EditText) pause.findViewById(R.id.et_content)).setText("等客户确认");
        pause.findViewById(R.id.rl_right).performClick();
        Map<String, String> sent = awaitRequest("/Project/PauseApply");
        assertEquals("5", ApiStandIn.decrypt(sent.get("pID")));
        // pID is encrypted, while the reason is sent exactly as typed.
        assertEquals("等客户确认", sent.get("reason"));
        idleUntil(pause::isFinishing);
    }
}
