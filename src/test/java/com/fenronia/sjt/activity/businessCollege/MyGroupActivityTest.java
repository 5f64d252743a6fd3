/*
 * Drives MyGroupActivity with a scripted /User/GetMyTeam answer built from TEAM, then follows a
 * member into editing and into their study list. open logs in, sets the auth code and scripts the
 * team before launching. The auth code picks the layout: "childaccount" shows the team, and
 * "trend" shows the college panel without asking for the team. Editing goes through
 * GroupStudentsAddActivity, which the test builds by hand from the started intent because
 * Robolectric records started activities but does not run them.
 */
package com.fenronia.sjt.activity.businessCollege;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.resume.list.ResumeAllListFragmentTest;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import platform.api.ApiStandIn;

/** Manage my team (child accounts, seats) and follow their learning. */
public class MyGroupActivityTest extends JobTestBase {

    /**
     * Format string with two %d slots: the first fills toalMember and the second creatMember. The
     * remaining count on screen is their difference, so 5 and 2 give 3, while 5 and 7 show 0
     * rather than -2.
     */
    private static final String TEAM = "{\"flag\":1,\"rs\":{\"toalMember\":%d,\"creatMember\":%d,\"memberList\":[{\"userId\":11,"
            + "\"userName\":\"wx01\",\"departMentName\":\"设计部\",\"courseName\":\"软装\",\"requiredCount\":10,\"learnCount\":3,\"courseId\":21}]}}";

    /**
     * Login, auth code and the team answer are all set before launch, so the first screen already
     * sees them.
     */
    private MyGroupActivity open(String authCode, int total, int created) {
        login("5");
        UserInfoManager.getInstance(app).setAuthCode(authCode);
        api.answer("/User/GetMyTeam", String.format(TEAM, total, created));
        return launch(MyGroupActivity.class);
    }

    @Test
    public void listsTheTeamAndEditingAMemberReloadsIt() {
        final MyGroupActivity activity = open("childaccount", 5, 2);
        // 5 total minus 2 created gives 3 in tv_sy_nums, and waiting for it means the team answer
        // has been bound.
        idleUntil(() -> "3".equals(text(activity, R.id.tv_sy_nums)));
        View row = ResumeAllListFragmentTest.row((RecyclerView) activity.findViewById(R.id.rv), 0);
        // requiredCount 10 and learnCount 3 from the scripted member are shown as 10节/已学完3节.
        assertEquals("10节/已学完3节", text(row, R.id.tv_lean));

        api.answer("/User/GetChildAccountInfo", "{\"flag\":1,\"rs\":{\"headImg\":\"http://img.test/a.jpg\",\"headImgUrl\":\"/a.jpg\","
                + "\"realName\":\"王小\",\"userName\":\"wx01\",\"department\":2}}");
        row.findViewById(R.id.iv_edit).performClick();
        // The intent the edit tap started is built into a real activity; setup() takes it through
        // create, start and resume.
        final GroupStudentsAddActivity edit = Robolectric.buildActivity(GroupStudentsAddActivity.class, nextStarted(activity)).setup().get();
        // Opening the editor fetches the tapped member's details with userId 11, sent encrypted.
        assertEquals("11", ApiStandIn.decrypt(awaitRequest("/User/GetChildAccountInfo").get("userId")));
        // Waiting for et_name to show wx01 ensures the details answer has filled the form before
        // the fields are overwritten.
        idleUntil(() -> "wx01".equals(text(edit, R.id.et_name)));
        ((EditText) edit.findViewById(R.id.et_real_name)).setText("王晓");
        ((EditText) edit.findViewById(R.id.et_pass)).setText("654321");
        api.answer("/User/ChildAccountEdit", "{\"flag\":1,\"msg\":\"ok\"}");
        edit.findViewById(R.id.btn_t).performClick();
        Map<String, String> sent = awaitRequest("/User/ChildAccountEdit");
        assertEquals("11", ApiStandIn.decrypt(sent.get("editUserId")));
        assertEquals("654321", ApiStandIn.decrypt(sent.get("password")));
        // editType is 2 on this edit path. headImg sends the relative headImgUrl /a.jpg, not the
        // full headImg URL, and department keeps the fetched 2.
        assertEquals("2|王晓|/a.jpg|2", sent.get("editType") + "|" + sent.get("realName") + "|" + sent.get("headImg") + "|" + sent.get("department"));
        idleUntil(edit::isFinishing);
        // After the edit screen finishes, the team is requested a second time.
        idleUntil(() -> api.requests("/User/GetMyTeam").size() == 2);

        // Tapping the row itself, not iv_edit, opens the member's study list with their userId and
        // courseId as extras.
        row.performClick();
        Intent study = nextStarted(activity);
        assertEquals(CourseStudyListActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("11", study.getStringExtra(" STUDENT"));
        assertEquals("21", study.getStringExtra(" COURSEID"));
    }

    @Test
    public void fullTeamHidesAddAndNoPermissionShowsTheCollegePanel() {
        final MyGroupActivity full = open("childaccount", 5, 7);
        // 5 total with 7 created would be -2, but the screen shows 0.
        idleUntil(() -> "0".equals(text(full, R.id.tv_sy_nums)));
        // With no seats left, rl_right is hidden.
        assertEquals(View.GONE, full.findViewById(R.id.rl_right).getVisibility());

        MyGroupActivity other = open("trend", 5, 2);
        assertEquals(View.VISIBLE, other.findViewById(R.id.layout_un_college).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.layout_group).getVisibility());
        // Only the first open requested the team; with auth code trend, no GetMyTeam request is
        // sent.
        assertEquals(1, api.requests("/User/GetMyTeam").size());
    }
}
