/*
 * Drives WorksBuyPay_Activity against a local API server and checks that it reacts to an EventBus
 * event. The screen first shows a CBalance of 10 against a buyerPrice of 50 as 余额：10.0元，余额不足.
 * Posting PAY_BLACNCE_SUCC must then make it ask /User/GetUserBalance again and show the new
 * balance. The api.base system property points the app's requests at the server for the length of
 * the test, and the finally block clears it and stops the server.
 */
package com.fenronia.sjt.activity.works;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.config.TagConfig;
import com.fenronia.sjt.utils.EventObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platform.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /** PAY_BLACNCE_SUCC (余额改变) makes the registered pay screen fetch the balance again. */
    @Test
    public void balanceChangedRefreshesBalanceOnWorksBuyPay() throws Exception {
        ApiStandIn api = ApiStandIn.start();
        System.setProperty("api.base", api.baseUrl());
        // Null until setup succeeds, so the finally block only destroys a screen that was actually
        // built.
        ActivityController<WorksBuyPay_Activity> controller = null;
        try {
            // Registered before setup, so the brief-info request for arId 77 that the screen sends
            // while starting finds its reply.
            api.answer("/Creation/GetBriefInfo", "{\"flag\":1,\"rs\":{\"artId\":77,\"buyerPrice\":50,\"CBalance\":10}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksBuyPay_Activity.class).putExtra("arId", "77");
            controller = Robolectric.buildActivity(WorksBuyPay_Activity.class, intent).setup();
            WorksBuyPay_Activity activity = controller.get();
            TextView tvMyPrice = (TextView) activity.findViewById(R.id.tv_myPrice);
            idleUntil(tvMyPrice, "余额：10.0元，余额不足");
            assertEquals("余额：10.0元，余额不足", tvMyPrice.getText().toString());

            // The balance reply is queued only now, so the 88.5 seen below can only come from a
            // request that the event set off.
            api.answer("/User/GetUserBalance", "{\"flag\":1,\"rs\":{\"userBalacne\":\"88.5\"}}");
            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PAY_BLACNCE_SUCC, null));
            idleUntil(tvMyPrice, "余额：88.5元");
            assertEquals("余额：88.5元", tvMyPrice.getText().toString());
            // The refresh request carries type 2; get(0) is the first balance request recorded.
            assertEquals("2", api.requests("/User/GetUserBalance").get(0).get("type"));
        } finally {
            if (controller != null) {
                controller.destroy(); // unregisters from EventBus
            }
            System.clearProperty("api.base");
            api.stop();
        }
    }

    /** xUtils answers on the main looper. */
    private static void idleUntil(TextView view, String text) throws InterruptedException {
        // Ten-second wall-clock limit. When it runs out the loop just returns, and the caller's
        // assertEquals then reports the text actually shown.
        long end = System.currentTimeMillis() + 10000;
        while (!text.contentEquals(view.getText()) && System.currentTimeMillis() < end) {
            // Each pass runs the main-looper tasks queued so far, then sleeps 10 ms so network
            // threads can post their callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
