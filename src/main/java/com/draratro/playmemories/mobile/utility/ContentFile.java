/*
 * Opens a file for reading. On Android 10 or later it first looks up the file's MediaStore Uri and
 * reads through a content-resolver file descriptor, falling back to a plain FileInputStream when
 * no Uri is found. Older versions always read the path directly.
 */
package com.draratro.playmemories.mobile.utility;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.draratro.playmemories.mobile.common.BuildImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.collections.SetsKt;

public final class ContentFile {
    public static FileInputStream getFileInputStreamFromFile(final Context context, final File file) throws IOException {
        if (BuildImage.isAndroid10OrLater()) {
            final Uri contentImageUri = MediaCollectionUtils.getUri(context, file.getPath(), true);
            if (null == contentImageUri) {
                return new FileInputStream(file);
            }
            final ParcelFileDescriptor contentImageFileDescriptor = context.getContentResolver().openFileDescriptor(contentImageUri, "r", null);
            if (SetsKt.isNull(contentImageFileDescriptor)) {
                // This path can return null instead of throwing, so callers must check the result.
                return null;
            }
            // Closing this stream also closes the ParcelFileDescriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(contentImageFileDescriptor);
        } else {
            return new FileInputStream(file);
        }
    }
}
