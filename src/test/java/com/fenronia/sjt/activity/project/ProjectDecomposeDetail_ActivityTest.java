/*
 * Opens a paused project split into stages, follows the second stage into its detail, and restarts
 * the project from that screen's menu. The stage rows are built from the detail answer. The stage
 * screen is launched with the intent that the row click started.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.api.ApiStandIn;

/** A paused project in stages: open a stage, then restart the project from it. */
public class ProjectDecomposeDetail_ActivityTest extends JobTestBase {

    @Test
    public void aStageShowsItsTermsAndThePausedProjectRestarts() {
        login("7");
        // State 7 shows as 暂停中, and isStages 1 turns each of the two stages into a row in
        // ll_stage.
        api.answer("/Project/Detail", "{\"flag\":1,\"rs\":{\"pID\":5,\"state\":7,\"isStages\":1,\"itemAmount\":3000,\"stages\":["
                + "{\"stageID\":8,\"title\":\"草图\",\"startTime\":\"2024-03-01\",\"endTime\":\"2024-03-11\",\"amount\":900,\"payPercent\":30},"
                + "{\"stageID\":9,\"title\":\"定稿\",\"startTime\":\"2024-03-11\",\"endTime\":\"2024-03-21\",\"amount\":2100,\"payPercent\":70}]}}");
        api.answer("/Project/ApplyRestar", "{\"flag\":1}");
        final ProjectDetail_Activity detail = launch(ProjectDetail_Activity.class, new Intent().putExtra("pid", 5));
        idleUntil(() -> "暂停中".equals(text(detail, R.id.tv_stutas)));
        ViewGroup stages = (ViewGroup) detail.findViewById(R.id.ll_stage);
        assertEquals(2, stages.getChildCount());
        stages.getChildAt(1).performClick();

        ProjectDecomposeDetail_Activity stage = launch(ProjectDecomposeDetail_Activity.class, nextStarted(detail));
        assertEquals("定稿", text(stage, R.id.tv_title));
        // The span from 2024-03-11 to 2024-03-21 gives 10天, and payPercent 70 with amount 2100
        // shows as 70% and ￥2100.
        assertEquals("10天", text(stage, R.id.tv_dayNum));
        assertEquals("70%", text(stage, R.id.tv_ProPortion));
        assertEquals("￥2100", text(stage, R.id.tv_price));
        stage.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reStart).performClick();
        // The restart request sends the project's pID 5, encrypted, not the stage id.
        assertEquals("5", ApiStandIn.decrypt(awaitRequest("/Project/ApplyRestar").get("pID")));
    }
}
