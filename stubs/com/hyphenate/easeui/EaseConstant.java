// Stand-in for the IM UI kit (EaseUI): argument keys of the chat page (the values its callers put in
// the intent) and the message attributes the app's own chat rows look for.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /** 语音通话记录消息 */
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    /** 撤回提示消息 */
    public static final String MESSAGE_ATTR_IS_RECALL = "is_recall";
}
