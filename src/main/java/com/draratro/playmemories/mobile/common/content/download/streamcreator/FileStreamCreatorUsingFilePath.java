/*
 * Opens a buffered output stream, or returns a Uri, for writing downloaded content to the path
 * held as this object's context. Paths that MediaCollectionUtils reports as part of a media
 * collection go through the content resolver, which reuses the existing entry or inserts a new
 * one. Other paths are written directly on disk. create and createUri each make this choice on
 * their own.
 */
package com.draratro.playmemories.mobile.common.content.download.streamcreator;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.common.detail.AbstractActionBarAnimationController;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileStreamCreatorUsingFilePath extends AbstractActionBarAnimationController {
    public FileStreamCreatorUsingFilePath(final Object context) {
        super(context);
    }

    /**
     * Returns null when no Uri can be obtained, when the resolver gives no stream, or when opening
     * fails.
     */
    @Override
    @Nullable
    public final BufferedOutputStream create() {
        if (MediaCollectionUtils.isMediaCollection(App.mInstance, ((File)this.activity).getAbsolutePath())) {
            Uri uri;
            // When the path already has an entry, its Uri is reused; otherwise insert adds a new
            // entry and returns its Uri.
            if (MediaCollectionUtils.exists(App.mInstance, ((File)this.activity).getAbsolutePath())) {
                uri = MediaCollectionUtils.getUri(App.mInstance, ((File)this.activity).getAbsolutePath(), true);
            } else {
                uri = MediaCollectionUtils.insert(App.mInstance, ((File)this.activity).getAbsolutePath());
            }

            if (uri != null) {
                try {
                    OutputStream stream = App.mInstance.getContentResolver().openOutputStream(uri);
                    return (stream != null) ? (new BufferedOutputStream(stream)) : null;
                } catch (FileNotFoundException e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
            }

            return null;
        }

        try {
            // FileOutputStream truncates an existing file, so earlier content at this path is
            // overwritten.
            return new BufferedOutputStream(new FileOutputStream((File)this.activity));
        } catch (FileNotFoundException e) {
            AdbAssert.shouldNeverReachHere$1();
        }

        return null;
    }

    /**
     * Unlike create, this opens nothing. For a path outside a media collection, it only wraps the
     * absolute path as a file Uri.
     */
    @Override
    @Nullable
    public final Uri createUri() {
        if (MediaCollectionUtils.isMediaCollection(App.mInstance, ((File)this.activity).getAbsolutePath())) {
            if (MediaCollectionUtils.exists(App.mInstance, ((File)this.activity).getAbsolutePath())) {
                return MediaCollectionUtils.getUri(App.mInstance, ((File)this.activity).getAbsolutePath(), true);
            } else {
                return MediaCollectionUtils.insert(App.mInstance, ((File)this.activity).getAbsolutePath());
            }
        }
        return Uri.fromFile(new File(((File)this.activity).getAbsolutePath()));
    }
}
