/*
 * Keeps chat contact profiles (id, nickname, avatar) in the users table of the shared im.db.
 * DemoHelper writes through saveContact, and it reads the whole table through getContactList to
 * answer EaseUI profile lookups. Every read builds EaseUser objects through readUser, so the
 * column-to-field mapping lives in one place.
 */
package com.fenronia.sjt.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天联系人资料（昵称、头像），以环信id为主键
 */
public class UserDao {
    static final String TABLE_NAME = "users";
    static final String COLUMN_NAME_ID = "username";
    static final String COLUMN_NAME_NICK = "nick";
    static final String COLUMN_NAME_AVATAR = "avatar";

    private DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * 保存联系人，已有则覆盖
     */
    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_ID, user.getUsername());
        values.put(COLUMN_NAME_NICK, user.getNickname());
        values.put(COLUMN_NAME_AVATAR, user.getAvatar());
        // replace deletes any row with the same username and inserts the new one. Saving a contact
        // twice leaves one row with the latest nickname and avatar.
        dbHelper.getWritableDatabase().replace(TABLE_NAME, null, values);
    }

    public void deleteContact(String username) {
        dbHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[]{username});
    }

    /**
     * 没有该联系人时返回null
     */
    public EaseUser getOneContact(String username) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, null, COLUMN_NAME_ID + " = ?", new String[]{username}, null, null, null);
        try {
            // username is the primary key, so at most one row matches, and moveToFirst decides
            // between a contact and null.
            return cursor.moveToFirst() ? readUser(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 全部联系人，以环信id为key
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = readUser(cursor);
                // Keys are usernames, and since username is the primary key, no entry overwrites
                // another.
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private EaseUser readUser(Cursor cursor) {
        EaseUser user = new EaseUser(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
        user.setNickname(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NICK)));
        user.setAvatar(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AVATAR)));
        return user;
    }
}
