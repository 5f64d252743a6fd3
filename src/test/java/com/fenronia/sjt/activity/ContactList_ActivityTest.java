/*
 * Tests the contacts screen with user 5 signed in. openWithOneRequest answers the contact and
 * request lists and launches the activity. It then waits until the list holds its header plus one
 * contact, and the header holds one request row. Each test clicks the accept view (child 1) or the
 * refuse view (child 2) of that row. It then checks the parameters ApiStandIn received and how the
 * list and the header change.
 */
package com.fenronia.sjt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.im.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import platform.api.ApiStandIn;

/** My contacts and the friend requests I received. */
public class ContactList_ActivityTest extends JobTestBase {

    /**
     * Set by openWithOneRequest, which each test calls first.
     */
    private ContactList_Activity activity;
    private ListView list;

    private ViewGroup openWithOneRequest() {
        login("5");
        api.answer("/Easemob/GetHXUser", "{\"flag\":1,\"rs\":[{\"hxId\":\"31\",\"nickName\":\"张设计\"}]}");
        api.answer("/Easemob/UserInteractiveList", "{\"flag\":1,\"rs\":{\"totalCount\":1,\"userInteractiveList\":"
                + "[{\"sendUserID\":32,\"sendUserName\":\"李设计\",\"interactiveMsg\":\"想和您合作\"}]}}");
        activity = launch(ContactList_Activity.class);
        // The fragment in fl has a ListView as its root view, so that view is the list itself.
        list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fl).getView();
        // Position 0 is the header that holds the request rows. For a header position, getView
        // returns the header view itself, so its children change in place as rows are added or
        // removed.
        ViewGroup requests = (ViewGroup) list.getAdapter().getView(0, null, list); // the header
        // A count of 2 is the header plus contact 31 from GetHXUser. Both answers arrive
        // asynchronously, so the wait needs both conditions.
        idleUntil(() -> list.getCount() == 2 && requests.getChildCount() == 1);
        ViewGroup request = (ViewGroup) requests.getChildAt(0);
        assertEquals("李设计：想和您合作", ((TextView) request.getChildAt(0)).getText().toString());
        return requests;
    }

    @Test
    public void acceptingARequestAddsTheFriendAndAContactOpensTheChat() {
        ViewGroup requests = openWithOneRequest();
        api.answer("/Easemob/AddHXFriend", "{\"flag\":1}");
        // Replaced before the click: after an accept the screen reloads its contacts, and this
        // answer adds 32, taking the list from 2 entries to 3.
        api.answer("/Easemob/GetHXUser", "{\"flag\":1,\"rs\":[{\"hxId\":\"31\",\"nickName\":\"张设计\"},{\"hxId\":\"32\",\"nickName\":\"李设计\"}]}");
        ((ViewGroup) requests.getChildAt(0)).getChildAt(1).performClick();
        // ruserId is sent encrypted. Decrypting it gives 32, the sender id from the request row.
        assertEquals("32", ApiStandIn.decrypt(awaitRequest("/Easemob/AddHXFriend").get("ruserId")));
        idleUntil(() -> list.getCount() == 3);
        assertEquals(0, requests.getChildCount());

        // Position 2 is the new contact 32, since 0 is the header and 1 is contact 31. The click
        // has to start a chat with that id.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent chat = nextStarted(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("32", chat.getStringExtra("userId"));
    }

    /** The server's refusal is shown and the request stays. */
    @Test
    public void refusedAcceptSaysWhyAndKeepsTheRequest() {
        ViewGroup requests = openWithOneRequest();
        // With flag 0, the screen has to show msg in a toast and leave the row in place.
        api.answer("/Easemob/AddHXFriend", "{\"flag\":0,\"msg\":\"对方已是您的好友\"}");
        ((ViewGroup) requests.getChildAt(0)).getChildAt(1).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("对方已是您的好友", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
        assertEquals(1, requests.getChildCount());
    }

    /** The request is dropped only once the server has taken the refusal. */
    @Test
    public void refusingARequestTellsTheServerAndDropsIt() {
        ViewGroup requests = openWithOneRequest();
        // The first answer is a failure, so the row has to survive one refusal before the second
        // attempt succeeds.
        api.answer("/Easemob/UnAcceptHXFriend", "{\"flag\":0,\"msg\":\"操作失败\"}");
        ((ViewGroup) requests.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("32", ApiStandIn.decrypt(awaitRequest("/Easemob/UnAcceptHXFriend").get("ruserId")));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("操作失败", text(ShadowToast.getLatestToast().getView(), R.id.tv_text));
        assertEquals(1, requests.getChildCount());

        api.answer("/Easemob/UnAcceptHXFriend", "{\"flag\":1}");
        ((ViewGroup) requests.getChildAt(0)).getChildAt(2).performClick();
        idleUntil(() -> requests.getChildCount() == 0);
        // Refusing a request must never call the accept endpoint.
        assertTrue(api.requests("/Easemob/AddHXFriend").isEmpty());
    }
}
