/*
 * Drives CasesDetActivity, the plan detail screen, through open(), which passes case id 12 and a
 * public flag as extras. Tests script /Theme answers before launch, then watch requests and
 * labels. Collect and like both post /Theme/ThemeFollows, told apart by type, and a signed-out
 * collect goes to SmsLoginActivity instead. usageRow lays out the detail list and returns its row
 * at position 2, whose list or membership button depends on the plan's isPublic. textIs builds
 * polling conditions for idleUntil.
 */
package com.fenronia.sjt.activity.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;
import com.fenronia.sjt.module.sms_login.SmsLoginActivity;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** Read a plan (策划案详情): collect and like it. */
public class CasesDetActivityTest extends JobTestBase {

    private CasesDetActivity open() {
        // ISPUBLIC is always true here. The usage test varies publicness through the GetThemeInfo
        // answer instead.
        Intent extras = new Intent().putExtra(CasesDetActivity.CASEID, "12").putExtra(CasesDetActivity.ISPUBLIC, true);
        return launch(CasesDetActivity.class, extras);
    }

    @Test
    public void collectTogglesAndLikeSendsTheThemeFollow() {
        login("5");
        api.answer("/Theme/GetThemeInfo", "{\"flag\":1,\"rs\":{\"designId\":9,\"title\":\"春季灯具策划\",\"isLike\":0,\"isCollection\":0}}");
        api.answer("/Theme/ThemeFollows", "{\"flag\":1,\"msg\":\"操作成功\"}");
        final CasesDetActivity activity = open();
        // Opening sends both GetThemeInfo and AddLog, each with themeId 12 taken from the CASEID
        // extra.
        assertEquals("12", awaitRequest("/Theme/GetThemeInfo").get("themeId"));
        assertEquals("12", awaitRequest("/Theme/AddLog").get("themeId"));
        // isCollection 0 is shown as 收藏, and waiting for it ensures the info answer is bound
        // before the first click.
        idleUntil(textIs(activity, R.id.tv_collection, "收藏"));

        activity.findViewById(R.id.tv_collection).performClick();
        Map<String, String> sent = awaitRequest("/Theme/ThemeFollows");
        // type 1 marks a collect, sent with user id 5 encrypted.
        assertEquals("1", sent.get("type"));
        assertEquals("5", ApiStandIn.decrypt(sent.get("userId")));
        idleUntil(textIs(activity, R.id.tv_collection, "已收藏"));
        // idle() drains pending work from the first toggle, so the second tap acts on the
        // collected state.
        idle();
        activity.findViewById(R.id.tv_collection).performClick();
        // The second tap returns the label to 收藏, so collect toggles both ways.
        idleUntil(textIs(activity, R.id.tv_collection, "收藏"));

        idle();
        activity.findViewById(R.id.tv_zan).performClick();
        idleUntil(textIs(activity, R.id.tv_zan, "已赞"));
        // Index 2 is the like request, after the two collect requests, and its type is 2.
        assertEquals("2", api.requests("/Theme/ThemeFollows").get(2).get("type"));
    }

    /** Collecting needs a login: a signed-out user is sent to the SMS login and nothing is sent. */
    @Test
    public void signedOutCollectOpensLogin() {
        api.answer("/Theme/GetThemeInfo", "{\"flag\":1,\"rs\":{\"designId\":9,\"isLike\":0,\"isCollection\":0}}");
        CasesDetActivity activity = open();
        activity.findViewById(R.id.tv_collection).performClick();
        // The login screen is already recorded right after the click, with no waiting needed.
        assertEquals(SmsLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // idle() runs pending work first, so a late ThemeFollows request would still show up
        // before the empty check.
        idle();
        assertTrue(api.requests("/Theme/ThemeFollows").isEmpty());
    }

    /** The usage section (运用) of a public plan is open to all; of a non-public one only to members. */
    @Test
    public void usageIsOpenOnPublicPlansAndOffersMembershipOnOthers() {
        login("5");
        api.answer("/Theme/GetThemeServies", "{\"flag\":1,\"rs\":{\"themeDevelopmentList\":[{\"DeveID\":1,\"DevelopmentTitle\":\"灯具\"}]}}");
        api.answer("/Theme/GetThemeInfo", "{\"flag\":1,\"rs\":{\"designId\":9,\"isPublic\":true}}");
        final CasesDetActivity open = open();
        // For the public plan, the usage list must be visible and have an adapter; usageRow lays
        // out again on each poll so the row stays bound.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) usageRow(open).findViewById(R.id.rv);
                return list.getVisibility() == View.VISIBLE && list.getAdapter() != null;
            }
        });

        // Re-scripting before the second open makes the new activity see a non-public plan.
        // GetServiceTime is scripted as well for that screen.
        api.answer("/Theme/GetThemeInfo", "{\"flag\":1,\"rs\":{\"designId\":9,\"isPublic\":false}}");
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        final CasesDetActivity closed = open();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count is 2 because the first activity already asked for the services once.
                return api.requests("/Theme/GetThemeServies").size() == 2;
            }
        });
        View prompt = usageRow(closed);
        // On the non-public plan the usage list is hidden, and btn_privial leads to
        // OpenMember_Activity2.
        assertEquals(View.GONE, prompt.findViewById(R.id.rv).getVisibility());
        prompt.findViewById(R.id.btn_privial).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(closed).peekNextStartedActivity() != null;
            }
        });
        assertEquals(OpenMember_Activity2.class.getName(), nextStarted(closed).getComponent().getClassName());
    }

    /** A plan without works keeps its works row, which asks again on the next look. */
    @Test
    public void planWithoutWorksKeepsItsWorksRow() {
        login("5");
        api.answer("/Theme/GetThemeInfo", "{\"flag\":1,\"rs\":{\"designId\":9,\"isPublic\":true}}");
        // flag 1 with no rs gives a plan without works.
        api.answer("/Theme/GetThemeCreation", "{\"flag\":1}");
        final CasesDetActivity activity = open();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                usageRow(activity); // lays out all four rows, the works row among them
                // A second GetThemeCreation request shows that laying out the empty works row asks
                // again.
                return api.requests("/Theme/GetThemeCreation").size() == 2;
            }
        });
    }

    /**
     * Measures and lays out at 480×4000 so that every row, position 2 included, gets a view
     * holder. If position 2 did not fit, findViewHolderForAdapterPosition would return null and
     * the next call would throw.
     */
    private static View usageRow(CasesDetActivity activity) {
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows.findViewHolderForAdapterPosition(2).itemView;
    }

    /**
     * Package-private factory for an idleUntil condition that becomes true once the view's text
     * equals expected; text is re-read on each poll.
     */
    static Callable<Boolean> textIs(final CasesDetActivity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        };
    }
}
