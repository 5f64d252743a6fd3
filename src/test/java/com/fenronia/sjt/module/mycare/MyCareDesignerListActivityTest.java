/*
 * Tests the list of followed designers. open logs in as user 7, answers /Designer/GetCareDesign
 * with the given rows, and waits for the adapter to fill. row lays the RecyclerView out at
 * 480×2000 so that holders exist for the asked position. One test unfollows the only designer
 * through the confirm dialog and reaches the empty state, whose button opens
 * DesignerAndResumeListActivity. The other test checks that chat starts for a member and that a
 * non-member gets the membership dialog.
 */
package com.fenronia.sjt.module.mycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.designer.list.DesignerAndResumeListActivity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import platform.api.ApiStandIn;

/** Manage the designers I follow. */
public class MyCareDesignerListActivityTest extends JobTestBase {

    private MyCareDesignerListActivity open(String designers) {
        login("7");
        api.answer("/Designer/GetCareDesign", "{\"flag\":1,\"rs\":[" + designers + "]}");
        MyCareDesignerListActivity a = launch(MyCareDesignerListActivity.class);
        // With one designer, as in the first test, this waits for a count of at least 2, so the
        // adapter holds an item besides the designer rows.
        idleUntil(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        return a;
    }

    private static View row(MyCareDesignerListActivity a, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The 2000-pixel height leaves room for the second row, which the member test uses.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void unfollowingTheLastDesignerLeavesTheWayToFindOne() {
        MyCareDesignerListActivity a = open("{\"userId\":\"31\",\"userNm\":\"张设计\",\"area\":\"杭州\",\"cases\":12}");
        View row = row(a, 0);
        assertEquals("张设计", text(row, R.id.tv_designer_name));
        assertEquals("12", text(row, R.id.tv_case_num));

        api.answer("/Designer/AddCare", "{\"flag\":1,\"code\":0}");
        row.findViewById(R.id.tv_cancel_care).performClick();
        // The confirm button sends /Designer/AddCare, and the designer id travels as duserId,
        // which decrypts to 31.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        Map<String, String> sent = awaitRequest("/Designer/AddCare");
        assertEquals("31", ApiStandIn.decrypt(sent.get("duserId")));
        // The wait ends once mTvBtn can be found, which marks the reloaded empty state.
        idleUntil(() -> a.findViewById(R.id.mTvBtn) != null);
        assertEquals("您还没有关注设计师", text(a, R.id.mTvTip));
        a.findViewById(R.id.mTvBtn).performClick();
        assertEquals(DesignerAndResumeListActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** Chat is a member right: a member allowed domestic designers chats; a non-member is asked to join. */
    @Test
    public void chatWithAFollowedDesignerIsForMembers() {
        MyCareDesignerListActivity a = open("{\"userId\":\"31\",\"userNm\":\"张设计\"},{\"userId\":\"32\",\"userNm\":\"Anna\",\"isForeign\":1}");
        // The rights are set after the list has loaded: the first click is made as member "1" with
        // designer_internal, on the domestic designer in row 0.
        UserInfoManager.getInstance(app).setMember("1");
        UserInfoManager.getInstance(app).setAuthCode("designer_internal");
        row(a, 0).findViewById(R.id.tv_add_friends).performClick();
        Intent chat = nextStarted(a);
        assertEquals("31", chat.getStringExtra("userId"));

        UserInfoManager.getInstance(app).setMember("0");
        // Row 1 is the foreign designer; with member "0" the dialog offers 了解会员权益 and no activity
        // is started.
        row(a, 1).findViewById(R.id.tv_add_friends).performClick();
        assertEquals("了解会员权益", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure)).getText().toString());
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
    }
}
