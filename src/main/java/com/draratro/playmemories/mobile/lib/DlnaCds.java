/*
 * Exposes the native content-directory data as a read-only Android ContentProvider. query wraps
 * each request in a CdsCursor registered for change notifications on the request URI, getType
 * picks a MIME type from the URI path or options, and insert, delete and update always throw
 * SQLException.
 */
package com.draratro.playmemories.mobile.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

public class DlnaCds extends ContentProvider {

	@Override
	public final boolean onCreate() {
		return true;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor ret = null;
		try {
			ret = new CdsCursor(uri, projection, selection, selectionArgs, sortOrder, this);
			// Registers the cursor so that a notifyChange on this uri through the resolver reaches
			// the cursor's observers.
			ret.setNotificationUri(getContext().getContentResolver(), uri);
		} catch (Exception ex) {
			// Any failure while building the cursor yields no result
			ret = null;
		}
		return ret;
	}

	@Override
	public final String getType(Uri uri) {
		String type = DlnaCdsStore.TYPE_OBJECT;
		// Metadata is tested first, so a URI carrying both options, e.g.
		// ?metadata=true&search=true, gets TYPE_METADATA; with neither suffix nor option,
		// TYPE_OBJECT stays.
		if (uri.getPath().endsWith("/metadata") || DlnaCdsStore.getOptionBoolean(uri, DlnaCdsStore.OPTION_METADATA)) {
			type = DlnaCdsStore.TYPE_METADATA;
		} else if (uri.getPath().endsWith("/search") || DlnaCdsStore.getOptionBoolean(uri, DlnaCdsStore.OPTION_SEARCH)) {
			type = DlnaCdsStore.TYPE_SEARCH;
		}
		return type;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		throw new SQLException("Not supported");
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new SQLException("Not supported");
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new SQLException("Not supported");
	}

}
