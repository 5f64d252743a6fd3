/*
 * Checks the album editor. openAlbum logs in, registers an album answer with one photo and waits
 * until the title field shows it. The first test goes through the add tile to the describe screen
 * and feeds the image picker a real JPEG file. It waits for the upload answer to become a photo,
 * returns that photo to the album editor and saves, then checks the EditEnterpriseAlbum form. The
 * second test keeps a company page editor open and checks that confirming the album delete makes
 * that editor request its info a second time.
 */
package com.fenronia.sjt.module.trade.company.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.trade.company.home.CompanyHomePageEditActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Manage my company photo albums. */
public class PhotoEditActivityTest extends JobTestBase {

    private PhotoEditActivity openAlbum() {
        login("5");
        api.answer("/2.0.0/Enterprise/GetEnterpriseAlbum", "{\"flag\":1,\"rs\":{\"albumTitle\":\"车间\",\"photoList\":["
                + "{\"photoId\":\"1\",\"imgUrl\":\"http://x/1.jpg\",\"thumbnailImgUrl\":\"http://x/1s.jpg\",\"main\":true}]}}");
        // Album id 7 passed in the extras is what the save and delete later send as albumId.
        PhotoEditActivity a = launch(PhotoEditActivity.class, new Intent().putExtra(PhotoEditActivity.PHOTO_ALBUM_ID, "7"));
        idleUntil(() -> text(a, R.id.et_photo_title).equals("车间"));
        return a;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedPhotoIsUploadedAndTheAlbumSaved() throws Exception {
        PhotoEditActivity album = openAlbum();
        // With one photo at position 0, position 1 is the add tile.
        row((RecyclerView) album.findViewById(R.id.rv_photo), 1).findViewById(R.id.imv_photo).performClick(); // the add tile
        Intent toAdd = nextStarted(album);
        assertEquals(PhotoAddDescribeActivity.class.getName(), toAdd.getComponent().getClassName());

        PhotoAddDescribeActivity add = launch(PhotoAddDescribeActivity.class, toAdd);
        // The describe screen opens the picker itself on launch, so the picker's intent is already
        // pending.
        Intent toPicker = nextStarted(add);
        assertEquals(MultiImageSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // A small encoded JPEG is written so the upload reads a real image file;
        // try-with-resources closes the stream before the file is used.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        api.answer("/User/UploadFile", "{\"flag\":1,\"rs\":[\"http://x/2.jpg\"]}");
        // select_result carries the chosen paths back in the form the picker returns them.
        shadowOf(add).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        awaitRequest("/User/UploadFile");
        final RecyclerView added = (RecyclerView) add.findViewById(R.id.rv_photo);
        // The uploaded URL from the answer becomes the describe screen's single row.
        idleUntil(() -> added.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.tv_save).performClick();
        // Hands the describe screen's result to the album editor by hand, matched on toAdd.
        shadowOf(album).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        ((EditText) album.findViewById(R.id.et_photo_title)).setText("新车间");
        api.answer("/Enterprise/EditEnterpriseAlbum", "{\"flag\":1,\"msg\":\"ok\"}");
        idle();
        album.findViewById(R.id.tv_save_album).performClick();
        Map<String, String> sent = awaitRequest("/Enterprise/EditEnterpriseAlbum");
        assertEquals("5", platform.api.ApiStandIn.decrypt(sent.get("userId")));
        assertEquals("7", sent.get("albumId"));
        assertEquals("新车间", sent.get("albumTitle"));
        // photoList is JSON with escaped slashes, so the new photo's URL is matched in that
        // escaped form; the message argument prints the whole list if the check fails.
        assertTrue(sent.get("photoList"), sent.get("photoList").contains("http:\\/\\/x\\/2.jpg"));
        // A successful save finishes the album editor.
        idleUntil(album::isFinishing);
    }

    /** Deleting an album asks first, then the company page editor reloads its albums. */
    @Test
    public void deletedAlbumMakesTheCompanyEditorReload() {
        PhotoEditActivity album = openAlbum();
        UserInfoManager.getInstance(app).setMember("0");
        // The page editor is launched alongside the album editor, and its first info request is
        // awaited as the baseline.
        launch(CompanyHomePageEditActivity.class);
        awaitRequest("/2.0.0/Enterprise/GetEnterpriseInfo");
        api.answer("/Enterprise/DeleteEnterpriseAlbum", "{\"flag\":1,\"msg\":\"已删除\"}");
        album.findViewById(R.id.tv_delete_album).performClick();
        // The delete request is only sent once the dialog's confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals("7", awaitRequest("/Enterprise/DeleteEnterpriseAlbum").get("albumId"));
        idleUntil(album::isFinishing);
        // A second GetEnterpriseInfo request shows that the editor reloaded after the delete.
        idleUntil(() -> api.requests("/2.0.0/Enterprise/GetEnterpriseInfo").size() == 2);
    }
}
