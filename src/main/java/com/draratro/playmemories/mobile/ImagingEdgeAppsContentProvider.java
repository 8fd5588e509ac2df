/*
 * Lets partner apps read and write shared values through the content provider interface, with the
 * values kept in the "DATA_SHARE" SharedPreferences of the application context. Column names are
 * translated to preference keys through Consts.CURSOR_MAP first and Consts.AUTH_INFO_CURSOR_MAP
 * second, and the "saving_path" column is answered from a static callback instead. Callers that
 * PartnerChecker.isPartner rejects get a SecurityException from query and update; delete, insert
 * and getType do nothing.
 */
package com.draratro.playmemories.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Iterator;
import java.util.Map;

import jp.co.draratro.imagingedgemobile.library.datashare.IImagingEdgeAppsLibrary;
import jp.co.draratro.imagingedgemobile.library.datashare.PartnerChecker;
import jp.co.draratro.imagingedgemobile.library.datashare.util.Consts;

public class ImagingEdgeAppsContentProvider extends ContentProvider {
    private static final String TAG = ImagingEdgeAppsContentProvider.class.getSimpleName();
    /**
     * Static, so the callback set through setCallback is shared by every provider instance; it may
     * be null.
     */
    private static IImagingEdgeAppsLibrary mCallback;
    private static PartnerChecker sPartnerChecker = new PartnerChecker();

    private String getPath() {
        String value = "";
        if (mCallback == null) {
            RealmFlowFactory.trimTag(TAG);
        } else {
            RealmFlowFactory.trimTag(TAG);
            value = mCallback.getValue();
        }
        // TextUtils.isEmpty covers both null and "", so the result is never null: with no callback
        // or no value it is the empty string.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static void setCallback(IImagingEdgeAppsLibrary callback) {
        mCallback = callback;
    }

    public int delete(@NonNull Uri uri, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    public boolean onCreate() {
        return true;
    }

    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
            @Nullable String selection, @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        uri.toString();
        RealmFlowFactory.trimTag(TAG);
        sPartnerChecker.getClass();
        // getCallingPackage names the app that made this call, and isPartner checks that name.
        String callingPackage = getCallingPackage();

        Context context = getContext();
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return null;
        } else if (sPartnerChecker.getClass() != null) {
            if (sPartnerChecker.isPartner(applicationContext, callingPackage)) {
                // A null projection returns null rather than a cursor.
                if (projection != null) {
                    MatrixCursor matrixCursor = new MatrixCursor(projection);

                    if (matrixCursor.getCount() != 0) {
                        return matrixCursor;
                    }

                    String[] strArr = new String[projection.length];

                    // Fills one value per requested column, in projection order. For example, for
                    // ["saving_path", "x"], with saving_path in CURSOR_MAP and "x" in neither map,
                    // the row is [getPath(), null].
                    for (int i = 0; i < projection.length; i++) {
                        Map<String, String> map = Consts.CURSOR_MAP;

                        if (map.containsKey(projection[i])) {
                            // saving_path comes from the callback only when it is a CURSOR_MAP
                            // key; otherwise it is looked up in AUTH_INFO_CURSOR_MAP like any
                            // other name.
                            if (projection[i].equals("saving_path")) {
                                strArr[i] = getPath();
                            } else {
                                // Reads the preferences in private mode (0); a key that was never
                                // written yields null in that column.
                                strArr[i] =
                                        applicationContext.getSharedPreferences("DATA_SHARE", 0).getString(map.get(projection[i]), null);
                            }
                        } else {
                            Map<String, String> map2 = Consts.AUTH_INFO_CURSOR_MAP;
                            if (map2.containsKey(projection[i])) {
                                strArr[i] = applicationContext.getSharedPreferences("DATA_SHARE", 0).getString(map2.get(projection[i]), null);
                            }
                        }
                    }

                    matrixCursor.addRow(strArr);
                    return matrixCursor;
                }

                return null;
            } else {
                throw new SecurityException();
            }
        } else {
            throw null;
        }
    }

    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        uri.toString();
        RealmFlowFactory.trimTag(TAG);

        // Null values leave nothing to write, so 0 is returned before any partner check.
        if (values == null) {
            RealmFlowFactory.trimTag(TAG);
            return 0;
        }
        sPartnerChecker.getClass();
        String callingPackage = getCallingPackage();

        Context context = getContext();
        if (context == null) {
            return 0;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return 0;
        } else if (sPartnerChecker.getClass() != null) {
            if (sPartnerChecker.isPartner(applicationContext, callingPackage)) {
                int i = 0;
                Iterator it = values.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    Map<String, String> map = Consts.CURSOR_MAP;

                    // A key found in CURSOR_MAP with a non-null value is written under its mapped
                    // key; otherwise AUTH_INFO_CURSOR_MAP is tried, again only with a non-null
                    // value. Null values are never written, so update cannot clear a stored entry.
                    if (!map.containsKey(str) || values.getAsString(str) == null) {
                        Map<String, String> map2 = Consts.AUTH_INFO_CURSOR_MAP;
                        if (map2.containsKey(str) && values.getAsString(str) != null) {
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the returned count does not wait for storage.
                            applicationContext.getSharedPreferences("DATA_SHARE", 0).edit().putString(map2.get(str), values.getAsString(str)).apply();
                            i++;
                        }
                    } else {
                        applicationContext.getSharedPreferences("DATA_SHARE", 0).edit().putString(map.get(str), values.getAsString(str)).apply();
                        i++;
                    }
                }

                RealmFlowFactory.trimTag(TAG);
                // Counts the keys written: {a: "1", b: null, c: "2"}, with a and b mapped and c
                // unmapped, returns 1.
                return i;
            } else {
                RealmFlowFactory.trimTag(TAG);
                throw new SecurityException();
            }
        } else {
            throw null;
        }
    }
}
