/*
 * Tops up the balance through Alipay. The alipayTopUp helper types an amount, picks Alipay and
 * taps pay. It checks the recharge request: user id and amount encrypted, payType "3". It also
 * checks that the result query uses order "R5". A paid result closes the screen and posts one
 * balance-success event, while an unpaid one keeps the screen. Keyed input is limited to one point
 * and two decimals.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.EventObject;

import org.junit.Test;

import java.util.Map;

import de.greenrobot.event.EventBus;
import platform.api.ApiStandIn;

/** Top up the account balance. */
public class RechargePay_ActivityTest extends JobTestBase {

    /**
     * Counts balance-success events while the test object is registered with the default bus.
     */
    private int balanceEvents;

    /**
     * The bus finds this handler by its onEventMainThread name and calls it with every
     * EventObject. Only the balance-success kind is counted.
     */
    public void onEventMainThread(EventObject event) {
        if (event.what == TagConfig.EventWhat.PAY_BLACNCE_SUCC) {
            balanceEvents++;
        }
    }

    private RechargePay_Activity alipayTopUp(String amount, String resultJson) {
        login("3");
        api.answer("/User/RechargePay", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"R5\",\"orderString\":\"o\"}}}");
        api.answer("/User/RechargePayResult", resultJson);
        RechargePay_Activity top = launch(RechargePay_Activity.class);
        ((EditText) top.findViewById(R.id.et_price)).setText(amount);
        top.findViewById(R.id.rl_aliPay).performClick();
        // Lets the Alipay choice settle before pay is tapped.
        idle();
        top.findViewById(R.id.btn_pay).performClick();
        Map<String, String> sent = awaitRequest("/User/RechargePay");
        assertEquals("3", ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("3", sent.get("payType"));
        assertEquals(amount, ApiStandIn.decrypt(sent.get("amount")));
        // The result query takes its OrderNO from the aliPay orderNum in the recharge answer.
        assertEquals("R5", awaitRequest("/User/RechargePayResult").get("OrderNO"));
        return top;
    }

    @Test
    public void paidTopUpTellsThePayScreensAndCloses() {
        // The default bus is shared, so registration happens before the payment, and the finally
        // block unregisters even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            RechargePay_Activity top = alipayTopUp("50", "{\"flag\":1}");
            idleUntil(top::isFinishing);
            assertEquals(1, balanceEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Typed key by key, the amount takes one point and two decimals; a digit typed over a selection replaces it. */
    @Test
    public void typedAmountKeepsOnePointAndTwoDecimals() {
        login("3");
        EditText price = (EditText) launch(RechargePay_Activity.class).findViewById(R.id.et_price);
        // Appending "12.3.45" one key at a time rejects the second point and the third decimal,
        // giving "12.34".
        for (char key : "12.3.45".toCharArray()) {
            price.append(String.valueOf(key));
        }
        assertEquals("12.34", price.getText().toString());
        // Replacing the "2" at index 1 with "0" gives "10.34".
        price.getText().replace(1, 2, "0");
        assertEquals("10.34", price.getText().toString());
    }

    @Test
    public void orderTheServerCallsUnpaidKeepsTheScreen() {
        // Here the result flag is 0, so the screen should not close.
        RechargePay_Activity top = alipayTopUp("20", "{\"flag\":0,\"msg\":\"未支付\"}");
        idle();
        assertFalse(top.isFinishing());
    }
}
