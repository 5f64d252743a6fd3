/*
 * Opens a design demand's detail screen with a status taken from the intent and the detail answer.
 * The shared open() helper stubs the detail, launches, and waits until the title appears. Status 1
 * shows the close control, whose confirm dialog sends DemandDetail close and finishes with result
 * code 201. Status 2 shows the review message and an edit action. That action starts the publish
 * screen in update mode, already filled in.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.publish.PublishDesignDemandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** A design demand's detail; close it, or edit one that failed review. */
public class DemandDetail_Activity2Test extends JobTestBase {

    /**
     * The same fixture serves both tests, with only taskStatus varying. The helper checks that the
     * detail is requested for id "55" and waits until the title is drawn.
     */
    private DemandDetail_Activity2 open(int status) {
        api.answer("/Demand/DemandDetail", "{\"flag\":1,\"rs\":{\"Id\":55,\"taskTitle\":\"茶叶礼盒包装\",\"taskDesignType\":\"包装设计\","
                + "\"taskDesignTypeId\":3,\"taskStatus\":" + status + ",\"statusMsg\":\"请补充尺寸\",\"inviteStatus\":3,"
                + "\"taskCountNum\":3,\"taskCountType\":7,\"taskCountTypeName\":\"个\",\"taskSiglePrice\":\"100\",\"taskDetail\":\"三款礼盒\"}}");
        final DemandDetail_Activity2 detail = launch(DemandDetail_Activity2.class,
                new Intent().putExtra("id", "55").putExtra("status", status).putExtra("title", "茶叶礼盒包装"));
        assertEquals("55", awaitRequest("/Demand/DemandDetail").get("id"));
        idleUntil(() -> "茶叶礼盒包装".equals(text(detail, R.id.tv_title)));
        return detail;
    }

    @Test
    public void aDemandInSignUpIsClosedAfterConfirming() {
        login("7");
        api.answer("/Demand/DemandClose", "{\"flag\":1}");
        DemandDetail_Activity2 detail = open(1);
        // Status 1 is shown with the sign-up label and the right-hand action area visible.
        assertEquals("报名中", text(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_right).getVisibility());

        detail.findViewById(R.id.tv_closeDemand).performClick();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_custom_message);
        assertEquals("确定关闭需求?\n您的设计邀请设计师还未接受", message.getText().toString());
        // The request is only sent after the dialog's confirm button, not on the first tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> sent = awaitRequest("/Demand/DemandClose");
        assertEquals("55", sent.get("id"));
        // The demand id travels in plain text while the user id is encrypted.
        assertEquals("7", ApiStandIn.decrypt(sent.get("userId")));
        idleUntil(detail::isFinishing);
        // Result code 201 is set before finishing, so the screen that opened the detail can see
        // it.
        assertEquals(201, shadowOf(detail).getResultCode());
    }

    /** A demand that failed review is edited on the publish screen, filled from the detail. */
    @Test
    public void aFailedDemandOpensTheFilledFormForEditing() {
        login("7");
        DemandDetail_Activity2 detail = open(2);
        // Status 2 shows the failed-review label together with the server's statusMsg, and hides
        // refresh.
        assertEquals("审核失败", text(detail, R.id.tv_status));
        assertEquals("请补充尺寸", text(detail, R.id.tv_status_desc));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refreshDemand).getVisibility());
        detail.findViewById(R.id.tv_updateDemand).performClick();

        Intent edit = nextStarted(detail);
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        // The demand id arrives here as an int, while the detail was opened with the string "55".
        assertEquals(55, edit.getIntExtra("demandId", 0));
        // No publish answer is registered, so the form fields must come from the edit intent
        // alone.
        PublishDesignDemandActivity publish = launch(PublishDesignDemandActivity.class, edit);
        assertEquals("修改设计需求", text(publish, R.id.tv_publish));
        assertEquals("茶叶礼盒包装", text(publish, R.id.et_title));
        // The budget is count × unit price: 3 × "100" gives 300元.
        assertEquals("300元", text(publish, R.id.tv_budget_money));
    }
}
