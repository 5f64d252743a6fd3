/*
 * Checks the conversation list on the Messages tab. conversationsAfterAMessageFrom logs in user 5,
 * logs the chat client out and back in as hx5, and delivers one text message from the given
 * sender. It then launches MainActivity on tab index 2 and returns the ListView of
 * ChatListFragment inside MessageFragment. row reads a row's two texts, and profileRequests counts
 * /User/GetUserInfo requests for one user. The tests cover a named friend, conversation 23 which
 * opens ProjectMsg_Activity, and a friend whose name is the id.
 */
package com.fenronia.sjt.module.message.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.sjt.im.ImHelp;
import com.fenronia.sjt.im.ui.ChatActivity;
import com.fenronia.sjt.module.message.MessageFragment;
import com.fenronia.sjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;

import java.util.Collections;

import platform.api.ApiStandIn;

/** My conversations on the Messages tab (聊天), opening one. */
public class ChatListFragmentTest extends JobTestBase {

    private ListView conversationsAfterAMessageFrom(String from) {
        login("5");
        // Logging out first, with a listener that ignores both outcomes, lets the login below
        // start from a logged-out client whatever an earlier test left.
        ImHelp.logout(app, new ImHelp.ImLogOutListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        ImHelp.imLogin(app, "hx5", "t5", false);
        // The message is received as sent by from, which makes that id the single conversation in
        // the list.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(EMMessage.createTxtReceiveMessage("在吗", from)));
        MainActivity main = launch(MainActivity.class, new Intent().putExtra(MainActivity.CURRENT_TAB_INDEX, 2));
        // Both lookups call get() on the Optional, so a missing fragment fails the test with
        // NoSuchElementException.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment).findFirst().get();
        return tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ChatListFragment).findFirst().get()
                .getView().findViewById(R.id.list);
    }

    private static String[] row(ListView list, int position) {
        // Child 1 of a row is a group whose first two TextViews are the name and the last message;
        // child 0 is the avatar, as the project test reads it.
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1);
        return new String[]{((TextView) texts.getChildAt(0)).getText().toString(), ((TextView) texts.getChildAt(1)).getText().toString()};
    }

    @Test
    public void conversationShowsTheFriendsNameAndOpensTheChat() {
        api.answer("/Easemob/GetHXUser", "{\"flag\":1,\"rs\":[{\"hxId\":\"31\",\"nickName\":\"张设计\",\"headerImg\":\"\"}]}");
        ListView list = conversationsAfterAMessageFrom("31");
        assertEquals(1, list.getCount());
        // The name is read only once UserInfoManager's friend list is non-empty; each row() call
        // builds a fresh view from the adapter, so it shows the current data.
        idleUntil(() -> !UserInfoManager.getInstance(app).getFriendList().isEmpty());
        assertEquals("张设计", row(list, 0)[0]);
        assertEquals("在吗", row(list, 0)[1]);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The ListView's context is the hosting MainActivity, which is what the cast relies on.
        Intent next = nextStarted((MainActivity) list.getContext());
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("userId"));
    }

    /** Conversation "23" is the project-notice channel: its own title and avatar, and it opens the notices. */
    @Test
    public void projectConversationOpensProjectNotices() {
        ListView list = conversationsAfterAMessageFrom("23");
        assertEquals("项目通知", row(list, 0)[0]);
        ImageView avatar = (ImageView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        // The avatar is set later, so the test waits for a drawable before clicking the row.
        idleUntil(() -> avatar.getDrawable() != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(ProjectMsg_Activity.class.getName(), nextStarted((MainActivity) list.getContext()).getComponent().getClassName());
    }

    /** A friend whose stored and server names are both the id: the row shows the id, and the profile is not asked again and again. */
    @Test
    public void friendNamedByTheIdShowsTheIdAndIsNotFetchedEndlessly() {
        api.answer("/Easemob/GetHXUser", "{\"flag\":1,\"rs\":[{\"hxId\":\"31\",\"nickName\":\"31\",\"headerImg\":\"\"}]}");
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":{\"hxId\":\"31\",\"userName\":\"31\"}}");
        ListView list = conversationsAfterAMessageFrom("31");
        idleUntil(() -> !UserInfoManager.getInstance(app).getFriendList().isEmpty());
        assertEquals("31", row(list, 0)[0]);
        idleUntil(() -> profileRequests("31") > 0);
        // After a first request, the count is sampled once things settle for 500 ms, and must stay
        // the same over a further 1000 ms; repeated lookups would make it grow.
        long settle = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settle);
        int asked = profileRequests("31");
        long later = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > later);
        assertEquals(asked, profileRequests("31"));
    }

    private int profileRequests(String userId) {
        // The userId parameter goes through ApiStandIn.decrypt before the compare, and calling
        // equals on userId makes a missing parameter simply not match.
        return (int) api.requests("/User/GetUserInfo").stream().filter(r -> userId.equals(ApiStandIn.decrypt(r.get("userId")))).count();
    }
}
