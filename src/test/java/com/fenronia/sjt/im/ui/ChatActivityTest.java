/*
 * Drives ChatActivity with designer 31 over the Hyphenate EMClient. open logs the app user in,
 * logs IM out, signs IM in again with fixed credentials, answers the user-info request with the
 * given designer JSON, and launches the chat. chat holds the root view of the fragment in
 * container. The helpers reach views by position: child 0 is the message ListView, and child 1 is
 * the input bar, whose child 0 is the text field and child 1 the send button. Messages injected
 * through the chat manager appear as extra list items after an idle.
 */
package com.fenronia.sjt.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.im.ImHelp;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import platform.api.ApiStandIn;

/** Chat with a designer over IM: send a message, receive the answer. */
public class ChatActivityTest extends JobTestBase {

    private ViewGroup chat;

    private ChatActivity open(String userInfo) {
        login("5");
        // Logging out first, with an empty listener, means each test signs in from a logged-out
        // client.
        ImHelp.logout(app, new ImHelp.ImLogOutListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        ImHelp.imLogin(app, "hx5", "t5", false);
        api.answer("/User/GetUserInfo", "{\"flag\":1,\"rs\":" + userInfo + "}");
        // headimg is passed empty, and the title text later comes from the user-info reply rather
        // than from nickName.
        ChatActivity activity = launch(ChatActivity.class, new Intent().putExtra("userId", "31").putExtra("nickName", "张")
                .putExtra("headimg", ""));
        chat = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        return activity;
    }

    private ListView messages() {
        return (ListView) chat.getChildAt(0);
    }

    private void type(String text) {
        ((EditText) ((ViewGroup) chat.getChildAt(1)).getChildAt(0)).setText(text);
    }

    private void send() {
        ((ViewGroup) chat.getChildAt(1)).getChildAt(1).performClick();
    }

    @Test
    public void sendsAMessageReportsItAndShowsTheAnswer() {
        api.answer("/2.0.0/Coupons/IsUseCouponse", "{\"flag\":1,\"rs\":{\"isUse\":0}}");
        ChatActivity activity = open("{\"nickName\":\"张设计\",\"isForeign\":0}");
        // Opening the chat marks messages from userId 31 as read.
        assertEquals("31", ApiStandIn.decrypt(awaitRequest("/Message/ReadUserMsg").get("userId")));
        idleUntil(() -> "张设计".equals(text(activity, R.id.tv_tiitle_text)));
        awaitRequest("/2.0.0/Coupons/IsUseCouponse");

        type("您好，想约个设计");
        // The tap is repeated on every poll. The loop stops at the first poll where the list holds
        // one message, so only the tap that succeeded adds a message.
        idleUntil(() -> { // 对方能否联系的答复回来前，发送只提示失败
            send();
            return messages().getCount() == 1;
        });
        Map<String, String> record = awaitRequest("/Message/SetInteractiveRecord");
        // Each message sent is also reported to the server as interactiveType 2 with its text.
        assertEquals("2", record.get("interactiveType"));
        assertEquals("您好，想约个设计", record.get("interactiveMsg"));

        // Injects a text message from 31, as if it had arrived from the IM server.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(EMMessage.createTxtReceiveMessage("好的", "31")));
        idle();
        assertEquals(2, messages().getCount());
        // Position 1 is the received answer, built through the list's adapter.
        ViewGroup answer = (ViewGroup) messages().getAdapter().getView(1, null, messages());
        assertEquals("好的", ((TextView) answer.getChildAt(0)).getText().toString());
    }

    /** A non-member may not message a foreign designer: the member prompt shows, nothing is sent. */
    @Test
    public void nonMemberCannotMessageAForeignDesigner() {
        ChatActivity activity = open("{\"nickName\":\"Anna\",\"isForeign\":1}");
        idleUntil(() -> "Anna".equals(text(activity, R.id.tv_tiitle_text)));
        type("hello");
        send();
        idle();
        // The dialog's message view sits under its content root.
        assertEquals("该设计师为海外设计师", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_custom_message));
        assertEquals(0, messages().getCount());
        // For a foreign designer and a non-member, the coupon check is never requested and no
        // message is listed.
        assertTrue(api.requests("/2.0.0/Coupons/IsUseCouponse").isEmpty());
    }
}
