// Stand-in for the IM SDK (io.hyphenate:hyphenate-chat): the client, signed in and kept in memory
// (the served artifact only carries native libraries that do not load on the JVM).
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** 用户名和密码都不能为空；换用户登录时清掉上个用户的会话 */
    public void login(String username, String password, EMCallBack callback) {
        // Everything here happens at once on the calling thread. In the Hyphenate SDK, login goes
        // to the server, and the callback and connection listeners are invoked later from the
        // SDK's own threads.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(1, "username or password is empty");
            return;
        }
        if (!username.equals(currentUser)) {
            chatManager.clear();
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /**
     * The unbindToken flag is ignored here, and the callback runs at once. In the Hyphenate SDK,
     * the flag decides whether the device's push token is unbound on the server, and the callback
     * comes after that server call finishes.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
