package com.fenronia.sjt.module.copyright;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.bean.CaseProductTypeBean;
import com.fenronia.sjt.module.caseProduct.CaseProductDetActivity;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** File a copyright complaint about a work, from its detail screen. */
public class CopyRightActivityTest extends JobTestBase {

    @Test
    public void complaintFromTheWorkDetailIsSentAndCloses() {
        login("9");
        api.answer("/Creation/GetDetailNew", "{\"flag\":1,\"rs\":{\"title\":\"作品甲\",\"caseType\":\"creation\",\"userName\":\"张设计\"}}");
        api.answer("/Creation/AddComplain", "{\"flag\":1}");
        // Only one id and an empty bean, with no position extra; work 100 is the only page.
        CaseProductDetActivity det = launch(CaseProductDetActivity.class, new Intent()
                .putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(100))).putExtra("typebean", new CaseProductTypeBean()));
        // Waiting for the request and then for the title keeps the menu click from coming before
        // the detail is loaded.
        awaitRequest("/Creation/GetDetailNew");
        idleUntil(() -> "作品甲".equals(text(det, R.id.tv_title))); // the detail has come
        det.findViewById(R.id.iv_more).performClick(); // 版权申诉
        CopyRightActivity form = launch(CopyRightActivity.class, nextStarted(det));
        // The form's id, title and designer come from the detail that was loaded, passed along
        // when the form is started.
        assertEquals("100", text(form, R.id.tv_code));
        assertEquals("作品甲", text(form, R.id.tv_name));
        assertEquals("张设计", text(form, R.id.tv_designerName));

        // The email is left empty here, and the form still sends.
        fill(form, "抄袭了我的花型", "王五", "13800000000", "");
        form.findViewById(R.id.btn_t).performClick();
        Map<String, String> sent = awaitRequest("/Creation/AddComplain");
        assertEquals("100", sent.get("artId"));
        assertEquals("抄袭了我的花型", sent.get("description"));
        assertEquals("王五", sent.get("complainName"));
        assertEquals("13800000000", sent.get("complainPhone"));
        idleUntil(form::isFinishing);
    }

    /** A bad e-mail stops the form; picked evidence is uploaded first and its URLs go with the complaint. */
    @Test
    public void evidencePicturesAreUploadedBeforeTheComplaint() throws IOException {
        login("9");
        api.answer("/User/UploadFile", "{\"flag\":1,\"rs\":[\"http://img.example/e1.jpg\"]}");
        api.answer("/Creation/AddComplain", "{\"flag\":1}");
        CopyRightActivity form = launch(CopyRightActivity.class, new Intent().putExtra("ARTID", 100));
        RecyclerView gallery = form.findViewById(R.id.rv_gallery);
        // Measures and lays out the gallery so its view holders exist. Before any photo is picked,
        // position 0 is the add tile.
        gallery.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        gallery.layout(0, 0, 480, 400);
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile
        // The add tile starts MultiImageSelectorActivity for a result.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real file on disk, so the upload has something to read.
        File photo = File.createTempFile("evidence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(photo.getPath()))));

        fill(form, "证据见图", "王五", "13800000000", "not-an-email");
        form.findViewById(R.id.btn_t).performClick();
        // The email is checked before any upload, so the bad address stops the form with no
        // UploadFile request.
        assertEquals("您输入的邮箱格式有误", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
        assertTrue(api.requests("/User/UploadFile").isEmpty());
        idle(); // ButterKnife takes one click a frame

        ((EditText) form.findViewById(R.id.et_eamil)).setText("w5@example.com");
        form.findViewById(R.id.btn_t).performClick();
        // The upload names the picked file, and the URL in its reply becomes the complaint's
        // photos field.
        assertEquals(photo.getName(), awaitRequest("/User/UploadFile").get("file"));
        Map<String, String> sent = awaitRequest("/Creation/AddComplain");
        assertEquals("http://img.example/e1.jpg", sent.get("photos"));
        assertEquals("w5@example.com", sent.get("complainEmail"));
        idleUntil(form::isFinishing);
    }

    /**
     * Sets content, name, phone and email in one call; an empty email stands for leaving that
     * field blank.
     */
    private static void fill(CopyRightActivity form, String evidence, String name, String phone, String email) {
        ((EditText) form.findViewById(R.id.et_content)).setText(evidence);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobie)).setText(phone);
        ((EditText) form.findViewById(R.id.et_eamil)).setText(email);
    }
}
