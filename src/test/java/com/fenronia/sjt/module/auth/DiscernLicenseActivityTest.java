/*
 * Follows business-licence verification across three screens. pickPhoto logs in user 9 and
 * launches DiscernLicenseActivity. After a tap on the photo view, it writes a 40 by 40 JPEG into
 * the cache directory and returns its path as the picker result under select_result. The screen
 * then uploads it with uploadType 1 and gets the given recognition reply. The first test launches
 * LicenseCertifyActivity from the intent the photo screen started, edits and submits it, then
 * launches AuthActivity from the next intent to read the status. The second test checks that an
 * empty result only shows a toast.
 */
package com.fenronia.sjt.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.UserInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/** Verify my business licence (photo → OCR → confirm → status). */
public class DiscernLicenseActivityTest extends JobTestBase {

    /**
     * jsonInfo is itself a JSON string nested in the reply, hence the double escaping. Its reg_num
     * contains a space, which the submitted copy must drop.
     */
    private static final String RECOGNISED = "{\"flag\":1,\"rs\":[{\"imgUrl\":\"http://img.test/lic.jpg\",\"jsonInfo\":"
            + "\"{\\\"name\\\":\\\"王氏服饰有限公司\\\",\\\"reg_num\\\":\\\"9133 0100\\\",\\\"person\\\":\\\"王五\\\"}\"}]}";

    /** Picks a licence photo and sends it for recognition. */
    private DiscernLicenseActivity pickPhoto(String answer) throws Exception {
        login("9");
        DiscernLicenseActivity discern = launch(DiscernLicenseActivity.class);
        discern.findViewById(R.id.iv_pic).performClick();
        Intent toPicker = nextStarted(discern);
        File photo = new File(app.getCacheDir(), "licence.jpg");
        // try-with-resources closes the file before its path is handed to the screen.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        api.answer("/User/UploadFile", answer);
        // Answers the picker intent captured above, so the result reaches the screen as if the
        // picker had returned.
        shadowOf(discern).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        assertEquals("1", awaitRequest("/User/UploadFile").get("uploadType"));
        return discern;
    }

    @Test
    public void recognisedLicenceIsConfirmedAndUnderReview() throws Exception {
        DiscernLicenseActivity discern = pickPhoto(RECOGNISED);
        idleUntil(() -> shadowOf(discern).peekNextStartedActivity() != null);
        LicenseCertifyActivity confirm = launch(LicenseCertifyActivity.class, nextStarted(discern));
        assertEquals("王氏服饰有限公司", text(confirm, R.id.et_company_name));
        assertEquals("9133 0100", text(confirm, R.id.et_license_num));
        // Submit starts disabled. The test fills the legal person and ticks the checkbox before
        // pressing it.
        assertFalse(confirm.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) confirm.findViewById(R.id.et_legal_person)).setText("王 五");
        ((CheckBox) confirm.findViewById(R.id.checkbox)).setChecked(true);
        api.answer("/User/SubUserCertify", "{\"flag\":1,\"msg\":\"提交成功\",\"rs\":{\"curstate\":2}}");
        confirm.findViewById(R.id.btn_commit).performClick();
        Map<String, String> sent = awaitRequest("/User/SubUserCertify");
        assertEquals("http://img.test/lic.jpg", sent.get("businessImg"));
        assertEquals("王氏服饰有限公司", sent.get("company"));
        JSONObject typed = new JSONObject(sent.get("recognitionJson"));
        // Spaces are gone from the submitted recognition JSON: "9133 0100" becomes "91330100" and
        // the typed "王 五" becomes "王五".
        assertEquals("91330100", typed.getString("reg_num"));
        assertEquals("王五", typed.getString("person"));
        // The confirm screen finishes after the server's success reply.
        idleUntil(confirm::isFinishing);
        // curstate 2 from the reply is stored as the verify state "2".
        assertEquals("2", UserInfoManager.getInstance(app).getVerifyState());

        api.answer("/User/GetUserCertify", "{\"flag\":1,\"rs\":{\"company\":\"王氏服饰有限公司\",\"certifyTime\":1700000000}}");
        AuthActivity status = launch(AuthActivity.class, nextStarted(confirm));
        // 审核中 shows as soon as the status screen opens, while the company name arrives only with
        // the GetUserCertify reply.
        assertEquals("审核中", text(status, R.id.tv_state));
        idleUntil(() -> text(status, R.id.tv_company_name).equals("王氏服饰有限公司"));
    }

    /** Recognition that finds nothing shows the server's message and stays on the photo screen. */
    @Test
    public void unrecognisedLicenceShowsTheServerMessage() throws Exception {
        DiscernLicenseActivity discern = pickPhoto("{\"flag\":1,\"msg\":\"未识别到营业执照\",\"rs\":[]}");
        // An empty rs list with a message ends in a toast.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, and its text sits in tv_text.
        assertEquals("未识别到营业执照", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
        // No confirm screen is started, so the user stays on the photo screen.
        assertTrue(shadowOf(discern).peekNextStartedActivity() == null);
    }
}
