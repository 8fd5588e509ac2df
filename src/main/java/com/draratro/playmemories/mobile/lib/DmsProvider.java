/*
 * Exposes a content provider whose query returns a DmsCursor built from the context and the
 * caller's selection string, with the query URI set as its notification URI. getType always
 * reports the same directory list type. delete throws, while insert and update only log and then
 * return null or 0. insert also notifies observers of CONTENT_URI, which reaches cursors whose
 * notification URI matches it.
 */
package com.draratro.playmemories.mobile.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

public class DmsProvider extends ContentProvider {
	public static final String AUTHORITY = "com.draratro.playmemories.mobile.lib.upnp";
	public static final Uri CONTENT_URI;
	/**
	 * Maps the key title to the FRIENDLY_NAME column name.
	 */
	public static final HashMap COLUMNAME_MAP;
	public static final String FRIENDLY_NAME = "FRIENDLY_NAME";
	public static final String ID = "_id";
	public static final String[] PROJECTION;
	private static final String TAG = "PlayMemoriesLib";
	public static final String TYPE_UPNP_LIST = "vnd.android.cursor.dir/vnd.upnp.list";

	static {
		CONTENT_URI = Uri.parse("content://com.draratro.playmemories.mobile.lib.upnp/");
		String[] projection = new String[2];
		projection[0] = "_id";
		projection[1] = "FRIENDLY_NAME";
		PROJECTION = projection;
		COLUMNAME_MAP = new HashMap();
		COLUMNAME_MAP.put("title", "FRIENDLY_NAME");
	}

	public DmsProvider() {
		super();
		return;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.e("PlayMemoriesLib", "delete not supported");
		throw new SQLException("Not supported");
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.upnp.list";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Log.e("PlayMemoriesLib", "insert not suppreted");
		this.getContext().getContentResolver().notifyChange(DmsProvider.CONTENT_URI, null);
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Of the query arguments, only selection reaches the cursor; projection, selectionArgs and
		// sortOrder are not passed on.
		DmsCursor cursor = new DmsCursor(this.getContext(), selection);
		// Registering the query URI lets a notifyChange on a matching URI, such as insert's call
		// on CONTENT_URI, mark this cursor as changed.
		cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Log.e("PlayMemoriesLib", "update not suppreted");
		return 0;
	}
}
