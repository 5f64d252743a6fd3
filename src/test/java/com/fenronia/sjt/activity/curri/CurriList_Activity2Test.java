/*
 * Launches CurriList_Activity2 the way the home banner does, with course 2, isBuy as the string
 * "false" and a fee. It then checks the lesson request, the logged-out header, and what a tap on
 * the lesson row starts. The adapter places the lesson between a refresh header and a footer, so
 * the lesson sits at adapter position 1.
 */
package com.fenronia.sjt.activity.curri;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The course schedule (课程表, from a banner or feed item) opens a lesson. */
public class CurriList_Activity2Test extends JobTestBase {

    @Test
    public void scheduleListsTheCourseLessonsAndAsksALoggedOutUserToLogIn() {
        api.answer("/Course/GetLessonList", "{\"flag\":1,\"rs\":[{\"lessonID\":21,\"lessonTitle\":\"配色基础\",\"isFree\":0,"
                + "\"studyStatus\":0,\"likeNum\":5,\"commentNum\":2}]}");
        // as the home banner starts it
        final CurriList_Activity2 activity = launch(CurriList_Activity2.class, new Intent().putExtra("courseId", "2")
                .putExtra("isBuy", "false").putExtra("courseFee", 199));
        assertEquals("2", awaitRequest("/Course/GetLessonList").get("courseId"));
        // With no login, tv_login is shown and layout_vip stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_vip).getVisibility());

        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
                return list != null && list.getAdapter().getItemCount() == 3; // refresh head, the lesson, foot
            }
        });
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        // An exact measure and layout give the list its view holders; position 1 is the lesson
        // just past the header.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // studyStatus 0 is shown as 未学习.
        assertEquals("未学习", text(row, R.id.tv_stutas));
        row.performClick();
        Intent next = nextStarted(activity);
        assertEquals(CurriPlay_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("lessonId"));
        assertEquals("2", next.getStringExtra("courseId"));
        // isFee must arrive as false; the default true in getBooleanExtra makes a missing extra
        // fail the check.
        assertEquals(false, next.getBooleanExtra("isFee", true));
    }
}
