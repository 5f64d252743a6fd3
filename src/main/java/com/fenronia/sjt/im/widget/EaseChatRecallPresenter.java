/*
 * Supplies recall rows to the chat list: when a row is needed, onCreateChatRow builds an
 * EaseChatRowRecall from the given context, message, position and adapter.
 */
package com.fenronia.sjt.im.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatRecallPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {

            return new EaseChatRowRecall(context, message, position, adapter);

    }

}
