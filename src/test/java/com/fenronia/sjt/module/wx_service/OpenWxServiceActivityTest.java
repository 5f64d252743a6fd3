/*
 * Covers the WeChat service screen. With no binding, the save button requests the QR code URL for
 * the logged-in user and writes a file under the external storage directory. From settings, an
 * answer with hasWechatBindding true shows the bound state. The unbind request is sent only after
 * the dialog is confirmed, and it finishes the service screen while settings stays open.
 */
package com.fenronia.sjt.module.wx_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.Setting_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import platform.api.ApiStandIn;

/** Bind the WeChat service account (save its QR code, open WeChat, unbind). */
public class OpenWxServiceActivityTest extends JobTestBase {

    @Test
    public void savesTheServiceQrCodeToTheGallery() {
        login("77");
        api.answer("/User/GetQrCodeUrl", "{\"flag\":1,\"rs\":\"https://wx.example/qr?scene=77\"}");
        final OpenWxServiceActivity wx = launch(OpenWxServiceActivity.class);
        assertEquals(View.VISIBLE, wx.findViewById(R.id.rl_no_open_service).getVisibility());

        final View save = wx.findViewById(R.id.tv_save_qr_code);
        save.performClick();
        // userId is sent encrypted; decrypt recovers the logged-in 77.
        assertEquals("77", ApiStandIn.decrypt(awaitRequest("/User/GetQrCodeUrl").get("userId")));
        // Waiting for the button to turn disabled gives the download and write time to finish
        // before the folder is listed.
        idleUntil(() -> !save.isEnabled());
        // File.list returns null when the folder is missing, so the length check below would then
        // fail with an exception.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "fenronia").list();
        assertTrue(saved.length > 0);
    }

    /** Settings show the binding from the server; unbinding is confirmed, sent and closes the screen. */
    @Test
    public void boundAccountUnbindsAfterConfirming() {
        login("77");
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":{\"hasWechatBindding\":true}}");
        api.answer("/User/UntieWechatBindding", "{\"flag\":1}");
        Setting_Activity setting = launch(Setting_Activity.class);
        awaitRequest("/User/GetUserInfo");
        // 已开通 appears once the binding flag from the GetUserInfo answer is applied.
        idleUntil(() -> "已开通".equals(text(setting, R.id.tv_is_open_msg)));
        setting.findViewById(R.id.ll_open_wx_service).performClick();
        assertEquals(OpenWxServiceActivity.class.getName(), nextStarted(setting).getComponent().getClassName());

        final OpenWxServiceActivity wx = launch(OpenWxServiceActivity.class);
        assertEquals(View.VISIBLE, wx.findViewById(R.id.rl_has_open_service).getVisibility());
        wx.findViewById(R.id.tv_unbind_wx_service).performClick();
        idle();
        // Before the confirmation, tapping unbind sends nothing.
        assertTrue(api.requests("/User/UntieWechatBindding").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        awaitRequest("/User/UntieWechatBindding");
        idleUntil(() -> wx.isFinishing());
        // Only the service screen finishes; settings stays open.
        assertFalse(setting.isFinishing());
    }
}
