/*
 * Reaches the pay screen through the project detail's menu and pays either from the balance or by
 * Alipay. openFromTheProject loads a project in state 5, waits for 未支付 and opens the pay screen
 * with the intent the menu started. Each test registers its ProjectPay answer before calling it.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Pay for a project (legacy). */
public class PayPage_ActivityTest extends JobTestBase {

    /**
     * Returns the pay screen only after checking the title, the itemAmount 3000 and the duration
     * of 10 shown as 10天.
     */
    private PayPage_Activity openFromTheProject() {
        api.answer("/Project/Detail", "{\"flag\":1,\"rs\":{\"pID\":5,\"title\":\"包装设计\",\"state\":5,\"isHost\":1,\"itemAmount\":3000,"
                + "\"duration\":10,\"pCode\":\"P05\",\"isStages\":0,\"stages\":[{\"stageID\":8}]}}");
        final ProjectDetail_Activity detail = launch(ProjectDetail_Activity.class, new Intent().putExtra("pid", 5));
        idleUntil(() -> "未支付".equals(text(detail, R.id.tv_stutas)));
        detail.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        PayPage_Activity pay = launch(PayPage_Activity.class, nextStarted(detail));
        assertEquals("包装设计", text(pay, R.id.tv_title));
        assertEquals("3000", text(pay, R.id.tv_price));
        assertEquals("10天", text(pay, R.id.tv_dayNum));
        return pay;
    }

    @Test
    public void paysFromTheBalanceAndCloses() {
        login("7");
        api.answer("/Project/ProjectPay", "{\"flag\":1}");
        final PayPage_Activity pay = openFromTheProject();
        pay.findViewById(R.id.btn_pay).performClick();
        Map<String, String> sent = awaitRequest("/Project/ProjectPay");
        assertEquals("5", ApiStandIn.decrypt(sent.get("pID")));
        // With no method chosen, payType goes in plain text as 1, next to the encrypted pID.
        assertEquals("1", sent.get("payType"));
        idleUntil(pay::isFinishing);
        // Besides closing, a balance payment sends this action as the app's first recorded
        // broadcast.
        assertEquals("RefresProjectListhReciver", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** Alipay (unpaid here): the server is asked about the order and the page stays while it is unpaid. */
    @Test
    public void alipayAsksTheServerAboutTheOrder() {
        login("7");
        // An aliPay block in the answer yields order number A9, which is then queried with
        // ProjectPayResult.
        api.answer("/Project/ProjectPay", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"A9\",\"orderString\":\"o\"}}}");
        api.answer("/Project/ProjectPayResult", "{\"flag\":0,\"msg\":\"未支付\"}");
        PayPage_Activity pay = openFromTheProject();
        pay.findViewById(R.id.rl_aliPay).performClick();
        // Selecting the Alipay row changes the payType sent to 3.
        idle();
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("3", awaitRequest("/Project/ProjectPay").get("payType"));
        assertEquals("A9", awaitRequest("/Project/ProjectPayResult").get("orderNO"));
        idle();
        // With flag 0 from the result query, the page stays open.
        assertFalse(pay.isFinishing());
    }
}
