/*
 * Tests MyCompanyInfoActivity, which loads user info and enterprise details, edits single fields
 * in child screens whose results return through onActivityResult, and posts every field to
 * EnterpriseInfoRest on save. open logs in, answers both loads and waits until the name and
 * company type are shown, with type 1 shown as 私有企业. Each child activity is launched from the
 * intent the profile screen started. Its result is then handed back with receiveResult, so the
 * profile screen sees its own request.
 */
package com.fenronia.sjt.module.companyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.CompanyTypeSelect_Activity;
import com.fenronia.sjt.activity.me.EditInfo_Activity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Edit my profile (avatar, name, company type, …). */
public class MyCompanyInfoActivityTest extends JobTestBase {

    private MyCompanyInfoActivity open() {
        login("2");
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":{\"userName\":\"王氏设计部\",\"canEditName\":true,\"verifyState\":0}}");
        api.answer("/2.0.0/User/GetEnterpriseDetials", "{\"flag\":1,\"rs\":{\"company\":\"王氏服饰\",\"companyType\":1,"
                + "\"companyScale\":4,\"designTime\":2010}}");
        MyCompanyInfoActivity info = launch(MyCompanyInfoActivity.class);
        // The name and the type come from two separate requests, so the wait covers both before
        // the test continues.
        idleUntil(() -> text(info, R.id.tv_user_name).equals("王氏设计部") && text(info, R.id.tv_company_type).equals("私有企业"));
        // verifyState 0 is shown as 未认证.
        assertEquals("未认证", text(info, R.id.tv_company_certify));
        return info;
    }

    @Test
    public void editedNameAndCompanyTypeAreSaved() {
        MyCompanyInfoActivity info = open();
        info.findViewById(R.id.ll_user_name).performClick();
        Intent toEdit = nextStarted(info);
        EditInfo_Activity edit = launch(EditInfo_Activity.class, toEdit);
        ((EditText) edit.findViewById(R.id.et_text)).setText(" 王氏设计 ");
        // Leaving through the back bar is what sets the editor's result, which receiveResult then
        // forwards.
        edit.findViewById(R.id.rl_back).performClick();
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("王氏设计", text(info, R.id.tv_user_name));

        // Lets a frame pass so the next row click is not swallowed.
        idle();
        info.findViewById(R.id.ll_company_type).performClick();
        Intent toTypes = nextStarted(info);
        CompanyTypeSelect_Activity types = launch(CompanyTypeSelect_Activity.class, toTypes);
        // iv1 is the mark on the first row, matching the loaded type 1. Clicking rl2 picks type 2,
        // shown as 国有企业.
        assertEquals(View.VISIBLE, types.findViewById(R.id.iv1).getVisibility());
        types.findViewById(R.id.rl2).performClick();
        shadowOf(info).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("国有企业", text(info, R.id.tv_company_type));

        api.answer("/User/EnterpriseInfoRest", "{\"flag\":1}");
        idle();
        info.findViewById(R.id.ll_save).performClick();
        Map<String, String> sent = awaitRequest("/User/EnterpriseInfoRest");
        assertEquals("王氏设计", sent.get("userName"));
        assertEquals("王氏服饰", sent.get("company"));
        // Fields left alone are sent as loaded: scale 4 and design time 2010, next to the edited
        // name and type.
        assertEquals("2", sent.get("companyType"));
        assertEquals("4", sent.get("companyScale"));
        assertEquals("2010", sent.get("designTime"));
        idleUntil(info::isFinishing);
        // After a successful save the screen closes and the new name is also kept in
        // UserInfoManager.
        assertEquals("王氏设计", UserInfoManager.getInstance(app).getUserName());
    }

    /** A name under 3 characters is not sent; leaving with unsaved changes asks first. */
    @Test
    public void shortNameIsRefusedAndUnsavedChangesAreAskedAbout() {
        MyCompanyInfoActivity info = open();
        // Feeds an editor result straight into the screen with a two-character name, which is
        // short of the 3-character minimum.
        info.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("value", "王氏").putExtra("viewId", R.id.tv_user_name));
        info.findViewById(R.id.ll_save).performClick();
        idle();
        assertEquals("请输入3-16位的用户名", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
        // With an unsaved change, back returns true and opens a dialog instead of finishing.
        assertTrue(info.onKeyBackClick());
        assertFalse(info.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_cancel).performClick(); // 直接退出
        assertTrue(info.isFinishing());
        // Neither the refused save nor the exit sent anything to EnterpriseInfoRest.
        assertTrue(api.requests("/User/EnterpriseInfoRest").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void croppedAvatarIsUploaded() throws Exception {
        MyCompanyInfoActivity info = open();
        // The avatar row starts a picker. The content Uri it returns leads the screen to start a
        // crop, and writeCropOutput fills the crop's output before its result is returned.
        info.findViewById(R.id.ll_avatar).performClick();
        shadowOf(info).receiveResult(nextStarted(info), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/pic/1")));
        Intent crop = nextStarted(info);
        Uri cropped = writeCropOutput(crop);
        api.answer("/User/UploadHeadImg", "{\"flag\":1}");
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        awaitRequest("/User/UploadHeadImg");
        // The upload's success shows as a RefreshUserInfo broadcast.
        idleUntil(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "RefreshUserInfo".equals(i.getAction())));
    }
}
