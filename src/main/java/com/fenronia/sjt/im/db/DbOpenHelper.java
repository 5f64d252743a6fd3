/*
 * Owns the SQLite database im.db that UserDao and InviteMessgeDao share, and creates both tables
 * the first time it is opened. Each DAO gets the helper through getInstance, so both work on one
 * helper per application context. Table and column names come from the DAO constants, which keeps
 * the schema and the queries in step.
 */
package com.fenronia.sjt.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天本地库：联系人资料与好友申请
 */
class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "im.db";
    private static final int DATABASE_VERSION = 1;
    private static DbOpenHelper instance;
    private final Context appContext;

    private DbOpenHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /** 每个 Application 一个实例 */
    static synchronized DbOpenHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The contexts are compared by reference, so the helper is rebuilt only when a different
        // application context arrives.
        if (instance == null || instance.appContext != appContext) {
            instance = new DbOpenHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username is the primary key, which lets UserDao.saveContact use replace to overwrite an
        // existing contact.
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " ("
                + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                + UserDao.COLUMN_NAME_NICK + " TEXT, "
                + UserDao.COLUMN_NAME_AVATAR + " TEXT)");
        db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " ("
                + InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + InviteMessgeDao.COLUMN_NAME_FROM + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_REASON + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
