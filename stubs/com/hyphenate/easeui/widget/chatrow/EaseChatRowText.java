// Stand-in for the IM UI kit (EaseUI): a text message row, sent ones on the right.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only the message text is shown. EaseUI's text row also shows the sender's avatar and the
        // message's send status.
        contentView = new TextView(context);
        contentView.setPadding(24, 16, 24, 16);
        addView(contentView);
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
