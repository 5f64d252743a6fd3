/*
 * Reaches the review screens from a type-9 project notice. The list item asks for the review
 * detail, and that answer decides whether the review form or the finished review starts.
 * openReviewNotice does the shared part and returns the started intent. Each test then launches
 * the chosen screen with that intent and checks its content.
 */
package com.fenronia.sjt.activity.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.sjt.widget.FlowLayout;

import org.junit.Test;

import java.util.Map;

/** A review notice opens the review form (not reviewed yet) or the review itself. */
public class Comment_ActivityTest extends JobTestBase {

    /**
     * Registers the list and the given EvaluateDetail answer and clicks the only notice. It then
     * waits for the detail request and afterwards for a started activity, because the screen is
     * chosen only once the answer arrives.
     */
    private Intent openReviewNotice(String evaluateAnswer) {
        api.answer("/Project/Message", "{\"flag\":1,\"rs\":[{\"msgId\":40,\"type\":9,\"dataId\":21,\"addTime\":\"1500000000\"}]}");
        api.answer("/Project/EvaluateDetail", evaluateAnswer);
        ProjectMsg_Activity msgs = launch(ProjectMsg_Activity.class);
        idleUntil(() -> ((ListView) msgs.findViewById(R.id.lv)).getAdapter().getCount() > 0);
        ListView lv = (ListView) msgs.findViewById(R.id.lv);
        lv.performItemClick(null, 0, 0);
        awaitRequest("/Project/EvaluateDetail");
        idleUntil(() -> shadowOf(msgs).peekNextStartedActivity() != null);
        return nextStarted(msgs);
    }

    @Test
    public void anUnreviewedProjectGetsAReviewWithTheChosenTags() {
        login("7");
        // A flag of 2 leads to the review form, whose intent carries projectId 5 as the string
        // extra pid.
        Intent form = openReviewNotice("{\"flag\":2,\"rs\":{\"projectId\":5}}");
        assertEquals(Comment_Activity.class.getName(), form.getComponent().getClassName());
        assertEquals("5", form.getStringExtra("pid"));

        api.answer("/Support/GetEvaluateTag", "{\"flag\":1,\"rs\":[{\"ID\":\"3\",\"title\":\"出稿快\"},"
                + "{\"ID\":\"5\",\"title\":\"审美在线\"},{\"ID\":\"6\",\"title\":\"沟通耐心\"}]}");
        api.answer("/Project/Evaluate", "{\"flag\":1}");
        final Comment_Activity comment = launch(Comment_Activity.class, form);
        final FlowLayout tags = (FlowLayout) comment.findViewById(R.id.flowLayout);
        // Tags are added after the tag request returns; waiting for more than one child avoids
        // reading a half-filled layout.
        idleUntil(() -> tags.getChildCount() > 1);
        // in the server's order
        assertEquals("出稿快", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("审美在线", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals("沟通耐心", ((TextView) tags.getChildAt(2)).getText().toString());
        // Selecting the first tag, whose ID is 3, makes the submitted tags field 3.
        tags.getChildAt(0).performClick();
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_content)).setText("很满意");
        comment.findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = awaitRequest("/Project/Evaluate");
        // star, tags and message are sent in plain text, so they are compared without decrypting.
        assertEquals("4", sent.get("star"));
        assertEquals("3", sent.get("tags"));
        assertEquals("很满意", sent.get("message"));
        idleUntil(comment::isFinishing);
    }

    @Test
    public void aReviewedProjectShowsItsReview() {
        login("7");
        String review = "{\"flag\":1,\"rs\":{\"evaluateName\":\"企业乙\",\"message\":\"沟通顺畅\",\"star\":5,\"tags\":\"准时,专业\",\"createTime\":1500000000000}}";
        // A flag of 1 with a filled review leads to the finished review screen; its tags arrive as
        // one comma-separated string.
        Intent shown = openReviewNotice(review);
        assertEquals(CommentDetail_Activity.class.getName(), shown.getComponent().getClassName());

        final CommentDetail_Activity detail = launch(CommentDetail_Activity.class, shown);
        idleUntil(() -> "沟通顺畅".equals(text(detail, R.id.tv_commentContent)));
        // The reviewer's evaluateName is placed before the fixed suffix in the heading.
        assertEquals("企业乙对您的评价", text(detail, R.id.tv_fromUserName));
        FlowLayout tags = (FlowLayout) detail.findViewById(R.id.flowLayout);
        assertEquals(3, tags.getChildCount()); // two tags before the layout's end marker
        assertEquals("准时", ((TextView) tags.getChildAt(0)).getText().toString());
    }
}
