// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): one chat message, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    /**
     * Every message takes the local clock when it is created. In the Hyphenate SDK, a received
     * message carries the timestamp the server gave it.
     */
    private final long msgTime = System.currentTimeMillis();
    private boolean unread;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Direct direct, String content) {
        this.direct = direct;
        this.body = new EMTextMessageBody(content);
    }

    /** 发给 username（单聊为对方id，群聊为群id）的文本消息 */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Direct.SEND, content);
        message.setTo(username);
        return message;
    }

    /** from 发来的文本消息（服务端推来的那一端）；群消息再设 chatType 和 to */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        EMMessage message = new EMMessage(Direct.RECEIVE, content);
        message.setFrom(from);
        message.setUnread(true);
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** 没有该扩展字段时抛出 HyphenateException */
    public String getStringAttribute(String key) throws HyphenateException {
        if (!attributes.containsKey(key)) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        Object value = attributes.get(key);
        return value == null ? null : value.toString();
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** 会话id：单聊收到的消息归发送方，其余归接收方 */
    String conversationId() {
        return direct == Direct.RECEIVE && chatType == ChatType.Chat ? from : to;
    }
}
