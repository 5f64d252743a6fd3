/*
 * Tests the first-login profile form, launched with registered(), which carries a Login_Bean for
 * user 88 and a phone number. An install invite code stored under the SpUtil key "instaill" is
 * shown locked in the form and sent encrypted as recommendPsn. A two-letter name is not sent at
 * all, and a rejected save keeps the form open and the user logged out. Skipping finishes the form
 * with user 88 logged in. Picking an avatar runs pick, crop and upload under the new user id.
 */
package com.fenronia.sjt.module.perfectinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.Login_Bean;
import com.fenronia.sjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;


import platform.api.ApiStandIn;

/** The first-login profile form (name rule, install invite code, skip). */
public class PerfectInformationActivityTest extends JobTestBase {

    @Test
    public void shortNameIsRefusedAndTheInstallInviteCodeIsSent() {
        // The code is stored before launch so that it is there when the form starts.
        SpUtil.setString(app, "instaill", "INV9");
        PerfectInformationActivity info = launch(PerfectInformationActivity.class, registered());
        EditText invite = (EditText) info.findViewById(R.id.et_recommond);
        assertEquals("INV9", invite.getText().toString());
        // The prefilled invite field is disabled so that it cannot be edited.
        assertFalse(invite.isEnabled());

        ((EditText) info.findViewById(R.id.et_userName)).setText("ab");
        info.findViewById(R.id.btn_t).performClick();
        idle();
        // "ab" has two characters, and no FinishInfo request is made for it.
        assertTrue(api.requests("/User/FinishInfo").isEmpty());

        // A flag 0 reply makes the server reject the three-letter name.
        api.answer("/User/FinishInfo", "{\"flag\":0,\"msg\":\"用户名已存在\"}");
        ((EditText) info.findViewById(R.id.et_userName)).setText("abc");
        idle();
        info.findViewById(R.id.btn_t).performClick();
        assertEquals("INV9", ApiStandIn.decrypt(awaitRequest("/User/FinishInfo").get("recommendPsn")));
        idle();
        // After the rejected save the form stays open and no login has been stored.
        assertFalse(info.isFinishing());
        assertFalse(UserInfoManager.getInstance(app).isLogin());
    }

    /** Skipping keeps the login without sending a name. */
    @Test
    public void skipSignsInWithoutSendingTheProfile() {
        final PerfectInformationActivity info = launch(PerfectInformationActivity.class, registered());
        info.findViewById(R.id.tv_jump).performClick();
        // Skipping finishes the form without any profile request.
        idleUntil(() -> info.isFinishing());
        assertTrue(api.requests("/User/FinishInfo").isEmpty());
        // The stored user id is the 88 from the bean.
        assertEquals("88", UserInfoManager.getInstance(app).getUserId());
    }

    /** Native graphics: the preview shows the cropped file. The avatar goes up under the new login, not yet saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAvatarIsUploadedForTheNewLogin() throws Exception {
        PerfectInformationActivity info = launch(PerfectInformationActivity.class, registered());
        info.findViewById(R.id.iv_pic).performClick();
        Intent pick = nextStarted(info);
        // Returning a content Uri from the picker makes the form start a crop.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/pic/1")));
        Intent crop = nextStarted(info);
        Uri cropped = writeCropOutput(crop);
        api.answer("/User/UploadFile", "{\"flag\":1,\"rs\":[\"http://img.example/a.png\"]}");
        // The cropped file's Uri is returned as EXTRA_OUTPUT in the crop result, and that triggers
        // the upload.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The upload sends userId 88, encrypted, taken from the new login even though skip or save
        // never ran.
        assertEquals("88", ApiStandIn.decrypt(awaitRequest("/User/UploadFile").get("userId")));
    }

    private static Intent registered() {
        // The bean's userId 88 is the id that later shows up in requests and in the stored login.
        Login_Bean bean = new Gson().fromJson("{\"flag\":1,\"code\":2,\"rs\":{\"userId\":\"88\",\"hxId\":\"hx88\",\"accessToken\":\"tk\"}}", Login_Bean.class);
        return new Intent().putExtra("bean", bean).putExtra("phone", "13800000000");
    }
}
