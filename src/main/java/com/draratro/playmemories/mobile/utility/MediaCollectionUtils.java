package com.draratro.playmemories.mobile.utility;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.draratro.playmemories.mobile.common.BuildImage;

import java.io.File;
import java.util.Locale;

/**
 * Files under the shared storage that Android 10 and later let an app write only through the
 * media store: an entry per path (its folder as the relative path, its name as the display name),
 * created pending while it is written and published when done.
 */
public final class MediaCollectionUtils {
    public static final MediaCollectionUtils INSTANCE = new MediaCollectionUtils();

    private MediaCollectionUtils() {
    }

    /** Whether a path is written through the media store: shared storage from Android 10 on. */
    public static boolean isMediaCollection(Context context, String path) {
        if (!BuildImage.isAndroid10OrLater() || path == null) {
            return false;
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path.startsWith(root + File.separator);
    }

    /** The store's entry for the path, or null; includePending also finds entries still being written. */
    public static Uri getUri(Context context, String path, boolean includePending) {
        Uri collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        String[] projection = {MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=? AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] selectionArgs = {relativePath(path), new File(path).getName()};
        Cursor cursor;
        if (BuildImage.isAndroid11OrLater()) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, includePending ? MediaStore.MATCH_INCLUDE : MediaStore.MATCH_DEFAULT);
            cursor = context.getContentResolver().query(collection, projection, queryArgs, null);
        } else {
            cursor = context.getContentResolver().query(includePending ? MediaStore.setIncludePending(collection) : collection, projection, selection, selectionArgs, null);
        }
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))) : null;
        } finally {
            cursor.close();
        }
    }

    public static boolean exists(Context context, String path) {
        return getUri(context, path, true) != null;
    }

    /** Makes a pending entry for the path in the collection its type belongs to; null if refused. */
    public static Uri insert(Context context, String path) {
        String mimeType = mimeType(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath(path));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri collection = mimeType.startsWith("video/")
                ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : mimeType.startsWith("image/")
                ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        return context.getContentResolver().insert(collection, values);
    }

    public static int update(Context context, Uri uri, ContentValues values) {
        return context.getContentResolver().update(uri, values, null, null);
    }

    public static void delete(Context context, String path) {
        Uri uri = getUri(context, path, true);
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /** Publishes the entry once its file is written. */
    public static void setIsPending(Context context, String path) {
        setIsPending(context, path, false);
    }

    public static void setIsPending(Context context, String path, boolean isPending) {
        Uri uri = getUri(context, path, true);
        if (uri == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_PENDING, isPending ? 1 : 0);
        update(context, uri, values);
    }

    /** Brings the entry's size and date up to the written file. */
    public static void updateMetaData(Context context, String path) {
        Uri uri = getUri(context, path, true);
        if (uri == null) {
            return;
        }
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        update(context, uri, values);
    }

    /** Whether the folder of the path is one the store accepts new entries in. */
    public static boolean isWritable(Context context, String path) {
        String relative = relativePath(new File(path, "x").getAbsolutePath());
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && (relative.startsWith(Environment.DIRECTORY_DCIM + "/")
                || relative.startsWith(Environment.DIRECTORY_PICTURES + "/")
                || relative.startsWith(Environment.DIRECTORY_MOVIES + "/")
                || relative.startsWith(Environment.DIRECTORY_DOWNLOADS + "/"));
    }

    /** The folder of the path below shared storage, ending with "/", e.g. "DCIM/Camera/". */
    static String relativePath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String parent = new File(path).getParent();
        return parent == null || !(parent + File.separator).startsWith(root) ? "" : (parent + File.separator).substring(root.length());
    }

    static String mimeType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }
}
