/*
 * Binds three rows of MsgListAdapter from one parsed MsgListBean reply and checks each row's texts
 * and visibilities. Row 0 is an unread recruitment message, row 1 is a read project message with
 * no link, and row 2 is a read message whose isUrl 1 forces the link. bind builds each row through
 * the adapter's own onCreateViewHolder and onBindViewHolder, as a RecyclerView would.
 */
package com.fenronia.sjt.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.adapter.holders.CustomerViewHold;
import com.fenronia.sjt.bean.MsgListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A message row shows its type label, the detail link and the unread dot from the message's own fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgListAdapterTest {

    /**
     * Three messages: msgId 7 has state 0, messageType 17 and contentType 35; msgId 8 has state 1,
     * messageType 10 and contentType 16; msgId 9 has state 1, isUrl 1 and contentType 0.
     */
    private static final String JSON = "{\"flag\":1,\"rs\":["
            + "{\"msgId\":7,\"title\":\"新职位\",\"msg\":\"有人投递\",\"addTime\":\"\",\"state\":0,\"isUrl\":0,\"messageType\":17,\"contentType\":35,\"dataId\":12},"
            + "{\"msgId\":8,\"title\":\"项目\",\"msg\":\"已结算\",\"addTime\":\"\",\"state\":1,\"isUrl\":0,\"messageType\":10,\"contentType\":16,\"dataId\":13},"
            + "{\"msgId\":9,\"title\":\"活动\",\"msg\":\"点此查看\",\"addTime\":\"\",\"state\":1,\"isUrl\":1,\"messageType\":10,\"contentType\":0,\"dataId\":14}]}";

    /**
     * Asks getItemViewType first so the holder matches the row's layout; the FrameLayout is only
     * passed as the parent.
     */
    private View bind(MsgListAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        CustomerViewHold holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Casts the found view to TextView; an id absent from the row makes findViewById return null
     * and fails the test with a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowFollowsMessageTypeStateAndLink() {
        MsgListBean bean = new Gson().fromJson(JSON, MsgListBean.class);
        MsgListAdapter adapter = new MsgListAdapter(bean.getRs());

        View recruit = bind(adapter, 0);
        assertEquals("新职位", text(recruit, R.id.tv_title));
        assertEquals("有人投递", text(recruit, R.id.tv_desc));
        // messageType 17 with contentType 35 gives the 招聘通知 label and the 查看详情 link with its arrow
        // imageView8, and state 0 keeps the red unread dot visible.
        assertEquals("招聘通知", text(recruit, R.id.tv_msg_type));
        assertEquals("查看详情", text(recruit, R.id.tv_sub_title));
        assertEquals(View.VISIBLE, recruit.findViewById(R.id.imageView8).getVisibility());
        assertEquals(View.VISIBLE, recruit.findViewById(R.id.redview).getVisibility());

        View read = bind(adapter, 1);
        // The read project message (messageType 10, contentType 16, isUrl 0) gets the website hint
        // in place of a link, and both the arrow and the red dot are GONE.
        assertEquals("项目消息", text(read, R.id.tv_msg_type));
        assertEquals("请前往彩虹设计官网查看详情", text(read, R.id.tv_sub_title));
        assertEquals(View.GONE, read.findViewById(R.id.imageView8).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.redview).getVisibility());

        // isUrl 1 shows the link whatever the message type says
        View link = bind(adapter, 2);
        assertEquals("查看详情", text(link, R.id.tv_sub_title));
        assertEquals(View.VISIBLE, link.findViewById(R.id.imageView8).getVisibility());
    }
}
