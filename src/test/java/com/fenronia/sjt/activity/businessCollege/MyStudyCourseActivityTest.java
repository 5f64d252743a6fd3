/*
 * Drives MyStudyCourseActivity for logged-in child account 11 with scripted /User/GetChildLesson
 * and /Course/GetCourseInfo answers. Launch sends one lesson request per lesson type, and the
 * first pager page lists the lesson. Tapping a row fetches the course info and then opens
 * CurriPlay_Activity with the lesson and course ids.
 */
package com.fenronia.sjt.activity.businessCollege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.module.resume.list.ResumeAllListFragmentTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.Map;

import platform.api.ApiStandIn;

/** A child account studies its assigned courses. */
public class MyStudyCourseActivityTest extends JobTestBase {

    @Test
    public void listsRequiredAndElectiveLessonsAndOpensOne() {
        login("11");
        api.answer("/User/GetChildLesson", "{\"flag\":1,\"rs\":[{\"lessonID\":41,\"lessonTitle\":\"色彩搭配\",\"periods\":\"第3节\"}]}");
        MyStudyCourseActivity activity = launch(MyStudyCourseActivity.class);
        // Two launch requests are expected, told apart only by lessonType as the set below checks.
        idleUntil(() -> api.requests("/User/GetChildLesson").size() == 2);
        HashSet<String> types = new HashSet<>();
        for (Map<String, String> sent : api.requests("/User/GetChildLesson")) {
            // Each request carries the logged-in user's id 11, encrypted.
            assertEquals("11", ApiStandIn.decrypt(sent.get("userId")));
            types.add(sent.get("lessonType"));
        }
        assertEquals(2, types.size());

        final View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        // The page's list only exists once its fragment view has inflated, so it is awaited before
        // row 0 is read.
        idleUntil(() -> page.findViewById(R.id.recycler_view) != null);
        View row = ResumeAllListFragmentTest.row((RecyclerView) page.findViewById(R.id.recycler_view), 0);
        assertEquals("色彩搭配", text(row, R.id.tv_desc));

        // This answer is scripted before the tap that needs it. The lesson row carries no course
        // id, so the player's courseId 21 can only come from here.
        api.answer("/Course/GetCourseInfo", "{\"flag\":1,\"rs\":{\"courseId\":21,\"isBuy\":true,\"types\":[{\"typeId\":1}]}}");
        row.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = nextStarted(activity);
        assertEquals(CurriPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("41", play.getStringExtra("lessonId"));
        assertEquals("21", play.getStringExtra("courseId"));
    }
}
