package com.fenronia.sjt.im.ui;

import com.fenronia.sjt.module.message.chat.ChatListFragment;

/**
 * 会话列表（旧入口 ConversationList_Activity），与消息页的会话列表相同
 */
public class ConversationListFragment extends ChatListFragment {
}
