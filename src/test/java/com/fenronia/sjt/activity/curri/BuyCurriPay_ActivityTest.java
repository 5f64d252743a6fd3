/*
 * Drives BuyCurriPay_Activity for course 2 through balance, Alipay and WeChat orders, with
 * scripted /Course/UnifiedOrder and /Payment/PayResult answers. open seeds the course title and
 * fee in SpUtil, sets a membership fee of 99 in the basic info, scripts the balance, and waits
 * until it is shown. bought reads the flag a successful payment leaves for user 5 and course 2. A
 * member pays the course fee alone, while a non-member also pays the membership fee. The order
 * request tells the method apart by payType: 3 for balance, 1 for Alipay, 2 for WeChat.
 */
package com.fenronia.sjt.activity.curri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** Buy a paid course (balance, WeChat or Alipay; the pay stand-ins answer unpaid). */
public class BuyCurriPay_ActivityTest extends JobTestBase {

    /** The course as Curri_Fragment caches it from /Course/GetCourseInfo, and the user's balance. */
    private BuyCurriPay_Activity open(String balance) {
        login("5");
        // Keys are the course id followed by the field name, so course 2 uses 2courseTitle and
        // 2courseFee.
        SpUtil.setString(app, "2courseTitle", "设计课");
        SpUtil.setString(app, "2courseFee", "199");
        // membermoney 99 is added for a non-member, so 199 + 99 = 298.
        AppUtils.setBasicInfo(app, "{\"flag\":1,\"rs\":{\"bdConfig\":{\"membermoney\":99}}}");
        api.answer("/User/GetUserBalance", "{\"flag\":1,\"rs\":{\"userBalacne\":\"" + balance + "\"}}");
        final BuyCurriPay_Activity activity = launch(BuyCurriPay_Activity.class, new Intent().putExtra("courseId", "2"));
        // The balance label only starts with 余额: after the GetUserBalance answer, so returning
        // earlier would race the tests' checks.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.tv_myPrice).startsWith("余额:");
            }
        });
        return activity;
    }

    private boolean bought() {
        // The key is user 5, then course 2, then isBuy. It defaults to false, so a flag never
        // written reads as unbought.
        return SpUtil.getBoolean(app, "52isBuy", false);
    }

    @Test
    public void memberPaysFromTheBalanceAndTheCourseIsBought() {
        // Set before open, so the price shown is the member's ￥199 with no membership fee added.
        UserInfoManager.getInstance(app).setMember("1");
        api.answer("/Course/UnifiedOrder", "{\"flag\":1}");
        final BuyCurriPay_Activity activity = open("300");
        assertEquals("设计课", text(activity, R.id.tv_name));
        assertEquals("￥199", text(activity, R.id.tv_payPrice));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_recharge).getVisibility() == View.GONE; // the balance covers it
            }
        });

        // Selects balance payment; idle lets the choice apply before pay is tapped.
        activity.findViewById(R.id.rl_blance).performClick();
        idle();
        activity.findViewById(R.id.btn_pay).performClick();
        // Balance payment asks for confirmation in a dialog, and its sure button sends the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> order = awaitRequest("/Course/UnifiedOrder");
        assertEquals("3", order.get("payType"));
        // goodId is course id 2, encrypted.
        assertEquals("2", ApiStandIn.decrypt(order.get("goodId")));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // A successful balance order finishes the activity with result code 201 and sets the
        // bought flag.
        assertEquals(201, shadowOf(activity).getResultCode());
        assertTrue(bought());
    }

    /** A non-member pays the course plus the membership fee; a low balance cannot be chosen. */
    @Test
    public void nonMemberPriceAddsTheMembershipAndALowBalanceAsksForATopUp() {
        BuyCurriPay_Activity activity = open("50");
        // As a non-member: 199 + 99 = ￥298, with the ￥99 part shown on its own.
        assertEquals("￥298", text(activity, R.id.tv_payPrice));
        assertEquals("￥99", text(activity, R.id.tv_memberPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_recharge).getVisibility());
        // Tapping balance with 50 against 298 does not select it, so the order goes out with
        // payType 1, the same type sent when nothing is picked.
        activity.findViewById(R.id.rl_blance).performClick();
        idle();
        api.answer("/Course/UnifiedOrder", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"A1\",\"orderString\":\"s\"}}}");
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("1", awaitRequest("/Course/UnifiedOrder").get("payType"));
    }

    /** Alipay answers unpaid: the order is checked with the server, which says unpaid, so nothing is bought. */
    @Test
    public void unpaidAlipayOrderLeavesTheCourseUnbought() {
        api.answer("/Course/UnifiedOrder", "{\"flag\":1,\"rs\":{\"aliPay\":{\"orderNum\":\"A1\",\"orderString\":\"s\"}}}");
        api.answer("/Payment/PayResult", "{\"flag\":0,\"msg\":\"未支付\"}");
        BuyCurriPay_Activity activity = open("0");
        activity.findViewById(R.id.btn_pay).performClick();
        awaitRequest("/Course/UnifiedOrder");
        // The PayResult check carries the order number A1 taken from the UnifiedOrder answer.
        Map<String, String> check = awaitRequest("/Payment/PayResult");
        assertTrue(check.toString().contains("A1"));
        // After the flag 0 answer is processed, the activity stays open and nothing is marked
        // bought.
        idle();
        assertFalse(activity.isFinishing());
        assertFalse(bought());
    }

    /** WeChat Pay: when its callback page reports back, the order is checked and the course bought. */
    @Test
    public void weChatOrderIsCheckedWhenTheCallbackArrives() {
        api.answer("/Course/UnifiedOrder", "{\"flag\":1,\"rs\":{\"weixinPay\":{\"orderNum\":\"W1\",\"prepayId\":\"p\"}}}");
        api.answer("/Payment/PayResult", "{\"flag\":1}");
        final BuyCurriPay_Activity activity = open("0");
        // ll_wechatPay selects payType 2.
        activity.findViewById(R.id.ll_wechatPay).performClick();
        idle();
        activity.findViewById(R.id.btn_pay).performClick();
        // The latest dialog right after the pay tap is the loading one; once it is dismissed, the
        // order answer has arrived.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("2", awaitRequest("/Course/UnifiedOrder").get("payType"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing(); // the order is answered
            }
        });
        // This broadcast triggers the PayResult check for order W1.
        app.sendBroadcast(new Intent("WinXinPayStatusReciver"));
        assertTrue(awaitRequest("/Payment/PayResult").toString().contains("W1"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // PayResult flag 1 finishes the activity and sets the bought flag.
        assertTrue(bought());
    }
}
