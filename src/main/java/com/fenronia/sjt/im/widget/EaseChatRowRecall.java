/*
 * Chat row for recalled messages: a gray TextView, centered horizontally, that shows the message's
 * text body as is.
 */
package com.fenronia.sjt.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * 撤回提示：居中的灰字
 */
public class EaseChatRowRecall extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Gravity is fixed at inflation because every recall row is centered, unlike
        // ChatRowVoiceCall, which sets it per message.
        setGravity(Gravity.CENTER_HORIZONTAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.GRAY);
        addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        // Requires a text body; the text is shown with no prefix.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
