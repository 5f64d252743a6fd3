/*
 * Drives CurriPlay_Activity for lesson 21 of course 2, with GetLessonPlayInfo answers built by
 * lesson(), and checks the player's requests and views. Covered cases are the intro labels, the
 * AddPlayRecord sent on play, and the logging of likes and shares. Also covered are the file tab
 * downloading a file for an ACTION_VIEW viewer, switching sections through GetVideoAuth, and the
 * membership offer for a paid lesson not bought. Because the activity answers asynchronously,
 * requests are read through awaitRequest or polled with idleUntil.
 */
package com.fenronia.sjt.activity.curri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.me.OpenMember_Activity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** The lesson player (intro, sections, play records, like, share) on the video stand-in. */
public class CurriPlay_ActivityTest extends JobTestBase {

    /** A lesson of two sections; isFree and buy as given. */
    static String lesson(int isFree, boolean buy) {
        // lvid 3 is both the lesson's current section and the first videoList entry, so play
        // records name lvid 3 until another section is tapped.
        return "{\"flag\":1,\"rs\":{\"lessonTitle\":\"配色基础\",\"teacherName\":\"王老师\",\"isFree\":" + isFree
                + ",\"buy\":" + buy + ",\"likeNum\":5,\"isLike\":0,\"lvid\":3,\"vid\":\"v3\",\"playAuth\":\"a3\","
                + "\"studyTime\":\"0\",\"studyStatus\":0,\"videoList\":[{\"lvid\":3,\"vid\":\"v3\",\"videoTitle\":\"一\"},"
                + "{\"lvid\":4,\"vid\":\"v4\",\"videoTitle\":\"二\"}]}}";
    }

    @Test
    public void freeLessonShowsItsIntroPlaysAndTakesALikeAndAShare() {
        login("5");
        api.answer("/Course/GetLessonPlayInfo", lesson(1, false));
        api.answer("/Course/LikeLesson", "{\"flag\":1}");
        final CurriPlay_Activity activity = launch(CurriPlay_Activity.class,
                new Intent().putExtra("lessonId", "21").putExtra("courseId", "2").putExtra("isFee", true));
        assertEquals("21", awaitRequest("/Course/GetLessonPlayInfo").get("lessonId"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "配色基础".equals(text(activity, R.id.tv_curriTiele));
            }
        });
        // The two videoList entries give 共2集.
        assertEquals("共2集", text(activity, R.id.tv_num));
        assertEquals("王老师", text(activity, R.id.tv_name));
        // This lesson has no fileList, so the file tab shows 暂无文件.
        assertEquals("暂无文件", text(activity.curriPlayItem2Fragment.getView(), R.id.mTvTip));

        activity.findViewById(R.id.iv_startPlay).performClick();
        Map<String, String> record = awaitRequest("/Course/AddPlayRecord");
        assertEquals("21", record.get("lessonId"));
        // Play records the current section, lvid 3, and hides ll_playerTopView.
        assertEquals("3", record.get("lvid"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_playerTopView).getVisibility());

        activity.findViewById(R.id.tv_zan).performClick();
        assertEquals("21", awaitRequest("/Course/LikeLesson").get("lessonId"));
        // likeNum 5 plus this like gives 已赞(6).
        assertEquals("已赞(6)", text(activity, R.id.tv_zan));

        // shared from the intro tab's panel to 朋友圈, the share is logged
        activity.findViewById(R.id.rl_share).performClick();
        ArrayList<View> moments = new ArrayList<>();
        // The share panel is searched by its 朋友圈 label in the latest dialog's decor view, and the
        // first match is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(moments, "朋友圈", View.FIND_VIEWS_WITH_TEXT);
        moments.get(0).performClick();
        Map<String, String> shared = awaitRequest("/Course/CourseSharedLog");
        assertEquals("21", shared.get("lessonId"));
        assertEquals("2", shared.get("courseId"));
    }

    /** The 文件 tab lists the lesson's files; a tapped one is downloaded and handed to a viewer. */
    @Test
    public void lessonFilesAreListedAndATappedOneOpens() {
        login("5");
        // fileList is inserted just before videoList by string replacement. Its URLs sit on the
        // test API's base, so downloads hit scripted paths, and only 1.pdf is answered.
        api.answer("/Course/GetLessonPlayInfo", lesson(1, false).replace("\"videoList\"", "\"fileList\":[{\"fileName\":\"讲义.pdf\",\"fileUrl\":\""
                + api.baseUrl() + "/files/1.pdf\"},{\"fileName\":\"素材.zip\",\"fileUrl\":\"" + api.baseUrl() + "/files/2.zip\"}],\"videoList\""));
        api.answer("/files/1.pdf", "pdf-1");
        // the device has a viewer for downloaded files
        installActivity(new ComponentName("com.android.documentsui", "com.android.documentsui.ViewActivity"), Intent.ACTION_VIEW, "*/*");
        final CurriPlay_Activity activity = launch(CurriPlay_Activity.class,
                new Intent().putExtra("lessonId", "21").putExtra("courseId", "2").putExtra("isFee", true));
        final ViewGroup files = (ViewGroup) activity.curriPlayItem2Fragment.getView().findViewById(R.id.ll_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return files.getChildCount() == 2;
            }
        });
        // Rows keep fileList order, so 素材.zip is the second child.
        assertEquals("素材.zip", ((TextView) files.getChildAt(1)).getText().toString());

        files.getChildAt(0).performClick();
        awaitRequest("/files/1.pdf");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The viewer is recorded on the application's shadow, not the activity's, so that
                // is the one polled.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent open = shadowOf(app).getNextStartedActivity();
        // The file is handed over as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString().endsWith("/%E8%AE%B2%E4%B9%89.pdf"));
    }

    /** Tapping another section asks for its play auth and plays it, closing the first section. */
    @Test
    public void tappedSectionIsAuthorisedAndPlayed() {
        login("5");
        api.answer("/Course/GetLessonPlayInfo", lesson(1, false));
        api.answer("/Course/GetVideoAuth", "{\"flag\":1,\"rs\":{\"lvid\":4,\"playAuth\":\"a4\"}}");
        final CurriPlay_Activity activity = launch(CurriPlay_Activity.class,
                new Intent().putExtra("lessonId", "21").putExtra("courseId", "2").putExtra("isFee", true));
        final RecyclerView sections = (RecyclerView) activity.findViewById(R.id.scrollView).findViewById(R.id.rv);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both sections must be bound before scrolling to the second.
                return sections.getAdapter().getItemCount() == 2;
            }
        });
        // Scrolling, then laying out at 480×200, gives position 1 a view holder that can be
        // clicked.
        sections.scrollToPosition(1);
        sections.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 480, 200);
        sections.findViewHolderForAdapterPosition(1).itemView.performClick();

        Map<String, String> auth = awaitRequest("/Course/GetVideoAuth");
        // The auth request names the tapped section by lvid 4 and passes its vid v4 as videoId.
        assertEquals("4", auth.get("lvid"));
        assertEquals("v4", auth.get("videoId"));
        // the first section is closed under its lvid, the tapped one played under its own
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String records = "";
                for (Map<String, String> r : api.requests("/Course/AddPlayRecord")) {
                    // Joining type and lvid builds tokens such as stop3 and play4 for the check
                    // below.
                    records += r.get("type") + r.get("lvid") + " ";
                }
                return records.contains("stop3") && records.contains("play4");
            }
        });
    }

    /** A paid lesson not bought does not play: a non-member is offered the membership instead. */
    @Test
    public void paidLessonNotBoughtOffersMembership() {
        login("5");
        // isFree 0 with buy false makes a paid lesson that was not bought.
        api.answer("/Course/GetLessonPlayInfo", lesson(0, false));
        api.answer("/Support/GetServiceTime", "{\"flag\":1,\"rs\":{\"unixServiceTimeStamp\":\"1700000000\"}}");
        CurriPlay_Activity activity = launch(CurriPlay_Activity.class,
                new Intent().putExtra("lessonId", "21").putExtra("courseId", "2").putExtra("isFee", false));
        awaitRequest("/Course/GetLessonPlayInfo");
        idle();
        // layout_vip is shown once the play info has been handled.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_vip).getVisibility());

        activity.findViewById(R.id.iv_startPlay).performClick();
        // Play brings up a confirm dialog, and its sure button opens the membership screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent next = nextStarted(activity);
        assertEquals(OpenMember_Activity2.class.getName(), next.getComponent().getClassName());
        // Course id 2 is passed along with the membership offer.
        assertEquals("2", next.getStringExtra("courseId"));
        // No play record is sent, since nothing played.
        assertTrue(api.requests("/Course/AddPlayRecord").isEmpty());
    }
}
