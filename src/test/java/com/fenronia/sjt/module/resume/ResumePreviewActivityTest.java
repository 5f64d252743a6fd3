/*
 * Tests the employer's resume preview and the feedback screens it leads to. open() logs in as user
 * 5, answers the preview and apply-info lookups, launches with a resume id, upid and post name,
 * and waits until both name and state show. feedback() picks an action on the feedback sheet and
 * returns the started intent. The tests build the interview or rejection screen straight from that
 * intent. The interview path reuses the date, time and area picker helpers of
 * PublishRecruitmentActivityTest. A second apply-info lookup after the invite shows that the
 * preview reloads its state.
 */
package com.fenronia.sjt.module.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib2.WheelView2;
import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.recruitment.PublishRecruitmentActivityTest;
import com.fenronia.sjt.module.resume.feedback.OrderInterviewActivity;
import com.fenronia.sjt.module.resume.feedback.ResumeUnfitActivity;
import com.prirara.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import platform.api.ApiStandIn;

/** Review an applicant: read the resume, invite to an interview or reject. */
public class ResumePreviewActivityTest extends JobTestBase {

    /**
     * curstate goes into the apply-info reply. 0 is expected to show "简历未反馈", and 2 shows "不合适"
     * with the reply's reason.
     */
    private ResumePreviewActivity open(int curstate) {
        login("5");
        api.answer("/Job/ResumePreviewNew", "{\"flag\":1,\"rs\":{\"realName\":\"林木\",\"userId\":\"9\"}}");
        api.answer("/Job/GetApplyInfo", "{\"flag\":1,\"rs\":{\"curstate\":" + curstate + ",\"reason\":\"经验不符\"}}");
        Intent extras = new Intent().putExtra("RESUME_ID", "31").putExtra("upid", "7").putExtra("postName", "室内设计师");
        final ResumePreviewActivity activity = launch(ResumePreviewActivity.class, extras);
        // Name and state come from two separate replies, so the wait covers both, whichever
        // arrives last.
        idleUntil(() -> "林木".equals(text(activity, R.id.tv_name)) && !text(activity, R.id.tv_resume_state).isEmpty());
        return activity;
    }

    /** Picks a row of the feedback sheet and confirms; returns what the preview started. */
    private static Intent feedback(Activity preview, int row) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start, or null when nothing was started.
        preview.findViewById(R.id.tv_feedback).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(row).performClick();
        sheet.findViewById(R.id.tv_enter).performClick();
        return shadowOf(preview).getNextStartedActivity();
    }

    @Test
    public void invitesTheApplicantToAnInterview() {
        // Saves a company profile under key "5", the logged-in user id. Its workAddress is
        // expected as the sent address, while the sent area comes from the picker, not from this
        // saved areaCode.
        SpUtil.setString(app, "5", "{\"areaCode\":\"浙江 杭州\",\"areaCodeNew\":\"330100\",\"workAddress\":\"文三路1号\"}");
        ResumePreviewActivity preview = open(0);
        // SetResumeRead sends upid in plain form, while GetApplyInfo sends it encrypted, hence the
        // decrypt.
        assertEquals("7", awaitRequest("/Job/SetResumeRead").get("upid"));
        assertEquals("7", ApiStandIn.decrypt(api.requests("/Job/GetApplyInfo").get(0).get("upid")));
        assertEquals("简历未反馈", text(preview, R.id.tv_resume_state));

        Intent toInvite = feedback(preview, R.id.ll_interview);
        assertEquals("林木", toInvite.getStringExtra("designerName"));
        // setup() runs create, start and resume for the invite screen built from the preview's
        // intent.
        final OrderInterviewActivity invite = Robolectric.buildActivity(OrderInterviewActivity.class, toInvite).setup().get();
        invite.findViewById(R.id.tv_date).performClick();
        // The first WheelView2 found in the date dialog is taken as the year wheel. Moving it one
        // item forward makes the sent year the current year plus 1.
        WheelView2 year = (WheelView2) PublishRecruitmentActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView2.class, null);
        year.setCurrentItem(year.getCurrentItem() + 1);
        PublishRecruitmentActivityTest.submit();
        idle();
        // The time dialog is confirmed unchanged, and the sent time is expected to end with "
        // 9:00".
        invite.findViewById(R.id.tv_time).performClick();
        PublishRecruitmentActivityTest.submit();
        idle();
        ((EditText) invite.findViewById(R.id.et_contract)).setText("王经理");
        invite.findViewById(R.id.tv_area).performClick();
        // The municipality pick is expected to send 上海黄浦区, and tapping tv_man sends sex 1.
        PublishRecruitmentActivityTest.pickMunicipality();
        invite.findViewById(R.id.tv_man).performClick();
        ((EditText) invite.findViewById(R.id.et_mobile)).setText("0571-8888");
        idle();
        // The reply is registered just before the click so that the invite request receives it.
        api.answer("/Job/InviteInterview", "{\"flag\":1,\"msg\":\"已邀约\"}");
        invite.findViewById(R.id.tv_invite).performClick();

        Map<String, String> sent = awaitRequest("/Job/InviteInterview");
        assertEquals("7", ApiStandIn.decrypt(sent.get("upid")));
        assertTrue(sent.get("interviewTime").startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));
        assertTrue(sent.get("interviewTime").endsWith(" 9:00"));
        // The four fields are joined into one string so a failure shows all of them together.
        assertEquals("王经理/1/上海黄浦区/文三路1号", sent.get("contact") + "/" + sent.get("sex") + "/" + sent.get("areaCode") + "/" + sent.get("address"));
        idleUntil(invite::isFinishing);
        idleUntil(() -> api.requests("/Job/GetApplyInfo").size() == 2);
    }

    @Test
    public void rejectingNeedsAReason() {
        // Opening the rejection screen and tapping feedback with an empty reason must send no
        // refusal.
        ResumePreviewActivity preview = open(0);
        Intent toUnfit = feedback(preview, R.id.ll_no_fit);
        ResumeUnfitActivity unfit = Robolectric.buildActivity(ResumeUnfitActivity.class, toUnfit).setup().get();
        assertEquals("室内设计师", text(unfit, R.id.tv_job_name));
        unfit.findViewById(R.id.tv_feedback).performClick();
        idle();
        assertTrue(api.requests("/Job/RefuseDelivery").isEmpty());

        api.answer("/Job/RefuseDelivery", "{\"flag\":1,\"msg\":\"已反馈\"}");
        ((EditText) unfit.findViewById(R.id.et_reason)).setText("经验不符");
        unfit.findViewById(R.id.tv_feedback).performClick();
        Map<String, String> sent = awaitRequest("/Job/RefuseDelivery");
        // upid goes out encrypted and the reason in plain text, joined here as "7|经验不符".
        assertEquals("7|经验不符", ApiStandIn.decrypt(sent.get("upid")) + "|" + sent.get("reason"));
        idleUntil(unfit::isFinishing);
    }

    @Test
    public void passingTheFirstRoundUpdatesTheStateAndARejectedOneShowsTheReason() {
        ResumePreviewActivity preview = open(0);
        api.answer("/Job/UpdDeliveryStatus", "{\"flag\":1,\"msg\":\"已通过初选\"}");
        // The intent this returns is ignored. The pass-first-round choice sends UpdDeliveryStatus
        // from the preview itself and relabels its feedback button.
        feedback(preview, R.id.ll_need_chat);
        assertEquals("7", ApiStandIn.decrypt(awaitRequest("/Job/UpdDeliveryStatus").get("upid")));
        assertEquals("沟通结果", text(preview, R.id.tv_feedback));

        // A second preview, in the rejected state 2, shows the reply's reason and hides the
        // feedback button.
        ResumePreviewActivity rejected = open(2);
        assertEquals("不合适", text(rejected, R.id.tv_resume_state));
        assertEquals("经验不符", text(rejected, R.id.tv_msg1));
        assertEquals(View.GONE, rejected.findViewById(R.id.tv_feedback).getVisibility());
    }
}
