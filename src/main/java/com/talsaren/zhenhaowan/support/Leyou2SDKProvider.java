/*
 * ContentProvider that exposes the ly2sdklogin table of a database opened through Ly2SDKDBHelper,
 * under the authority declared here. onCreate must run first because it opens the writable
 * database that every other method uses. Query, insert and delete act on that table whatever the
 * uri, and insert and delete then notify observers of the uri that was passed in.
 */
package com.talsaren.zhenhaowan.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Leyou2SDKProvider extends ContentProvider {
	public static final int User_Login = 1;

	public static final String AUTHORITY = "com.talsaren.zhenhaowan.leyouprovider";
	public static final String NAME = "ly2sdklogin";
	private static final UriMatcher mMatcher;
	
	private Context mContext;
	Ly2SDKDBHelper mLy2SDKDBHelper = null;
	SQLiteDatabase db = null;
	
	static {
		// Registers authority/ly2sdklogin as code User_Login, though no method here consults the
		// matcher.
		mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mMatcher.addURI(AUTHORITY, NAME,User_Login);
	}

	public Leyou2SDKProvider() {
	}

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = db.delete(NAME, selection, selectionArgs);
		mContext.getContentResolver().notifyChange(uri,null);
        return count;
    }

	/**
	 * Empties the table directly, without notifying observers of any uri.
	 */
	public void clearData()  {  
		db.execSQL("delete from ly2sdklogin");  
    }
	
	@Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
		db.insert(NAME, null, contentValues);
		mContext.getContentResolver().notifyChange(uri,null);
        // Returns the uri it was given rather than one naming the new row; the row id from insert
        // is discarded.
        return  uri;
    }

    @Override
    public boolean onCreate() {
		mContext = getContext();
		mLy2SDKDBHelper = new Ly2SDKDBHelper(getContext());
		db = mLy2SDKDBHelper.getWritableDatabase();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
		return db.query(NAME,projection,selection,selectionArgs,null,null,null);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Writes nothing and always reports zero rows changed.
        return 0;
    }
}
