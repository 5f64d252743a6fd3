// Stand-in for the IM UI kit (EaseUI): rows of the conversation list (avatar, name, last message,
// time, unread count as a red badge apart from the time); the app fills avatar and name through SetAvatarListner.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

public class EaseConversationAdapter extends ArrayAdapter<EMConversation> {
    private SetAvatarListner setAvatarListner;

    public interface SetAvatarListner {
        void doSetAvatar(String username, ImageView imageView);

        void dosSetNickName(String username, TextView textView);
    }

    public EaseConversationAdapter(Context context, int resource, List<EMConversation> objects) {
        super(context, resource, objects);
    }

    public void setSetAvatarListner(SetAvatarListner setAvatarListner) {
        this.setAvatarListner = setAvatarListner;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(getContext());
            convertView = holder.row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EMConversation conversation = getItem(position);
        String username = conversation.conversationId();
        holder.name.setText(username);
        if (setAvatarListner != null) {
            setAvatarListner.doSetAvatar(username, holder.avatar);
            setAvatarListner.dosSetNickName(username, holder.name);
        }
        EMMessage lastMessage = conversation.getLastMessage();
        // Only a text last message is shown, and any other kind leaves the row blank. EaseUI's
        // adapter writes a digest for each message type, such as a placeholder for an image or
        // voice message.
        if (lastMessage != null && lastMessage.getBody() instanceof EMTextMessageBody) {
            holder.message.setText(((EMTextMessageBody) lastMessage.getBody()).getMessage());
            holder.time.setText(DateFormat.format("MM-dd HH:mm", lastMessage.getMsgTime()));
        } else {
            holder.message.setText("");
            holder.time.setText("");
        }
        int unread = conversation.getUnreadMsgCount();
        holder.unread.setText(String.valueOf(unread));
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        ViewHolder(Context context) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
            row = new LinearLayout(context);
            row.setPadding(size / 4, size / 4, size / 4, size / 4);
            avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(size / 4, 0, size / 4, 0);
            name = new TextView(context);
            name.setTextColor(Color.BLACK);
            message = new TextView(context);
            message.setSingleLine(true);
            texts.addView(name);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            row.addView(time);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(size / 8, 0, size / 8, 0);
            LinearLayout.LayoutParams badge = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            badge.leftMargin = size / 4;
            row.addView(unread, badge);
        }
    }
}
