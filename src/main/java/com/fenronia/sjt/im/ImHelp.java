/*
 * Static wrappers around EMClient for login, logout and sending a friend request. They turn SDK
 * callbacks or exceptions into the app's simpler listeners. Login and logout report through
 * EMCallBack. addContact calls the SDK directly and reports on the calling thread.
 */
package com.fenronia.sjt.im;

import android.content.Context;
import android.util.Log;

import com.fenronia.sjt.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * 环信登录、退出、加好友
 */
public class ImHelp {
    private static final String TAG = "ImHelp";

    public interface AddContactListener {
        void onSuccess();

        void onError();
    }

    public interface ImLogOutListener {
        void onSuccess();

        void onError();
    }

    /**
     * 登录环信，成功后加载会话；showToast 为 true 时失败给出提示
     */
    public static void imLogin(Context context, String hxId, String password, final boolean showToast) {
        EMClient.getInstance().login(hxId, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Conversations are loaded into memory only after the login succeeds.
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String error) {
                Log.i(TAG, "imLogin error " + code + ": " + error);
                if (showToast) {
                    ToastUtils.showBottomToast("聊天登录失败");
                }
            }
        });
    }

    public static void logout(Context context, final ImLogOutListener listener) {
        // The true argument asks the SDK to unbind the device token while logging out.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                listener.onError();
            }
        });
    }

    /**
     * 向 username 发好友申请
     */
    public static void addContact(Context context, String username, String reason, AddContactListener listener) {
        // The SDK call is synchronous, so the listener fires on this thread once it returns or
        // throws. onSuccess means the request went out, not that username accepted it.
        try {
            EMClient.getInstance().contactManager().addContact(username, reason);
            listener.onSuccess();
        } catch (HyphenateException e) {
            Log.i(TAG, "addContact error: " + e.getMessage());
            listener.onError();
        }
    }
}
