/*
 * Tests the profile screen of a child account with user 11 signed in. open() answers GetUserInfo
 * and waits until the real name field shows the loaded name. The first test checks that an empty
 * name sends nothing, and that a filled name is saved and announced by a RefreshUserInfo
 * broadcast. The second test follows the avatar from picking, through cropping, to upload.
 */
package com.fenronia.sjt.activity.businessCollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;


/** A child account edits its profile (real name, avatar). */
public class ChildAccountInfoActivityTest extends JobTestBase {

    private ChildAccountInfoActivity open() {
        login("11");
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":{\"userName\":\"wx01\",\"realName\":\"王小\"}}");
        final ChildAccountInfoActivity activity = launch(ChildAccountInfoActivity.class);
        // The field is filled only when the asynchronous answer arrives, so waiting here keeps
        // that answer from overwriting the edits that follow.
        idleUntil(() -> "王小".equals(text(activity, R.id.et_real_name)));
        return activity;
    }

    @Test
    public void savesTheRealNameButNotAnEmptyOne() {
        ChildAccountInfoActivity activity = open();
        assertEquals("wx01", text(activity, R.id.tv_userName));
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("");
        activity.findViewById(R.id.rl_right).performClick();
        idle();
        // An empty name is rejected before any request is sent.
        assertTrue(api.requests("/User/UpdateChildRealName").isEmpty());

        api.answer("/User/UpdateChildRealName", "{\"flag\":1}");
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("王晓");
        activity.findViewById(R.id.rl_right).performClick();
        assertEquals("王晓", awaitRequest("/User/UpdateChildRealName").get("realName"));
        // The screen tells other screens about a successful save through a broadcast with this
        // action.
        idleUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "RefreshUserInfo".equals(i.getAction())));
    }

    /** Native graphics: the screen previews the cropped file with ImageView.setImageURI. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadsAPickedAndCroppedAvatar() throws Exception {
        ChildAccountInfoActivity activity = open();
        activity.findViewById(R.id.rl_avatar).performClick();
        Intent pick = nextStarted(activity);
        // Returns a picked content URI, as a gallery would. The screen answers by starting the
        // crop screen with it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/pic/1")));
        Intent crop = nextStarted(activity);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen itself never runs, so its output file is written here and the upload has
        // a real picture.
        Uri cropped = writeCropOutput(crop);
        api.answer("/User/UploadHeadImg", "{\"flag\":1}");
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        awaitRequest("/User/UploadHeadImg");
        // The cropped file no longer existing marks the end of the upload flow.
        idleUntil(() -> !new File(cropped.getPath()).exists());
    }
}
