/*
 * Opens the course page of DesignUsefulCaseListActivity, chosen by current_page 2. Canned replies
 * give course info (course 2, fee 199, not bought) and a one-lesson list. openCourseTab then keeps
 * the Curri_Fragment's RecyclerView in list. One test lays the list out and taps the lesson to
 * check the player intent. The other sends the login broadcast and checks that course info is
 * fetched again, now with the new user's encrypted id.
 */
package com.fenronia.sjt.fragment.curri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.module.gank.DesignUsefulCaseListActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import platform.api.ApiStandIn;

/** The design course list (设计干货 → 设计课) opens a lesson in the player. */
public class Curri_FragmentTest extends JobTestBase {

    /**
     * Set by openCourseTab. It stays null if no Curri_Fragment is among the activity's fragments.
     */
    private RecyclerView list;

    private DesignUsefulCaseListActivity openCourseTab() {
        api.answer("/Course/GetCourseInfo", "{\"flag\":1,\"rs\":{\"courseId\":2,\"courseFee\":199,\"courseTitle\":\"设计课\","
                + "\"isBuy\":false,\"types\":[{\"typeId\":1,\"typeName\":\"基础\"}]}}");
        // Lesson 21 is free with studyStatus 1. The row shows the status as 学习中, and isFee is true
        // in the player intent.
        api.answer("/Course/GetLessonList", "{\"flag\":1,\"rs\":[{\"lessonID\":21,\"lessonTitle\":\"配色基础\",\"isFree\":1,"
                + "\"studyStatus\":1,\"likeNum\":5,\"commentNum\":2}]}");
        DesignUsefulCaseListActivity activity = launch(DesignUsefulCaseListActivity.class, new Intent().putExtra("current_page", 2));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Curri_Fragment) {
                list = ((Curri_Fragment) f).mRecyclerView;
            }
        }
        return activity;
    }

    @Test
    public void lessonListOpensTheTappedLessonWithItsCourse() {
        DesignUsefulCaseListActivity activity = openCourseTab();
        awaitRequest("/Course/GetCourseInfo");
        // the course info reply asks for the list again, now under its course
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two list requests: the first load and the one that follows the course-info
                // reply. The row can only be read once items exist and the list is attached.
                return api.requests("/Course/GetLessonList").size() == 2 && list.getAdapter().getItemCount() > 0
                        && list.isAttachedToWindow();
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // An exact 480 by 800 layout makes a holder for position 0, the only lesson.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("配色基础", text(row, R.id.tv_desc));
        assertEquals("学习中", text(row, R.id.tv_stutas));

        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(CurriPlay_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("lessonId"));
        assertEquals("2", next.getStringExtra("courseId"));
        // isFee is true for a lesson whose isFree is 1, the same pairing the comment tests use
        // when they launch the player.
        assertTrue(next.getBooleanExtra("isFee", false));
    }

    /** Logging in while the list is open fetches the course info again for the new user. */
    @Test
    public void loginReloadsTheCourseForTheUser() {
        openCourseTab();
        awaitRequest("/Course/GetCourseInfo");
        login("5");
        // The broadcast goes through the application context while the list screen is open.
        app.sendBroadcast(new Intent("LoginSuccessReceiver"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return api.requests("/Course/GetCourseInfo").size() == 2;
            }
        });
        // The second course-info request's userId decrypts to the newly logged-in "5".
        assertEquals("5", ApiStandIn.decrypt(api.requests("/Course/GetCourseInfo").get(1).get("userId")));
    }
}
