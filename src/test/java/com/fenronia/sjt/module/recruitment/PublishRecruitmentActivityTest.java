/*
 * Robolectric tests for the job-post screen. They cover publishing a new post through its pickers
 * and edit sub-screens, editing a loaded post that is kept and shown again on the next plain
 * launch, and the licence gate that either sends the user to certification or closes the screen.
 * open() logs in user "5", sets the verify state and a one-entry design-type list before
 * launching. Sub-screens are built with Robolectric from captured intents, and their results are
 * fed back with receiveResult. The static helpers confirm pickers by their "确定" label and search
 * view trees depth-first.
 */
package com.fenronia.sjt.module.recruitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.auth.DiscernLicenseActivity;
import com.fenronia.sjt.module.myrecruit.JobDetailsAndApplyPeopleActivity;
import com.fenronia.sjt.utils.AppUtils;
import com.fenronia.sjt.utils.UserInfoManager;
import com.fenronia.sjt.widget.wheel.WheelView;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import platform.api.ApiStandIn;

/** Publish or edit a job post (licence gate). */
public class PublishRecruitmentActivityTest extends JobTestBase {

    private PublishRecruitmentActivity open(String verifyState, Intent extras) {
        login("5");
        UserInfoManager.getInstance(app).setVerifyState(verifyState);
        // The single design type has ID 3, which the test expects later as kwidStr "3" and which
        // maps back to the title 室内设计.
        AppUtils.setBasicInfo(app, "{\"rs\":{\"designType\":[{\"ID\":3,\"lvl\":1,\"parentID\":0,\"title\":\"室内设计\"}]}}");
        return launch(PublishRecruitmentActivity.class, extras);
    }

    @Test
    public void publishesANewPostAndOpensIt() {
        // A draft is stored under key "5", the same string as the logged-in user id, and supplies
        // the area and address; the city picked below replaces the area.
        SpUtil.setString(app, "5", "{\"areaCode\":\"浙江 杭州\",\"areaCodeNew\":\"330100\",\"workAddress\":\"文三路1号\"}");
        final PublishRecruitmentActivity activity = open("1", null);
        ((EditText) activity.findViewById(R.id.et_job_title)).setText("室内设计师");
        activity.findViewById(R.id.ll_work_city).performClick();
        pickMunicipality();
        // Picking 上海 and its first district shows "上海 黄浦区" and is later posted as areaCodeNew
        // "310101".
        assertEquals("上海 黄浦区", text(activity, R.id.tv_work_city));
        ((EditText) activity.findViewById(R.id.et_reporter)).setText("设计总监");
        ((EditText) activity.findViewById(R.id.et_recruit_number)).setText("2");
        // The salary and age pickers are confirmed at their preselected options, which the request
        // later shows as 1–3 and 18–20.
        pick(activity, R.id.ll_monthly_range);
        pick(activity, R.id.ll_age_requirement);
        edit(activity, R.id.ll_job_details, "负责方案设计");
        edit(activity, R.id.ll_benefits, "五险一金");
        Intent toTypes = click(activity, R.id.ll_design_type);
        // setup() brings DesignTypeActivity up to resumed, so the dialog it shows on start is
        // already on screen.
        Activity types = Robolectric.buildActivity(DesignTypeActivity.class, toTypes).setup().get();
        // submit() confirms the latest dialog, which here is the one on the design-type screen.
        submit();
        types.findViewById(R.id.rl_right).performClick();
        shadowOf(activity).receiveResult(toTypes, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        idle();
        assertEquals("室内设计", text(activity, R.id.tv_design_type));

        // The answer is registered only now; its numeric rs 88 comes back as the int extra "pid".
        api.answer("/Job/PublishRecruit", "{\"flag\":1,\"msg\":\"发布成功\",\"rs\":88}");
        activity.findViewById(R.id.tv_publish).performClick();
        Map<String, String> sent = awaitRequest("/Job/PublishRecruit");
        assertEquals("室内设计师", sent.get("postName"));
        assertEquals("310101", sent.get("areaCodeNew"));
        // Four fields are joined with "/" so that a single assertion checks them together.
        assertEquals("1/3/18/20", sent.get("minSalary") + "/" + sent.get("maxSalary") + "/" + sent.get("ageMin") + "/" + sent.get("ageMax"));
        assertEquals("负责方案设计|五险一金|3", sent.get("description") + "|" + sent.get("treatment") + "|" + sent.get("kwidStr"));
        idleUntil(activity::isFinishing);
        Intent next = nextStarted(activity);
        assertEquals(JobDetailsAndApplyPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getIntExtra("pid", 0));
    }

    @Test
    public void editedPostThatFailsToPublishIsKeptAsADraft() {
        // The detail has ageMin 18 but no ageMax and no salary fields, and the screen then shows
        // "18周岁以上" and "面议".
        api.answer("/Job/GetPositionDetail", "{\"flag\":1,\"rs\":{\"pid\":88,\"postName\":\"室内设计师\",\"areaCode\":\"浙江 杭州\","
                + "\"areaCodeNew\":\"330100\",\"workAddress\":\"文三路1号\",\"superior\":\"总监\",\"recruitmentNum\":2,\"ageMin\":18,"
                + "\"description\":\"方案\",\"treatment\":\"双休\",\"kwidStr\":\"3\"}}");
        // In edit mode pid is passed as the String "88".
        final PublishRecruitmentActivity activity = open("1", new Intent().putExtra("pid", "88").putExtra("type", "edit"));
        // The detail request carries pid encrypted, while the publish request below carries it in
        // plain text.
        assertEquals("88", ApiStandIn.decrypt(awaitRequest("/Job/GetPositionDetail").get("pid")));
        // The detail arrives asynchronously, so the test waits until the title has been filled in.
        idleUntil(() -> "室内设计师".equals(text(activity, R.id.et_job_title)));
        assertEquals("面议", text(activity, R.id.tv_monthly_range));
        assertEquals("18周岁以上", text(activity, R.id.tv_age_requirement));
        assertEquals("室内设计", text(activity, R.id.tv_design_type));

        activity.findViewById(R.id.tv_publish).performClick();
        assertEquals("88", awaitRequest("/Job/PublishRecruit").get("pid"));
        // No answer is registered for /Job/PublishRecruit; the test waits for a toast before
        // relaunching.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // A plain launch without extras shows the title and benefits of the edited post again,
        // which is how the kept draft is seen.
        PublishRecruitmentActivity again = launch(PublishRecruitmentActivity.class);
        assertEquals("室内设计师", text(again, R.id.et_job_title));
        assertEquals("双休", text(again, R.id.tv_benefits));
    }

    @Test
    public void unlicensedUserIsSentToCertificationOrLeaves() {
        PublishRecruitmentActivity activity = open("0", null);
        Dialog gate = ShadowDialog.getLatestDialog();
        // The message is read through the dialog window's decor view.
        assertTrue(text(gate.getWindow().getDecorView(), R.id.tv_dialog_custom_message).contains("营业执照认证"));
        gate.findViewById(R.id.btn_custom_dialog_sure).performClick();
        assertEquals(DiscernLicenseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        PublishRecruitmentActivity other = open("0", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_cancel).performClick();
        // Cancelling the gate makes the screen finish.
        assertTrue(other.isFinishing());
    }

    /** Opens a picker and confirms its preselected options. */
    private static void pick(Activity activity, int row) {
        activity.findViewById(row).performClick();
        idle();
        submit();
    }

    /** Picks 上海 (a municipality: province and city of one name) and its first district in the city picker on screen. */
    public static void pickMunicipality() {
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(1);
        picker.findViewById(R.id.tv_ok).performClick();
    }

    /** Confirms the picker on screen. */
    public static void submit() {
        // find returns null when no "确定" TextView exists, so performClick would then throw.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /** The first view of the type (with the text, if given) under root. */
    public static View find(View root, Class<?> type, String text) {
        // The TextView cast is reached only when a text is given; with a null text the first view
        // of the type matches, and the root is checked before its children.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text in MultiEditInfoActivity and goes back with it. */
    private static void edit(Activity activity, int row, String value) {
        Intent toEdit = click(activity, row);
        Activity edit = Robolectric.buildActivity(MultiEditInfoActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_text_content)).setText(value);
        // rl_back closes the edit screen with the typed text as its result.
        edit.findViewById(R.id.rl_back).performClick();
        shadowOf(activity).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs the click's work so that the start is recorded before nextStarted reads it.
        idle();
        return nextStarted(activity);
    }
}
