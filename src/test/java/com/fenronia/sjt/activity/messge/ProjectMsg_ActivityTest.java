/*
 * Follows a project notice from the message list into the project detail and through its confirm
 * dialog. The list's item click starts the detail screen with the notice's dataId as pid and also
 * reports the notice as read. Both list answers are registered before the list loads, and the
 * detail answers are registered before the detail screen is launched with the started intent.
 */
package com.fenronia.sjt.activity.messge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.project.ProjectDetail_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.api.ApiStandIn;

/** Follow a design project from its notices (legacy). */
public class ProjectMsg_ActivityTest extends JobTestBase {

    @Test
    public void aNoticeOpensItsProjectWhichTheUserConfirms() {
        login("7");
        api.answer("/Project/Message", "{\"flag\":1,\"rs\":[{\"msgId\":31,\"type\":10,\"dataId\":5,\"title\":\"项目待确认\","
                + "\"msg\":\"请确认项目\",\"addTime\":\"1500000000\",\"state\":0}]}");
        api.answer("/Message/MessageRead", "{\"flag\":1}");
        ProjectMsg_Activity msgs = launch(ProjectMsg_Activity.class);
        // The list fills only after its request returns, so the click waits for at least one
        // adapter row.
        idleUntil(() -> ((ListView) msgs.findViewById(R.id.lv)).getAdapter().getCount() > 0);
        ListView lv = (ListView) msgs.findViewById(R.id.lv);
        lv.performItemClick(null, 0, 0);

        Intent next = nextStarted(msgs);
        assertEquals(ProjectDetail_Activity.class.getName(), next.getComponent().getClassName());
        // The notice's dataId 5 is passed on as the int extra pid.
        assertEquals(5, next.getIntExtra("pid", 0));
        // The read report carries the notice's msgId 31, encrypted, under mID.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Message/MessageRead").get("mID")));

        api.answer("/Project/Detail", "{\"flag\":1,\"rs\":{\"pID\":5,\"title\":\"包装设计\",\"state\":1,\"isHost\":1,\"itemAmount\":3000,"
                + "\"isStages\":0,\"stages\":[{\"stageID\":8,\"delivery\":\"效果图\",\"deliveryNum\":3,\"deliveryUnit\":1}]}}");
        api.answer("/Project/Confirm", "{\"flag\":1}");
        final ProjectDetail_Activity detail = launch(ProjectDetail_Activity.class, next);
        idleUntil(() -> "双方都未确认".equals(text(detail, R.id.tv_stutas)));
        assertEquals("￥3000", text(detail, R.id.tv_price));
        // The stage's deliveryUnit of 1 is rendered as 张.
        assertEquals("张", text(detail, R.id.tv_unit));
        detail.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming through the dialog sends the project's pID, encrypted.
        assertEquals("5", ApiStandIn.decrypt(awaitRequest("/Project/Confirm").get("pID")));
    }
}
