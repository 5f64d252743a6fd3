/*
 * Exercises the comment tab of the lesson player, pager index 3. open answers lesson info and the
 * comment list and launches lesson 21 of course 2, with isFee set to true exactly when isFree is
 * 1. It waits for the lesson-info request before switching page, stores the tab's fragment in tab,
 * and waits until the adapter holds three items and the list is attached. commentRow lays the list
 * out and returns the holder at position 1, the single comment. send fills the input and fires an
 * editor action, as the keyboard action key would. tab is set by open, so recycler, commentRow and
 * send work only after it.
 */
package com.fenronia.sjt.fragment.curri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.curri.BuyCurriPay_Activity;
import com.fenronia.sjt.activity.curri.CurriPlay_Activity;
import com.fenronia.sjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

/** Discuss a lesson: comments, replies, comment likes (lesson player → 评价). */
public class CurriPlay_item3_FragmentTest extends JobTestBase {

    /**
     * A single comment, id 41, with likeNum 2, isLike 0 and level 1. A like therefore shows 3, and
     * a reply sends back its id 41 and level 1.
     */
    private static final String ONE_COMMENT = "{\"flag\":1,\"rs\":[{\"commentId\":41,\"userName\":\"小林\",\"content\":\"讲得好\","
            + "\"addTime\":\"1700000000\",\"likeNum\":2,\"isLike\":0,\"level\":1}]}";

    /**
     * Null until open finds the comment fragment.
     */
    private CurriPlay_item3_Fragment tab;

    /** Opens the lesson (free or paid, not bought) and waits for its comment list. */
    private CurriPlay_Activity open(int isFree) {
        api.answer("/Course/GetLessonPlayInfo", "{\"flag\":1,\"rs\":{\"isFree\":" + isFree + ",\"lvid\":3,\"vid\":\"v3\"}}");
        api.answer("/Course/GetCommentList", ONE_COMMENT);
        CurriPlay_Activity activity = launch(CurriPlay_Activity.class, new Intent().putExtra("lessonId", "21")
                .putExtra("courseId", "2").putExtra("isFee", isFree == 1));
        // The pager is switched only after the lesson-info request has gone out.
        awaitRequest("/Course/GetLessonPlayInfo");
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(3);
        idle();
        // The last matching fragment wins; with no match, tab keeps its earlier value.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CurriPlay_item3_Fragment) {
                tab = (CurriPlay_item3_Fragment) f;
            }
        }
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list must also be attached, so that commentRow's layout pass creates view
                // holders.
                return recycler().getAdapter().getItemCount() == 3 && recycler().isAttachedToWindow(); // head, comment, foot
            }
        });
        return activity;
    }

    private RecyclerView recycler() {
        return tab.recycler;
    }

    private View commentRow() {
        RecyclerView list = recycler();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 0 is the head item. A missing holder here would throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private void send(String content) {
        EditText input = (EditText) tab.getView().findViewById(R.id.et_sendCommment);
        input.setText(content);
        // onEditorAction hands the action to the field's editor listener, which is how the message
        // gets posted without a send button.
        input.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    @Test
    public void freeLessonListsCommentsTakesALikeAndANewComment() {
        login("5");
        api.answer("/Course/LikeComment", "{\"flag\":1}");
        api.answer("/Course/AddComment", "{\"flag\":1}");
        open(1);
        Map<String, String> asked = awaitRequest("/Course/GetCommentList");
        assertEquals("21", asked.get("lessonId"));
        // type is "0" for this list request.
        assertEquals("0", asked.get("type"));
        View row = commentRow();
        assertEquals("讲得好", text(row, R.id.tv_content));
        // send() needs the send bar, which becomes visible on this free lesson once loading
        // completes.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.getView().findViewById(R.id.ll_sendComment).getVisibility() == View.VISIBLE;
            }
        });

        row.findViewById(R.id.iv_isLike).performClick();
        // The like request names the tapped comment's id.
        assertEquals("41", awaitRequest("/Course/LikeComment").get("commentId"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count on the same row goes from 2 to 3 in place, with no list reload.
                return "3".equals(text(row, R.id.tv_likeCount));
            }
        });

        send("很有用");
        Map<String, String> sent = awaitRequest("/Course/AddComment");
        assertEquals("很有用", sent.get("content"));
        // commentId is "0" for a new comment, while a reply to the tapped comment sends 41 in
        // tappedCommentGetsTheReply.
        assertEquals("0", sent.get("commentId"));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After posting, the comment list is requested a second time.
                return api.requests("/Course/GetCommentList").size() == 2;
            }
        });
    }

    /** A comment liked once takes no second like: its icon no longer answers a tap. */
    @Test
    public void aLikedCommentTakesNoSecondLike() {
        login("5");
        api.answer("/Course/LikeComment", "{\"flag\":1}");
        open(1);
        final View row = commentRow();
        row.findViewById(R.id.iv_isLike).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(text(row, R.id.tv_likeCount));
            }
        });

        // View.performClick returns false when no click listener is set, so the icon lost its
        // listener after the first like.
        assertFalse(row.findViewById(R.id.iv_isLike).performClick());
        idle();
        // Still exactly one like request.
        assertEquals(1, api.requests("/Course/LikeComment").size());
        assertEquals("3", text(row, R.id.tv_likeCount));
    }

    /** Tapping a comment turns the next message into a reply to it, at its level. */
    @Test
    public void tappedCommentGetsTheReply() {
        login("5");
        api.answer("/Course/AddComment", "{\"flag\":1}");
        open(1);
        commentRow().performClick();
        // After the tap, the hint reads 回复, the author's name and a colon.
        assertEquals("回复 小林:", ((EditText) tab.getView().findViewById(R.id.et_sendCommment)).getHint().toString());
        send("同意");
        Map<String, String> sent = awaitRequest("/Course/AddComment");
        assertEquals("41", sent.get("commentId"));
        // The reply carries the tapped comment's level, 1.
        assertEquals("1", sent.get("level"));
    }

    /** On a paid lesson not bought, a member is offered the course purchase instead of commenting. */
    @Test
    public void paidLessonNotBoughtOffersTheCourseToAMember() {
        login("5");
        // Marks the logged-in user as a member, the case in which the purchase offer appears.
        UserInfoManager.getInstance(app).setMember("1");
        // isFree 0 also launches with isFee false.
        CurriPlay_Activity activity = open(0);
        commentRow().findViewById(R.id.iv_isLike).performClick();
        // Confirms the dialog that the like tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        // Advances the main looper clock by two seconds, so delayed posted work runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted(activity);
        assertEquals(BuyCurriPay_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("courseId"));
        // No like request goes out for a lesson that has not been bought.
        assertTrue(api.requests("/Course/LikeComment").isEmpty());
    }
}
