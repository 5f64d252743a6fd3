/*
 * Singleton that connects the chat SDK to the local database. init keeps the application context
 * and answers EaseUI profile lookups from UserDao. It also saves each incoming friend invitation
 * through InviteMessgeDao, then broadcasts ReceiverActionConfig.NewContactReceive. init must run
 * before getContactList or saveContact, because both build a DAO from appContext. It also holds a
 * list of activities, newest first.
 */
package com.fenronia.sjt.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenronia.sjt.config.ReceiverActionConfig;
import com.fenronia.sjt.im.db.InviteMessgeDao;
import com.fenronia.sjt.im.db.UserDao;
import com.fenronia.sjt.im.domain.InviteMessage;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天初始化：把本地联系人资料交给聊天界面，收到好友申请时存库并通知
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context appContext;
    /** 前台的页面，新的在前 */
    private List<Activity> activityList = new ArrayList<>();

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
        // 聊天界面的头像昵称从本地联系人取，没有则只有id
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // The whole contact table is read on every lookup. A missing contact falls back to
                // an EaseUser holding only the id, so the UI never gets null.
                EaseUser user = getContactList().get(username);
                return user != null ? user : new EaseUser(username);
            }
        });
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactInvited(String username, String reason) {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(username);
                msg.setReason(reason);
                msg.setTime(System.currentTimeMillis());
                // The row is written before the broadcast, so a receiver that reads the table
                // already finds the new invitation.
                new InviteMessgeDao(appContext).saveMessage(msg);
                appContext.sendBroadcast(new Intent(ReceiverActionConfig.NewContactReceive));
            }
        });
    }

    /**
     * 本地联系人，以环信id为key
     */
    public Map<String, EaseUser> getContactList() {
        return new UserDao(appContext).getContactList();
    }

    public void saveContact(EaseUser user) {
        new UserDao(appContext).saveContact(user);
    }

    public void pushActivity(Activity activity) {
        // Duplicates are ignored: pushing an activity that is already listed leaves its position
        // unchanged.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
