/*
 * Drives CourseStudyListActivity under Robolectric with scripted /User/GetLearnLessons answers,
 * checking both the requests it sends and the rows it shows. The member and course arrive as the "
 * STUDENT" and " COURSEID" extras, whose keys begin with a space and must match the activity's
 * keys exactly. Launch sends one lesson request per lesson type. Picking a study-state radio sends
 * another request filtered by that state. In the second test, an examined lesson's result link
 * starts the practice page with sign=1.
 */
package com.fenronia.sjt.activity.businessCollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.module.resume.list.ResumeAllListFragmentTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.Map;

import platform.api.ApiStandIn;

/** Follow a team member's learning (required and elective lessons, by study state). */
public class CourseStudyListActivityTest extends JobTestBase {

    @Test
    public void listsTheMembersLessonsAndFiltersThemByState() {
        login("5");
        api.answer("/User/GetLearnLessons", "{\"flag\":1,\"rs\":[{\"lessonId\":41,\"lessonTitle\":\"色彩搭配\",\"studyStatus\":1}]}");
        Intent extras = new Intent().putExtra(" STUDENT", "11").putExtra(" COURSEID", "21");
        CourseStudyListActivity activity = launch(CourseStudyListActivity.class, extras);
        // Launch must produce two requests before the checks run; waiting on the count keeps the
        // loop below from seeing only one of them.
        idleUntil(() -> api.requests("/User/GetLearnLessons").size() == 2);
        HashSet<String> types = new HashSet<>();
        for (Map<String, String> sent : api.requests("/User/GetLearnLessons")) {
            // Each launch request carries the member id encrypted (hence decrypt), the course id
            // in plain form, and studyType -1 while no state radio has been picked.
            assertEquals("11|21|-1", ApiStandIn.decrypt(sent.get("userId")) + "|" + sent.get("courseId") + "|" + sent.get("studyType"));
            types.add(sent.get("lessonType"));
        }
        // The two launch requests must differ in lessonType; a set of size 1 would mean the same
        // type was asked for twice.
        assertEquals(2, types.size());

        // getItem(0) is the first page's fragment, and getView() is only non-null once the pager
        // has created that fragment's view.
        View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        page.findViewById(R.id.rb_study).performClick();
        // Tapping rb_study must add a third request, and index 2 below reads exactly that one, so
        // nothing else may send this path in between.
        idleUntil(() -> api.requests("/User/GetLearnLessons").size() == 3);
        assertEquals("1", api.requests("/User/GetLearnLessons").get(2).get("studyType"));
        idleUntil(() -> page.findViewById(R.id.recycler_view) != null);
        View row = ResumeAllListFragmentTest.row((RecyclerView) page.findViewById(R.id.recycler_view), 0);
        // The scripted row has studyStatus 1, which the row shows as 学习中.
        assertEquals("学习中", text(row, R.id.tv_status));
    }

    @Test
    public void examinedLessonOpensItsPracticeResultsWithSign() {
        login("5");
        api.answer("/User/GetLearnLessons", "{\"flag\":1,\"rs\":[{\"lessonId\":41,\"lessonTitle\":\"色彩搭配\",\"studyStatus\":3}]}");
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        Intent extras = new Intent().putExtra(" STUDENT", "11").putExtra(" COURSEID", "21");
        CourseStudyListActivity activity = launch(CourseStudyListActivity.class, extras);
        View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        // Both the list and at least one bound item are awaited, because row(..., 0) needs
        // position 0 to have a view holder after layout.
        idleUntil(() -> page.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        View row = ResumeAllListFragmentTest.row((RecyclerView) page.findViewById(R.id.recycler_view), 0);
        row.findViewById(R.id.tv_obs_result).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The query separators stay encoded as %26, and the link for lesson 41 ends with
        // isAnswered=1 and then sign=1.
        assertTrue(nextStarted(activity).getStringExtra("url").endsWith("Course/practice?lessonId=41%26isAnswered=1%26sign=1"));
    }
}
