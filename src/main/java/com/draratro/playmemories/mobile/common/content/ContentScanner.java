/*
 * Asks Android's media scanner to register files and reports each file's content URI, then a batch
 * summary, to a caller's callback. The instance scan stores the callback, resets the shared URI
 * map and counter, starts the scan, and schedules a timer that delivers the summary if the files
 * have not all reported in time. The scanner listener and the timer both synchronize on the
 * ContentScanner instance. Whichever of them delivers the summary first clears mCallback, so the
 * other stays silent.
 */
package com.draratro.playmemories.mobile.common.content;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.FileUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentScanner {
    /**
     * Set for one batch and cleared once its summary is delivered; while it is null, the listener
     * and the timer report nothing.
     */
    public IContentScanner mCallback;
    /**
     * Counts files in the current batch that ended with a non-null URI.
     */
    public final AtomicInteger mRegistered = new AtomicInteger(0);
    public final Timer mTimer = new Timer();
    /**
     * Maps each reported file path to its URI, null included, so its size can be compared with the
     * number of requested paths. Duplicate paths share one key, so the size never reaches the
     * array length; then only the timer delivers the summary.
     */
    public final LinkedHashMap mUris = new LinkedHashMap();

    public interface IContentScanner {
        void onScanCompleted(String filePath, Uri uri);

        void onScanCompleted(HashMap<String, Uri> uris, int registeredCount);
    }

    public final void scan(final String[] filePaths, IContentScanner callback) {
        if (!AdbAssert.isNull(this.mCallback)) {
            return;
        }
        ObjectUtil.toString(filePaths);
        StringsKt__AppendableKt.trace$1();
        this.mCallback = callback;
        // Locals capture the same shared map and counter so the anonymous listener and the timer
        // can update them.
        final LinkedHashMap linkedHashMap = this.mUris;
        linkedHashMap.clear();
        final AtomicInteger atomicInteger = this.mRegistered;
        atomicInteger.set(0);
        // Per-batch flag that keeps this batch's timer from reporting into a callback set by a
        // later scan once this batch has already finished.
        final AtomicBoolean batchDone = new AtomicBoolean(false);
        MediaScannerConnection.scanFile(App.mInstance, filePaths, null, new MediaScannerConnection.OnScanCompletedListener() {
            public final void onScanCompleted(String filePath, Uri uri) {
                synchronized (ContentScanner.this) {
                    if (uri == null) {
                        // The scanner gave no URI; look the file up in the media store instead
                        Context context = App.mInstance;
                        Uri contentUri = MediaStore.Images.Media.getContentUri(FileUtil.getVolumeFromFilePath(context, filePath));
                        String[] selectionArgs;
                        String selection;
                        // Android 10 and later match on relative path plus display name; older
                        // versions match the absolute path in _data.
                        if (BuildImage.isAndroid10OrLater()) {
                            selectionArgs = new String[]{FileUtil.getRelativePathFromFilePath(context, filePath), FileUtil.getFileName(filePath)};
                            selection = "relative_path=? AND _display_name=?";
                        } else {
                            selectionArgs = new String[]{filePath};
                            selection = "_data=?";
                        }
                        Uri foundUri = null;
                        try {
                            Cursor query = context.getContentResolver().query(contentUri, null, selection, selectionArgs, null);
                            if (query != null) {
                                Uri queriedUri = null;
                                try {
                                    // The first matching row's _id is appended to the volume's
                                    // content URI; an id of 42 gives that URI followed by /42.
                                    if (AdbAssert.isTrue(query.moveToFirst())) {
                                        queriedUri = Uri.withAppendedPath(contentUri, String.valueOf(query.getLong(query.getColumnIndex("_id"))));
                                    }
                                } catch (Throwable th) {
                                    try {
                                        query.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                    throw th;
                                }
                                query.close();
                                foundUri = queriedUri;
                            }
                        } catch (Exception e) {
                            AdbAssert.shouldNeverReachHere$1();
                        }
                        uri = foundUri;
                    }
                    if (ContentScanner.this.mCallback != null) {
                        StringsKt__AppendableKt.trace$1();
                        ContentScanner.this.mCallback.onScanCompleted(filePath, uri);
                        linkedHashMap.put(filePath, uri);
                        if (uri != null) {
                            atomicInteger.incrementAndGet();
                        }
                        // All requested paths have now reported, so the summary goes out and the
                        // batch ends.
                        if (linkedHashMap.size() == filePaths.length) {
                            ContentScanner.this.mCallback.onScanCompleted(linkedHashMap, atomicInteger.get());
                            batchDone.set(true);
                            ContentScanner.this.mCallback = null;
                        }
                    }
                }
            }
        });
        // Allows three seconds per file: four files give 12000 ms. An empty array gives no delay,
        // and the timer reports an empty map with a count of 0.
        this.mTimer.schedule(new TimerTask() {
            public final void run() {
                synchronized (ContentScanner.this) {
                    if (ContentScanner.this.mCallback != null && !batchDone.get()) {
                        StringsKt__AppendableKt.anonymousTrace("TimerTask");
                        ContentScanner.this.mCallback.onScanCompleted(linkedHashMap, atomicInteger.get());
                        ContentScanner.this.mCallback = null;
                    }
                }
            }
        }, (long) (filePaths.length * 3000));
    }

    /** Registers one file with the media store, with no one waiting for the result. */
    public static void scan(final String filePath) {
        StringsKt__AppendableKt.trace$1();
        MediaScannerConnection.scanFile(App.mInstance, new String[]{filePath}, null, null);
    }

    /**
     * Runs a batch of one path, so the callback gets that file's result and then a summary holding
     * one entry.
     */
    public final void scan(final String filePath, final IContentScanner callback) {
        scan(new String[]{filePath}, callback);
    }
}
