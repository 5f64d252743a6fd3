// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): contact requests, in memory.
// receiveInvitation is the side a chat server would push from.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        this.contactListener = listener;
    }

    /** 向 username 发好友申请；未登录时失败 */
    public void addContact(String username, String reason) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException("not logged in");
        }
    }

    /** 服务端推来的好友申请 */
    public void receiveInvitation(String username, String reason) {
        if (contactListener != null) {
            contactListener.onContactInvited(username, reason);
        }
    }
}
