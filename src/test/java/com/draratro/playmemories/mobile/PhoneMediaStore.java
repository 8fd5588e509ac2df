/*
 * Backs external storage and the media store for Robolectric tests. install() mounts storage at
 * the folder above the app's files directory, creates DCIM and registers this provider under the
 * media authority. Entries live in mEntries, where an entry's id is its list position plus one,
 * and file() maps any URI's trailing id to that entry's file. insert adds an entry and routes
 * writes for its URIs to that file. query serves one entry's row, an id lookup, or a filtered
 * listing. delete and openFile act on the file itself.
 */
package com.draratro.playmemories.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone's shared storage on Robolectric: mounted, holding the app's own folder and DCIM
 * as on a phone, with its media store (authority "media", which Robolectric lacks): an entry is a file
 * under shared storage at its relative path and display name; entries are found by the two, and
 * their content is that file (read through the entry); the listing the app's refresh asks for gives the entries of the
 * asked folders and types.
 */
public class PhoneMediaStore extends ContentProvider {
    /**
     * Entries in insertion order, where id n is index n-1. Nothing ever removes from this list, so
     * ids stay valid after a delete, which only removes the file.
     */
    private final List<ContentValues> mEntries = new ArrayList<>();

    public static void install() {
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The files directory and the default storage are both marked mounted, so state checks on
        // either path report mounted.
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is rooted at the part of the files path before /Android/data/, e.g.
        // /sdcard/Android/data/pkg/files gives /sdcard. If that segment is absent, indexOf returns
        // -1 and substring throws.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(files.getPath().substring(0, files.getPath().indexOf("/Android/data/"))));
        // Registering under MediaStore.AUTHORITY makes the app's resolver calls on media URIs land
        // in this class.
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdir();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The values are copied, so later changes by the caller don't alter the stored entry. The
        // new id is the list size after adding, e.g. 1 for the first insert.
        mEntries.add(new ContentValues(values));
        Uri entry = ContentUris.withAppendedId(uri, mEntries.size());
        // Its content is written to the file (Robolectric's descriptors need java.io opened to close).
        File file = file(entry);
        // Writes through the returned URI and through the primary-volume Files URI with the same
        // id both reach one file. That file is fixed here from the path and name at insert time.
        for (Uri u : new Uri[] {entry, ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), mEntries.size())}) {
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(u, () -> {
                // Parent folders are made when the stream opens, so an entry under a new relative
                // path can be written. If the file still can't be opened, the supplier yields
                // null.
                file.getParentFile().mkdirs();
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    return null;
                }
            });
        }
        return entry;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (args == null) { // one entry's columns
            MatrixCursor cursor = new MatrixCursor(projection);
            // The id is the URI's last segment, and the row comes from the entry at id-1, so an id
            // with no entry throws IndexOutOfBoundsException.
            cursor.addRow(row((int) ContentUris.parseId(uri), projection));
            return cursor;
        }
        // Exactly two args are read as relative path and display name. Any other count is treated
        // as a listing filter.
        if (args.length != 2) {
            return listing(projection, args);
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
        // Every matching id is returned in insert order, so repeated path and name pairs give
        // several rows. Each stored entry must carry both columns, since a null value makes equals
        // throw.
        for (int id = 1; id <= mEntries.size(); id++) {
            ContentValues v = mEntries.get(id - 1);
            if (v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).equals(args[0])
                    && v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).equals(args[1])) {
                cursor.addRow(new Object[] {id});
            }
        }
        return cursor;
    }

    /** The entries whose folder and type are among args, with the asked columns (dates in seconds, from the file). */
    private Cursor listing(String[] projection, String[] args) {
        // Folders and MIME types share one list. With {"DCIM/", "Pictures/", "image/jpeg"}, an
        // entry in DCIM/ of type image/jpeg passes, while one in DCIM/ of type video/mp4 does not.
        List<String> wanted = List.of(args);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int id = 1; id <= mEntries.size(); id++) {
            ContentValues v = mEntries.get(id - 1);
            File file = file(ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), id));
            // Entries whose file was deleted are skipped here, because their file no longer
            // exists.
            if (!file.exists() || !wanted.contains(v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
                    || !wanted.contains(v.getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                continue;
            }
            cursor.addRow(row(id, projection));
        }
        return cursor;
    }

    /** An entry's columns: its values, or what its file tells. */
    private Object[] row(int id, String[] projection) {
        // File-derived columns are read at query time, so they reflect anything written after
        // insert.
        ContentValues v = mEntries.get(id - 1);
        File file = file(ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), id));
        Object[] row = new Object[projection.length];
        for (int k = 0; k < row.length; k++) {
            switch (projection[k]) {
                case MediaStore.MediaColumns._ID: row[k] = id; break;
                case MediaStore.MediaColumns.VOLUME_NAME: row[k] = MediaStore.VOLUME_EXTERNAL_PRIMARY; break;
                case MediaStore.MediaColumns.DATA: row[k] = file.getPath(); break;
                case MediaStore.MediaColumns.SIZE: row[k] = file.length(); break;
                // Added and modified dates are in seconds and the taken date is in milliseconds. A
                // lastModified of 12,345 gives 12 for the first two and 12,345 for the taken date.
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED: row[k] = file.lastModified() / 1000; break;
                case MediaStore.MediaColumns.DATE_TAKEN: row[k] = file.lastModified(); break;
                // Any other column comes from the stored values; a column that was never inserted
                // or updated comes out null.
                default: row[k] = v.get(projection[k]);
            }
        }
        return row;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Merges the values into the entry, replacing same-named columns, and reports 1. A changed
        // path or name makes file() point elsewhere but does not move the existing file.
        mEntries.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        // Only the file goes; the entry keeps its id and values. The result is 0 when the file was
        // absent or could not be deleted.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns a mode such as "r" or "w" into descriptor flags. A file that cannot be
        // opened raises FileNotFoundException.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Only the URI's trailing id is used, whatever its volume or path.
     */
    private File file(Uri uri) {
        ContentValues v = mEntries.get((int) ContentUris.parseId(uri) - 1);
        return new File(new File(Environment.getExternalStorageDirectory(), v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
