/*
 * Runs the VIP membership purchase from the H5 offer page to the native pay page. The
 * payPageWithBalance helper finds the page's JS bridge and round-trips one page request through
 * it. It then asks the bridge to open payment, and launches the pay page with the intent that was
 * started. One test pays two years from the balance through order, confirm and success page. The
 * other has a balance too short and an installed Alipay package, and expects a confirm with
 * payType "1", a result query, and a RefreshUserInfo broadcast while staying put.
 */
package com.fenronia.sjt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.base.BaseH5callAndroid;
import com.fenronia.sjt.module.member.OpenMemberPaySuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Open or renew VIP membership (H5 offer page → native payment → result). */
public class OpenMember_Activity2Test extends JobTestBase {

    /** The H5 page asks for payment through the JS bridge; the pay page opens with the user's balance. */
    private PayOpenMemberActivity payPageWithBalance(String balance) {
        login("8");
        api.answer("/User/GetUserBalance", "{\"flag\":1,\"rs\":{\"userBalacne\":\"" + balance + "\"}}");
        OpenMember_Activity2 h5 = launch(OpenMember_Activity2.class, new Intent().putExtra("serviceTimeStamp", "1700000000"));
        android.webkit.WebView page = (android.webkit.WebView) h5.findViewById(R.id.wv);
        // The bridge object is the one registered on the WebView under BaseH5callAndroid.objects.
        BaseH5callAndroid bridge = (BaseH5callAndroid) shadowOf(page).getJavascriptInterface(BaseH5callAndroid.objects);
        api.answer("/User/GetVipPrice", "{\"flag\":1}"); // the page's own request comes back to it
        // The uri has no leading slash, yet the request is recorded under "/User/GetVipPrice".
        bridge.h5Request("{\"callback\":\"onPrice\",\"method\":\"post\",\"uri\":\"User/GetVipPrice\",\"params\":\"{}\"}");
        // The answer is handed back to the page by loading a javascript: URL that calls the named
        // callback with the response body.
        idleUntil(() -> "javascript:onPrice({\"flag\":1})".equals(shadowOf(page).getLastLoadedUrl()));
        // Price "198" and the last argument 2 lead to a balance request with type "2".
        bridge.openNewPayForAndorid("198", "年度会员", "H1", 2);
        assertEquals("2", awaitRequest("/User/GetUserBalance").get("type"));
        idleUntil(() -> shadowOf(h5).peekNextStartedActivity() != null);
        return launch(PayOpenMemberActivity.class, nextStarted(h5));
    }

    @Test
    public void balancePaymentForTwoYearsOpensTheSuccessPage() {
        PayOpenMemberActivity pay = payPageWithBalance("500");
        assertEquals("年度会员", text(pay, R.id.member_name_tv));
        // One extra year doubles the price: 198 × 2 = 396.0.
        pay.findViewById(R.id.tv_jia).performClick();
        assertEquals("¥396.0", text(pay, R.id.pay_price_tv));
        idle();
        // A balance of 500 covers 396, so the balance option can be chosen.
        pay.findViewById(R.id.blance_rl).performClick();
        idle();
        // Both answers are registered before the pay tap, because order and confirm follow each
        // other without further input.
        api.answer("/User/VipOpenUnifiedOrder", "{\"flag\":1,\"rs\":{\"orderNO\":\"V7\",\"amount\":396}}");
        api.answer("/User/VipOpenConfirmPay", "{\"flag\":1}");
        pay.findViewById(R.id.pay_btn).performClick();
        Map<String, String> order = awaitRequest("/User/VipOpenUnifiedOrder");
        assertEquals("8", ApiStandIn.decrypt(order.get("userId")));
        assertEquals("2", order.get("vipType"));
        assertEquals("2", order.get("duration"));
        // A loading dialog may be the latest one, so the wait is for the dialog that has a confirm
        // button.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure) != null); // not the loading one
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> confirm = awaitRequest("/User/VipOpenConfirmPay");
        // Balance payment confirms with payType "3" and the order number from the order answer's
        // orderNO.
        assertEquals("3", confirm.get("payType"));
        assertEquals("V7", confirm.get("orderNo"));
        idleUntil(pay::isFinishing);

        OpenMemberPaySuccessActivity done = launch(OpenMemberPaySuccessActivity.class, nextStarted(pay));
        assertEquals("您已开通2年年度会员", text(done, R.id.tv_open_msg));
        assertEquals("余额支付", text(done, R.id.tv_pay_type));
        // The success page shows the paid amount with the same 396.0 figure.
        assertEquals("¥ 396.0", text(done, R.id.tv_pay_money));
    }

    /** A short balance can't be chosen; the Alipay result is whatever the server says (here: unpaid). */
    @Test
    public void shortBalanceFallsBackToAlipayAndTheServerSaysUnpaid() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering a package under this name makes the package manager report Alipay as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(alipay);
        PayOpenMemberActivity pay = payPageWithBalance("100");
        // 100 is below 198, so the balance label carries the shortage note and tapping it does not
        // select balance.
        assertEquals("100.0元，余额不足", text(pay, R.id.tv_myPrice));
        pay.findViewById(R.id.blance_rl).performClick();
        idle();
        api.answer("/User/VipOpenUnifiedOrder", "{\"flag\":1,\"rs\":{\"orderNO\":\"A3\",\"amount\":198}}");
        // The aliPay orderNum "A3" in this answer is the order number used for the result query.
        api.answer("/User/VipOpenConfirmPay", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"A3\",\"orderString\":\"o\"}}}");
        api.answer("/User/RechargePayResult", "{\"flag\":0,\"msg\":\"未支付\"}");
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("1", awaitRequest("/User/VipOpenConfirmPay").get("payType"));
        assertEquals("A3", awaitRequest("/User/RechargePayResult").get("OrderNO"));
        // The refresh broadcast is expected even though the result answer says unpaid.
        idleUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "RefreshUserInfo".equals(i.getAction())));
        assertFalse(pay.isFinishing());
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null);
    }
}
