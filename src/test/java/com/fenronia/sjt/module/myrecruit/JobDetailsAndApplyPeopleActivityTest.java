/*
 * Tests the recruiter's job-post screen. open() logs in as user 5, registers a position reply with
 * the given curstate and a one-applicant list with the given permission flag, launches with pid
 * 88, then waits for the job name. The tests cover refreshing the post, calling an applicant and
 * opening their resume; stopping the post through a confirmation dialog; and the coupon check that
 * stands before a call when the applicant has no permission. applicant() reaches the first
 * applicant row through a helper from ResumeAllListFragmentTest.
 */
package com.fenronia.sjt.module.myrecruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.dialog.NonVipLookResumeDialog;
import com.fenronia.sjt.module.resume.ResumePreviewActivity;
import com.fenronia.sjt.module.resume.list.ResumeAllListFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.api.ApiStandIn;

/** Manage a job post and its applicants: refresh, open/close, list applicants, call. */
public class JobDetailsAndApplyPeopleActivityTest extends JobTestBase {

    /**
     * POST takes curstate as an int. APPLICANT takes permission through %s, so the boolean is
     * written as a bare true or false JSON literal.
     */
    private static final String POST = "{\"flag\":1,\"rs\":{\"postName\":\"室内设计师\",\"curstateName\":\"招聘中\",\"curstate\":%d,"
            + "\"refresh\":false,\"keyWords\":[\"室内\"]}}";
    private static final String APPLICANT = "{\"flag\":1,\"rs\":[{\"urid\":\"31\",\"upid\":\"7\",\"userId\":\"9\",\"userName\":\"林木\","
            + "\"mobile\":\"13900000000\",\"permission\":%s}]}";

    private JobDetailsAndApplyPeopleActivity open(int curstate, boolean permission) {
        login("5");
        api.answer("/Job/GetPositionInfo", String.format(POST, curstate));
        api.answer("/Job/GetApplyList", String.format(APPLICANT, permission));
        // curstate goes in as a String extra and pid as an int.
        Intent extras = new Intent().putExtra("pid", 88).putExtra("curstate", "" + curstate).putExtra("postName", "室内设计师");
        final JobDetailsAndApplyPeopleActivity activity = launch(JobDetailsAndApplyPeopleActivity.class, extras);
        idleUntil(() -> "室内设计师".equals(text(activity, R.id.tv_job_name)));
        return activity;
    }

    @Test
    public void refreshesThePostAndCallsAnApplicant() {
        JobDetailsAndApplyPeopleActivity activity = open(2, true);
        // On the info request pid is sent encrypted and needs decrypting, while RefreshPosition
        // sends it in plain form.
        assertEquals("88", ApiStandIn.decrypt(api.requests("/Job/GetPositionInfo").get(0).get("pid")));
        assertEquals("刷新招聘", text(activity, R.id.tv_refresh_recruit));
        api.answer("/Job/RefreshPosition", "{\"flag\":1,\"msg\":\"刷新成功\"}");
        activity.findViewById(R.id.tv_refresh_recruit).performClick();
        assertEquals("88", awaitRequest("/Job/RefreshPosition").get("pid"));
        // A successful refresh reloads the post, which makes a second GetPositionInfo request.
        idleUntil(() -> api.requests("/Job/GetPositionInfo").size() == 2);

        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        // Tab 1 holds the applicant list.
        vp.setCurrentItem(1);
        View row = applicant(vp);
        assertEquals("林木", text(row, R.id.tv_name));
        api.answer("/Designer/GetCallTel", "{\"flag\":1,\"rs\":{\"callResult\":true}}");
        row.findViewById(R.id.tv_call).performClick();
        // The call request sends the applicant's userId 9 encrypted. With callResult true, a
        // dialog then shows the applicant's mobile number.
        assertEquals("9", ApiStandIn.decrypt(awaitRequest("/Designer/GetCallTel").get("userId")));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_custom_message).contains("13900000000"));

        row.performClick();
        // Tapping the row itself opens the resume preview with the applicant's upid 7.
        Intent next = nextStarted(activity);
        assertEquals(ResumePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("upid"));
    }

    @Test
    public void closingThePostAsksFirstThenClosesThePage() {
        JobDetailsAndApplyPeopleActivity activity = open(2, true);
        api.answer("/Job/UpdPositionStatusNew", "{\"flag\":1,\"msg\":\"已关闭\"}");
        activity.findViewById(R.id.tv_end_recruit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定停止招聘吗？", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_custom_message));
        confirm.findViewById(R.id.btn_custom_dialog_sure).performClick();
        // Stopping a post that is in curstate 2 sends curstate 3.
        assertEquals("3", awaitRequest("/Job/UpdPositionStatusNew").get("curstate"));
        // After the successful status update the screen finishes itself.
        idleUntil(activity::isFinishing);
    }

    @Test
    public void applicantWithoutPermissionNeedsACouponBeforeTheCall() {
        JobDetailsAndApplyPeopleActivity activity = open(2, false);
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        vp.setCurrentItem(1);
        // The coupon reply is registered before the click because an applicant without permission
        // triggers the coupon check first.
        api.answer("/2.0.0/Coupons/IsUseCouponse", "{\"flag\":1,\"rs\":{\"isUse\":1,\"userCouponId\":0}}");
        applicant(vp).findViewById(R.id.tv_call).performClick();
        // relationId carries the applicant's urid 31, encrypted.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/2.0.0/Coupons/IsUseCouponse").get("relationId")));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NonVipLookResumeDialog);
        // The coupon dialog appears and no call request is sent.
        assertTrue(api.requests("/Designer/GetCallTel").isEmpty());
    }

    private static View applicant(ViewPager vp) {
        // The view of page 1's fragment is polled until its RecyclerView exists, and the first row
        // is then taken from it.
        final View root = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView();
        idleUntil(() -> root.findViewById(R.id.recycler_view) != null);
        return ResumeAllListFragmentTest.row((RecyclerView) root.findViewById(R.id.recycler_view), 0);
    }
}
