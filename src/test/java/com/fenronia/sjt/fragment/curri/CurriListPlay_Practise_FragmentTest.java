/*
 * Checks the practice tab of the lesson player: the score it shows, the label of its button, where
 * that button leads and how the score refreshes. openPractice answers lesson info and the score
 * endpoint, launches CurriPlay_Activity for lesson 21 of course 2, switches the pager to index 2,
 * and waits for the score request. score builds a reply whose isFinishedTest flag and lastScore
 * vary from step to step. textIs wraps a view-text check so idleUntil can poll it. Whether tv_next
 * opens the practice page or a VIP dialog depends on the auth code set on UserInfoManager before
 * launch.
 */
package com.fenronia.sjt.fragment.curri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.base.BaseH5callAndroid;
import com.fenronia.sjt.base.BaseWebActivity;
import com.fenronia.sjt.dialog.CourserWarnVipDialog;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** A lesson's practice exercises and their scores (lesson player → 练习). */
public class CurriListPlay_Practise_FragmentTest extends JobTestBase {

    private CurriPlay_Activity openPractice() {
        api.answer("/Course/GetLessonPlayInfo", "{\"flag\":1,\"rs\":{\"isFree\":1,\"lvid\":3,\"vid\":\"v3\"}}");
        // First reply: test not finished, last score 80, which is the first value tv_result shows.
        api.answer("/Practice/GetPracticeScore", score(0, "80"));
        CurriPlay_Activity activity = launch(CurriPlay_Activity.class, new Intent().putExtra("lessonId", "21")
                .putExtra("courseId", "2").putExtra("isFee", true));
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(2);
        // The request carries lessonId in encrypted form, so it is decrypted through ApiStandIn
        // before comparing with "21".
        assertEquals("21", ApiStandIn.decrypt(awaitRequest("/Practice/GetPracticeScore").get("lessonId")));
        return activity;
    }

    private static String score(int isFinishedTest, String lastScore) {
        // isFinishedTest 0 goes with the button label 立即答题 and 1 with 查看学习, as the first test
        // checks. lastSubmitScore is fixed at "90".
        return "{\"flag\":1,\"rs\":{\"isFinishedStudy\":1,\"isFinishedTest\":" + isFinishedTest + ",\"lastScore\":\""
                + lastScore + "\",\"lastSubmitScore\":\"90\"}}";
    }

    private static Callable<Boolean> textIs(final CurriPlay_Activity activity, final int id, final String expected) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view text is read again on every poll, so the check turns true once the
                // reply has been applied.
                return expected.equals(text(activity, id));
            }
        };
    }

    @Test
    public void finishedLessonOpensThePracticeAndTheSubmittedResultRefreshesTheScore() {
        login("5");
        UserInfoManager.getInstance(app).setAuthCode("course");
        // Answered because opening the practice requests the server time first. The second test
        // shows that no such request is made when the course right is missing.
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        CurriPlay_Activity activity = openPractice();
        idleUntil(textIs(activity, R.id.tv_result, "80"));
        assertEquals("立即答题", text(activity, R.id.tv_next));

        activity.findViewById(R.id.tv_next).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent web = nextStarted(activity);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // isAnswered=0 matches the isFinishedTest 0 reply, and the ampersand appears encoded as
        // %26 inside the url extra.
        assertTrue(web.getStringExtra("url").contains("Course/practice?lessonId=21%26isAnswered=0"));

        // the practice page reports the submitted answers through the JS bridge
        api.answer("/Practice/GetPracticeScore", score(1, "95"));
        // Robolectric records started intents without starting them, so the web activity is built
        // by hand from the captured intent.
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, web).setup().get();
        WebView view = (WebView) page.findViewById(R.id.wv);
        ((BaseH5callAndroid) shadowOf(view).getJavascriptInterface(BaseH5callAndroid.objects)).SubPractiseResultForAndroid();
        // The bridge call leads to a new score request. The reply now has isFinishedTest 1 and
        // lastScore 95, so both the score and the button label change.
        idleUntil(textIs(activity, R.id.tv_result, "95"));
        assertEquals("查看学习", text(activity, R.id.tv_next));
    }

    /** Without the course right (and not a child account) the exercises are closed: a VIP prompt shows. */
    @Test
    public void withoutTheCourseRightAVipPromptShows() {
        login("5");
        CurriPlay_Activity activity = openPractice();
        idleUntil(textIs(activity, R.id.tv_result, "80"));
        activity.findViewById(R.id.tv_next).performClick();
        // No auth code was set in this test, so the tap opens the VIP dialog instead of the
        // practice page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CourserWarnVipDialog);
        idle();
        // The server-time request that precedes the practice page is never sent.
        assertTrue(api.requests("/Support/GetServiceTime").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
