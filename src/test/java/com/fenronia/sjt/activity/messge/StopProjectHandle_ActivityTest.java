/*
 * Covers the screen where a stop or pause request on a project is answered. It tests agreeing,
 * proposing a new compensation through the price screen, and the read-only view of a pause already
 * answered. Every test goes through open, which registers the request detail, launches the screen
 * and waits until the reason is shown. The price screen's result code 201, fed back to the handle
 * screen, makes it load the request again.
 */
package com.fenronia.sjt.activity.messge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Answer a designer's request to stop (or pause) a project. */
public class StopProjectHandle_ActivityTest extends JobTestBase {

    /**
     * Splices the given state into the request-detail JSON and passes the title, which selects
     * stop or pause, with dataId 12 as the request id. It returns only after the reason 客户改需求 has
     * been bound, so callers can read the other fields at once.
     */
    private StopProjectHandle_Activity open(String title, int state) {
        api.answer("/Project/ApplyDetail", "{\"flag\":1,\"rs\":{\"amount\":\"500\",\"projectId\":5,\"projectTitle\":\"包装设计\",\"publishID\":9,"
                + "\"publishName\":\"设计师甲\",\"publishTime\":\"1500000000\",\"reason\":\"客户改需求\",\"state\":" + state + "}}");
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putInt("dataId", 12);
        final StopProjectHandle_Activity handle = launch(StopProjectHandle_Activity.class, new Intent().putExtras(extras));
        idleUntil(() -> "客户改需求".equals(text(handle, R.id.tv_desc)));
        return handle;
    }

    @Test
    public void agreeingToAStopRequestSendsTheDecisionAndCloses() {
        login("7");
        api.answer("/Project/ApplyHandle", "{\"flag\":1}");
        StopProjectHandle_Activity handle = open("终止项目", 0);
        assertEquals("￥500", text(handle, R.id.tv_price));
        // With state 0 the button row stays visible and the amount 500 is shown as ￥500.
        assertEquals(View.VISIBLE, handle.findViewById(R.id.ll_btns).getVisibility());

        handle.findViewById(R.id.tv_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> sent = awaitRequest("/Project/ApplyHandle");
        // applyID carries the dataId 12 from the extras, encrypted, while handleState goes in
        // plain text as 1 for agreeing.
        assertEquals("12", ApiStandIn.decrypt(sent.get("applyID")));
        assertEquals("1", sent.get("handleState"));
        idleUntil(handle::isFinishing);
    }

    /** A stop request may get a new compensation: the price screen sends it and the request reloads. */
    @Test
    public void aChangedCompensationReloadsTheRequest() {
        login("7");
        StopProjectHandle_Activity handle = open("终止项目", 0);
        handle.findViewById(R.id.tv_changePrice).performClick();
        // The change-price screen is started for a result, so its intent is taken from the
        // for-result queue and replayed into the price screen.
        Intent started = shadowOf(handle).getNextStartedActivityForResult().intent;

        api.answer("/Project/StopCompensate", "{\"flag\":1}");
        ChangePrice_Activity price = launch(ChangePrice_Activity.class, started);
        ((EditText) price.findViewById(R.id.et_price)).setText("300");
        price.findViewById(R.id.tv_right).performClick();
        Map<String, String> sent = awaitRequest("/Project/StopCompensate");
        assertEquals("12", ApiStandIn.decrypt(sent.get("applyID")));
        // The typed 300 is sent encrypted as replyAmount, together with the same request id 12.
        assertEquals("300", ApiStandIn.decrypt(sent.get("replyAmount")));
        idleUntil(price::isFinishing);
        assertEquals(201, shadowOf(price).getResultCode());

        // Handing result 201 back to the handle screen must trigger a second ApplyDetail request,
        // which is the reload awaited next.
        shadowOf(handle).receiveResult(started, 201, null);
        idleUntil(() -> api.requests("/Project/ApplyDetail").size() == 2);
    }

    /** A pause carries no price; a request already answered shows its state instead of the buttons. */
    @Test
    public void aPauseHidesThePriceAndAnAnsweredRequestHidesTheButtons() {
        login("7");
        // With the pause title and state 2, the price row, the change-price link and the buttons
        // all hide, and the status reads 通过.
        StopProjectHandle_Activity handle = open("暂停项目", 2);
        assertEquals(View.GONE, handle.findViewById(R.id.rl_price).getVisibility());
        assertEquals(View.GONE, handle.findViewById(R.id.tv_changePrice).getVisibility());
        assertEquals(View.GONE, handle.findViewById(R.id.ll_btns).getVisibility());
        assertEquals("通过", text(handle, R.id.tv_status));
    }
}
