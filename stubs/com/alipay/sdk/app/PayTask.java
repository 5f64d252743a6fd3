// Stand-in for the Alipay payment SDK: no payment can be made here, so every order comes back
// unpaid (cancelled) unless a test's own call sets the next result to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** 仅供测试：让支付结果为已支付 */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** resultStatus：9000 支付成功，6001 用户取消 */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }
}
