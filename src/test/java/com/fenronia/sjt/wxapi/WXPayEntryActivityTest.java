/*
 * Drives WorksBuyPay_Activity through both payment choices against the api server from
 * JobTestBase. The tests check that a payment result leads to a /Payment/PayResult query carrying
 * the order number returned by /Creation/UnifiedOrder. setUp answers PayResult for both tests and
 * opens the activity with arId 7. The Alipay path depends on PayTask.setPaid, which tearDown
 * resets.
 */
package com.fenronia.sjt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.MyBuyWorks_Activity;
import com.fenronia.sjt.activity.works.WorksBuyPay_Activity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 作品购买页：微信回调页发出广播后、支付宝付款后，向服务器查询订单状态 */
public class WXPayEntryActivityTest extends JobTestBase {

    private WorksBuyPay_Activity pay;

    @Before
    public void setUp() {
        api.answer("/Payment/PayResult", "{\"flag\":1}");
        pay = Robolectric.buildActivity(WorksBuyPay_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorksBuyPay_Activity.class).putExtra("arId", "7")).setup().get();
    }

    @After
    public void tearDown() {
        // setPaid is called on the class, so its value would outlive this test unless reset.
        PayTask.setPaid(false);
    }

    /** 微信 SDK 把 PayResp 交给回调页（SDK 只认带微信校验和的 intent，故直接调 onResp）→ 广播 → 支付页查询该订单 */
    @Test
    public void weChatPayResponseMakesThePayScreenAskForTheOrder() {
        api.answer("/Creation/UnifiedOrder", "{\"flag\":1,\"rs\":{\"weixinPay\":{\"orderNum\":\"W1\",\"prepayId\":\"p\"}}}");
        pay.findViewById(R.id.ll_wechatPay).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 一帧只收一次点击
        pay.findViewById(R.id.btn_pay).performClick();
        // The order request has to finish before the response is sent, so the pay screen has the
        // order reply when the broadcast comes.
        idleUntil("/Creation/UnifiedOrder", 1);

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A fresh PayResp with default fields is enough for the entry activity to finish and for
        // the pay screen to query.
        entry.onResp(new PayResp());
        assertTrue(entry.isFinishing());
        idleUntil("/Payment/PayResult", 1);
        assertEquals("W1", api.requests("/Payment/PayResult").get(0).get("OrderNO"));
    }

    /** 支付宝：未付款时不查询；付款成功后查询订单并打开“我购买的作品” */
    @Test
    public void alipayAsksForTheOrderOnlyWhenPaid() {
        api.answer("/Creation/UnifiedOrder", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"A1\",\"orderString\":\"o\"}}}");
        pay.findViewById(R.id.btn_pay).performClick();
        idleUntil("/Creation/UnifiedOrder", 1);
        // While unpaid, PayResult is never requested, so this wait runs its full three seconds.
        idleUntil("/Payment/PayResult", 1); // 未付款：等满时限，不应有查询
        assertEquals(0, api.requests("/Payment/PayResult").size());
        assertFalse(pay.isFinishing());

        PayTask.setPaid(true);
        // Paying again with setPaid true requests a new order, whose reply still carries A1.
        pay.findViewById(R.id.btn_pay).performClick();
        idleUntil("/Payment/PayResult", 1);
        assertEquals("A1", api.requests("/Payment/PayResult").get(0).get("OrderNO"));
        assertTrue(pay.isFinishing());
        assertEquals(MyBuyWorks_Activity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** 边跑主线程边等 stand-in 收到 count 次 path 请求，再跑 300 毫秒让回复落地（最多 3 秒） */
    private void idleUntil(String path, int count) {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Once count calls are recorded, the deadline shrinks to at most 300 ms from now, and
            // clearing path stops it from shrinking again. The loop never fails on its own, so
            // callers assert the counts themselves.
            if (path != null && api.requests(path).size() >= count) {
                end = Math.min(end, System.currentTimeMillis() + 300);
                path = null;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
