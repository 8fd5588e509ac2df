/*
 * Pairs a title and an arbitrary payload object with an icon that is downloaded in the background
 * and decoded into a Bitmap for registered callbacks. The constructor creates a temp cache file
 * and, when an icon URL is given, posts a download task to the scheduler keyed by that URL. The
 * task runs a ContentDownloader into the file, and its completion or failure records mError and
 * calls doCallback. doCallback decodes the file once on success and passes the bitmap, which may
 * be null, to each registered callback. destroy sets the shared destroyed flag, removes the posted
 * task by URL, drops the callbacks and recycles the bitmap.
 */
package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValueCallback;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ArbitraryObject implements IPropertyValue {
    /**
     * Checked by the download task before it starts and also passed to ContentDownloader, so
     * destroy can stop a download that has not begun yet.
     */
    public final AtomicBoolean mDestroyed = new AtomicBoolean();
    /**
     * Insertion-ordered set, so listeners are notified in the order they were added, and a
     * listener added twice is notified once.
     */
    public final LinkedHashSet<IPropertyValueCallback> mCallbacks = new LinkedHashSet<>();
    /**
     * Null until the download reports back; then Success or the reported error, which doCallback
     * uses to decide whether to decode the file.
     */
    public ContentDownloader.EnumDownloadError mError;
    public final MultiThreadedTaskScheduler mExecuter;
    public final File mIconFile;
    public final String mIconUrl;
    public final Object mObject;
    /**
     * Decoded lazily from mIconFile on the first successful callback, then recycled and cleared by
     * destroy.
     */
    public Bitmap mBitmap;
    public final String mTitle;

    public ArbitraryObject(final String title, final Object object, final String iconUrl, final MultiThreadedTaskScheduler executer) {
        File iconFile;
        try {
            // Each instance gets its own uniquely named temp file in the app cache directory as
            // the download target; on IOException the file reference is left null.
            iconFile = File.createTempFile(".icon", ".cache", App.mInstance.getCacheDir());
        } catch (IOException t) {
            AdbAssert.shouldNeverReachHere$1();
            iconFile = null;
        }
        this.mIconFile = iconFile;
        // Created before the fields below are assigned, but it reads mIconUrl and mIconFile only
        // when it runs, which happens after the constructor has set them.
        final Runnable downloadCallable = new Runnable() {
            @Override
            public final void run() {
                // Skips the download when destroy ran between posting and execution.
                if (ArbitraryObject.this.mDestroyed.get()) {
                    return;
                }
                final String iconUrl = ArbitraryObject.this.mIconUrl;
                final File iconFile = ArbitraryObject.this.mIconFile;
                final ContentDownloader.IDownloadContentCallback callback = new ContentDownloader.IDownloadContentCallback() {
                    @Override
                    public final void progressChanged(final long totalDownloadedByte, final long contentSize, final String contentFilePath) {
                    }

                    @Override
                    public final void downloadCompleted(final String contentFilePath) {
                        synchronized (this) {
                            ArbitraryObject.this.mError = ContentDownloader.EnumDownloadError.Success;
                            ArbitraryObject.this.doCallback();
                        }
                    }

                    @Override
                    public final void downloadFailed(final ContentDownloader.EnumDownloadError error) {
                        synchronized (this) {
                            ArbitraryObject.this.mError = error;
                            ArbitraryObject.this.doCallback();
                        }
                    }
                };
                final EnumNetwork network = EnumNetwork.P2P;
                new ContentDownloader(iconUrl, iconFile, callback, ArbitraryObject.this.mDestroyed).run();
            }
        };
        this.mTitle = title;
        this.mObject = object;
        this.mIconUrl = iconUrl;
        this.mExecuter = executer;
        // Only a non-empty URL schedules a download, keyed by the URL so destroy can remove it
        // with the same key; with an empty URL nothing is downloaded and mError stays null.
        if (AdbAssert.isFalse(TextUtils.isEmpty(this.mIconUrl))) {
            this.mExecuter.post(this.mIconUrl, downloadCallable);
        }
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    public final void destroy() {
        this.mDestroyed.set(true);
        if (this.mExecuter != null) {
            this.mExecuter.remove(this.mIconUrl);
        }
        this.mCallbacks.clear();
        if (this.mBitmap != null) {
            this.mBitmap.recycle();
            this.mBitmap = null;
        }
    }

    public final void doCallback() {
        // Decodes only once, and only after a successful download; after a failure with no earlier
        // decode, every callback receives null.
        if (this.mBitmap == null && this.mError == ContentDownloader.EnumDownloadError.Success) {
            this.mBitmap = BitmapFactory.decodeFile(this.mIconFile.getAbsolutePath());
        }
        final Iterator<IPropertyValueCallback> i = this.mCallbacks.iterator();
        while (i.hasNext()) {
            i.next().bitmapLoaded(this.mBitmap);
        }
    }

    @Override
    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override
    public final boolean isEqual(final IPropertyValue value) {
        // Matches the title against the other value's toString, so two objects with the same title
        // count as equal whatever their payloads.
        return this.mTitle.equals(value.toString());
    }

    @Override
    public final Object objectValue() {
        return this.mObject;
    }

    @Override
    public final String toString() {
        return this.mTitle;
    }
}
