/*
 * Opens the SQLite database file leyou2sdk.db at schema version 1 and, when the file is first
 * created, builds the login table with an integer primary key plus name and token text columns.
 */
package com.talsaren.zhenhaowan.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class Ly2SDKDBHelper extends SQLiteOpenHelper {
    private final static int DB_VERSION = 1;
    private final static String DB_NAME = "leyou2sdk.db";
    public static final String LOGIN_TABLE_NAME = "ly2sdklogin";
    private String CREATE_LOGIN_TABLE = "CREATE TABLE IF NOT EXISTS ly2sdklogin(_id INTEGER PRIMARY KEY, name TEXT, token TEXT)";

    public Ly2SDKDBHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS in the statement keeps creation from failing when the table is already
        // present.
        db.execSQL(CREATE_LOGIN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
