/*
 * Chat row for voice-call records: a single padded TextView showing "[语音通话]" followed by the
 * message text. It is aligned to the end side for sent messages and to the start side otherwise.
 */
package com.fenronia.sjt.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 语音通话记录，自己发的在右边
 */
public class ChatRowVoiceCall extends EaseChatRow {
    private TextView contentView;

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setPadding(24, 16, 24, 16);
        addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        // Gravity is set per message because the same row view shows both sent and received calls.
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        // Requires a text body; any other body type fails the cast.
        contentView.setText("[语音通话] " + ((EMTextMessageBody) message.getBody()).getMessage());
    }
}
