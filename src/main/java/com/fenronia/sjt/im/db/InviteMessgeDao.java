/*
 * Stores friend invitations in the new_friends_msgs table of the shared im.db. DemoHelper saves
 * one row per invitation received, getMessagesList reads them back newest first, and deleteMessage
 * clears everything from one sender. Each row gets an autoincrement id, so repeated invitations
 * from the same user are kept as separate rows.
 */
package com.fenronia.sjt.im.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenronia.sjt.im.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的好友申请
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_FROM = "username";
    static final String COLUMN_NAME_REASON = "reason";
    static final String COLUMN_NAME_TIME = "time";

    private DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_FROM, message.getFrom());
        values.put(COLUMN_NAME_REASON, message.getReason());
        values.put(COLUMN_NAME_TIME, message.getTime());
        // The id column is left out, so SQLite assigns the next autoincrement value.
        dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * 全部申请，新的在前
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<>();
        // Sorting by id descending reverses insertion order; the stored time plays no part in the
        // ordering.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, COLUMN_NAME_ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage message = new InviteMessage();
                message.setFrom(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FROM)));
                message.setReason(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_REASON)));
                message.setTime(cursor.getLong(cursor.getColumnIndex(COLUMN_NAME_TIME)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * 删除该用户发来的全部申请
     */
    public void deleteMessage(String from) {
        // Removes every row from that sender: three invitations from the same user all go at once.
        dbHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
    }
}
