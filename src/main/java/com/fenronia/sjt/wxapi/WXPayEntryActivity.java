/*
 * Hands every launch intent, including one delivered to an already open instance, to the WeChat
 * SDK, which calls back onReq or onResp. onResp broadcasts only for pay responses and then always
 * closes the page.
 */
package com.fenronia.sjt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenronia.sjt.config.ReceiverActionConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页：微信 SDK 支付结束后打开本页，
 * 本页发出 WinXinPayStatusReciver 广播，支付页收到后向服务器查询订单状态
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without an app id and used here only to parse incoming intents.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for the new launch before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every pay result, whatever its outcome, sends the same broadcast with no result
        // attached; responses of other types only close the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(ReceiverActionConfig.WinXinPayStatusReciver));
        }
        finish();
    }
}
