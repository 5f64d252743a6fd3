/*
 * Covers the notification list on the Messages tab. openNotices logs in, answers
 * /Message/GetPushMsg with the given rows, and launches MainActivity on tab 2 with message sub-tab
 * 1. It stores the activity and the NoticeListFragment in fields that row and the tests use, so it
 * has to run first. row waits through filledList until the list holds one more item than the asked
 * position, because a footer follows the rows. The tests follow a system notice to its web page
 * and route subscription and friend notices from the 项目 tab.
 */
package com.fenronia.sjt.module.message.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.fenronia.sjt.JobTestBase;
import com.fenronia.sjt.R;
import com.fenronia.sjt.activity.ContactList_Activity;
import com.fenronia.sjt.activity.MainActivity;
import com.fenronia.sjt.activity.messge.SubMsgDetActivity;
import com.fenronia.sjt.activity.messge.SysMsgDetActivity;
import com.fenronia.sjt.module.message.MessageFragment;

import org.junit.Test;

import platform.api.ApiStandIn;

/** Read notifications (Messages tab → 通知) and open a notice's target. */
public class NoticeListFragmentTest extends JobTestBase {

    private MainActivity main;
    private NoticeListFragment notices;

    private View row(int position) {
        // rows and the footer
        return filledList(() -> notices.getView().findViewById(R.id.recycler_view), position + 1)
                .findViewHolderForAdapterPosition(position).itemView;
    }

    private void openNotices(String rows) {
        login("5");
        api.answer("/Message/GetPushMsg", "{\"flag\":1,\"rs\":[" + rows + "]}");
        main = launch(MainActivity.class, new Intent().putExtra(MainActivity.CURRENT_TAB_INDEX, 2).putExtra(MainActivity.MSG_TAB_INDEX, 1));
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment).findFirst().get();
        notices = (NoticeListFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoticeListFragment).findFirst().get();
    }

    @Test
    public void systemNoticeIsMarkedReadAndOpensItsPage() {
        openNotices("{\"msgId\":42,\"messageType\":0,\"contentType\":0,\"title\":\"系统维护\",\"msg\":\"今晚维护\",\"state\":0}");
        // The first load sends MsgType -1.
        assertEquals("-1", awaitRequest("/Message/GetPushMsg").get("MsgType"));
        View row = row(0);
        assertEquals("系统维护", text(row, R.id.tv_title));

        row.performClick();
        // The click marks the notice read: the mID sent to /Message/MessageRead decrypts to the
        // row's msgId 42.
        assertEquals("42", ApiStandIn.decrypt(awaitRequest("/Message/MessageRead").get("mID")));
        Intent det = nextStarted(main);
        assertEquals(SysMsgDetActivity.class.getName(), det.getComponent().getClassName());
        // The captured Intent is launched by hand so the detail page can be checked, and its
        // WebView has loaded the detail URL for id 42.
        SysMsgDetActivity page = launch(SysMsgDetActivity.class, det);
        assertEquals("http://m.site.example/Message/Detail?id=42&type=app",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // back with no page history closes only the message page
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** The 项目 tab asks for type 99; a subscription notice opens its detail, a friend notice the contacts. */
    @Test
    public void tabsAndNoticeKindsRouteAsTheyShould() {
        openNotices(""); // 全部 is empty, so the rows below come from the 项目 answer
        // Waiting for the empty tip proves the empty answer was shown before the answer is swapped
        // for the next tab.
        idleUntil(() -> "暂无通知".equals(text(notices.getView(), R.id.mTvTip)));
        // This answer is in place before the 项目 click, so the second request is served these two
        // rows.
        api.answer("/Message/GetPushMsg", "{\"flag\":1,\"rs\":[{\"msgId\":43,\"messageType\":16,\"contentType\":24,\"dataId\":7,\"title\":\"订阅更新\"},"
                + "{\"msgId\":44,\"messageType\":0,\"contentType\":68,\"title\":\"好友申请\"}]}");
        notices.getView().findViewById(R.id.tv_project).performClick();
        idleUntil(() -> api.requests("/Message/GetPushMsg").size() == 2);
        assertEquals("99", api.requests("/Message/GetPushMsg").get(1).get("MsgType"));

        // Row 1, contentType 68, opens ContactList_Activity. Row 0, messageType 16 with
        // contentType 24, opens SubMsgDetActivity with its dataId 7 as MSG_ID, not msgId 43.
        row(1).performClick();
        assertEquals(ContactList_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
        row(0).performClick();
        // idle() lets the click's work finish before the Intent is taken.
        idle();
        Intent sub = nextStarted(main);
        assertEquals("7", sub.getStringExtra(SubMsgDetActivity.MSG_ID));

        api.answer("/Message/GetSubscribeList", "{\"flag\":1,\"rs\":[{\"title\":\"包装\",\"count\":3,\"creationList\":[]}]}");
        SubMsgDetActivity det = launch(SubMsgDetActivity.class, sub);
        assertEquals("7", awaitRequest("/Message/GetSubscribeList").get("SubId"));
        // Position 0 is requested because this list has no footer: the one subscription gives
        // exactly one item.
        assertEquals(1, filledList(() -> det.findViewById(R.id.recycler_view), 0).getAdapter().getItemCount());
        // the detail marks message 7 read (the row clicks' own reads may still be on the way)
        idleUntil(() -> api.requests("/Message/MessageRead").stream().anyMatch(r -> "7".equals(ApiStandIn.decrypt(r.get("mID")))));
    }
}
