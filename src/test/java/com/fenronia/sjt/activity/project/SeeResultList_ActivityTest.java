/*
 * Goes from a project in progress that has results, through its menu, to the list of result
 * stages, and accepts the second stage's result. Each screen is launched with the intent the
 * previous one started. The ViewResult and CheckResult answers are registered before the result
 * screen opens.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** See a project's stage results and accept one (legacy). */
public class SeeResultList_ActivityTest extends JobTestBase {

    @Test
    public void aProjectWithResultsListsItsStagesAndOneIsAccepted() {
        login("7");
        // State 6 shows as 进行中, and the two resultStages entries become the two rows of the result
        // list.
        api.answer("/Project/Detail", "{\"flag\":1,\"rs\":{\"pID\":5,\"state\":6,\"hasResult\":1,\"isStages\":1,"
                + "\"stages\":[{\"stageID\":8},{\"stageID\":9}],\"resultStages\":[{\"stageNO\":1,\"stageID\":8},{\"stageNO\":2,\"stageID\":9}]}}");
        final ProjectDetail_Activity detail = launch(ProjectDetail_Activity.class, new Intent().putExtra("pid", 5));
        idleUntil(() -> "进行中".equals(text(detail, R.id.tv_stutas)));
        detail.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_seeResult).performClick();

        SeeResultList_Activity list = launch(SeeResultList_Activity.class, nextStarted(detail));
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.ll_list);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Intent next = nextStarted(list);
        // The second row passes its stageID 9 as the string extra stagesId.
        assertEquals("9", next.getStringExtra("stagesId"));

        api.answer("/Project/ViewResult", "{\"flag\":1,\"rs\":{\"content\":\"第二阶段效果图\"}}");
        api.answer("/Project/CheckResult", "{\"flag\":1}");
        final SeeResult_Activity result = launch(SeeResult_Activity.class, next);
        // The result screen requests that stage under phaseId, encrypted.
        assertEquals("9", ApiStandIn.decrypt(awaitRequest("/Project/ViewResult").get("phaseId")));
        idleUntil(() -> "第二阶段效果图".equals(text(result, R.id.tv_content)));
        result.findViewById(R.id.tv_agree).performClick();
        Map<String, String> sent = awaitRequest("/Project/CheckResult");
        // Accepting sends checkState 1 in plain text, after which the screen closes.
        assertEquals("1", sent.get("checkState"));
        idleUntil(result::isFinishing);
    }
}
