/*
 * Customizes EaseUI's chat screen. Text sending is gated by the hosting ChatActivity, outgoing
 * messages carry the sender's avatar and nickname from UserInfoManager, and voice-call and recall
 * messages get their own row presenters.
 */
package com.fenronia.sjt.im.ui;

import com.fenronia.sjt.im.widget.EaseChatRecallPresenter;
import com.fenronia.sjt.im.widget.EaseChatVoiceCallPresenter;
import com.fenronia.sjt.utils.UserInfoManager;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 聊天界面：能否发消息由 ChatActivity 判断，消息带上自己的头像昵称
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected void sendTextMessage(String content) {
        // The cast requires the fragment to be hosted by ChatActivity. When isCanSendMsg is false,
        // the text is dropped without notice.
        if (((ChatActivity) getActivity()).isCanSendMsg()) {
            super.sendTextMessage(content);
        }
    }

    /**
     * 对方收到消息时从这两个字段取头像昵称
     */
    @Override
    protected void onSetMessageAttributes(EMMessage message) {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(getActivity());
        message.setAttribute("avatar", userInfoManager.getHeaderImg());
        message.setAttribute("nickname", userInfoManager.getNickname());
    }

    @Override
    protected EaseChatRowPresenter onCreateChatRowPresenter(EMMessage message) {
        // Voice call is checked first, so a message flagged both as a voice call and as a recall
        // gets the voice-call presenter.
        if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_VOICE_CALL, false)) {
            return new EaseChatVoiceCallPresenter();
        }
        if (message.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_RECALL, false)) {
            return new EaseChatRecallPresenter();
        }
        return null;
    }
}
