/*
 * Runs the blocking PayTask.payV2 on a new thread and posts the boolean result through a handler
 * created before the thread starts. The stored context must be an Activity, because pay casts it
 * for PayTask.
 */
package com.fenronia.sjt.zhifubaoAlipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：用服务端签好的订单串调起支付，结果回到主线程
 */
public class AlipayManager {
    private Context context;

    public AlipayManager(Context context) {
        this.context = context;
    }

    public interface PayListerner {
        /** resultStatus 为 9000 时为 true */
        void isSuccess(boolean isSuccess);
    }

    /**
     * 支付（支付接口会阻塞，放在子线程）
     */
    public void pay(final String orderInfo, final PayListerner payListerner) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called pay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its own loading UI; a context that is not
                // an Activity throws ClassCastException here, on the worker thread.
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                // Calling equals on the literal means a missing resultStatus counts as failure
                // instead of throwing.
                final boolean isSuccess = "9000".equals(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        payListerner.isSuccess(isSuccess);
                    }
                });
            }
        }).start();
    }
}
