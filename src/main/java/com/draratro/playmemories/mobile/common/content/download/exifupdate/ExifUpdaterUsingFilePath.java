/*
 * Rewrites a JPEG's EXIF losslessly into mOutputStream, copying the image while replacing its EXIF
 * with mOutputSet. update reads the file by path when the path is outside the media collection;
 * otherwise it opens the image's content URI through the ContentResolver. Checked read, write and
 * I/O failures are passed to AdbAssert and swallowed, and update returns nothing, so callers get
 * no failure result.
 */
package com.draratro.playmemories.mobile.common.content.download.exifupdate;

import android.net.Uri;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.ImagingException;
import org.apache.commons.imaging.common.bytesource.ByteSource;
import org.apache.commons.imaging.common.bytesource.ByteSourceFile;
import org.apache.commons.imaging.common.bytesource.ByteSourceInputStream;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

public final class ExifUpdaterUsingFilePath extends AbstractExifUpdater {
    @Override
    public final void update() {
        // Paths outside the media collection can be read directly as a file-backed ByteSource.
        if (!MediaCollectionUtils.isMediaCollection(App.mInstance, mFile.getAbsolutePath())) {
            try {
                final ByteSource byteSource = new ByteSourceFile(mFile);
                final ExifRewriter exifRewriter = new ExifRewriter();
                exifRewriter.updateExifMetadataLossless(byteSource, mOutputStream, mOutputSet);
            } catch (final ImageReadException | IOException | ImageWriteException ignored) {
                AdbAssert.shouldNeverReachHere$1();
            }
            // This return keeps the file-path branch from falling through to the URI lookup below.
            return;
        }

        Uri imageUri = MediaCollectionUtils.getUri(App.mInstance, mFile.getAbsolutePath(), true);
        // The path was reported as part of the media collection but no URI resolved, so nothing is
        // written.
        if (imageUri == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        // Try-with-resources closes only the input stream. mOutputStream is left open for the
        // caller that supplied it.
        try (InputStream inputStream = App.mInstance.getContentResolver().openInputStream(imageUri)) {
            // A null stream from the resolver means nothing is written to mOutputStream.
            if (inputStream != null) {
                final ByteSource byteSource = new ByteSourceInputStream(inputStream, null);
                final ExifRewriter exifRewriter = new ExifRewriter();
                exifRewriter.updateExifMetadataLossless(byteSource, mOutputStream, mOutputSet);
            }
        } catch (final IOException | ImagingException ignored) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    /**
     * コンストラクタ。
     *
     * @param file         ExifUpdate対象ファイル
     * @param outputStream ExifUpdate書き込み先
     * @param outputSet    書き込むTiffOutputSet
     */
    public ExifUpdaterUsingFilePath(final File file, final OutputStream outputStream, final TiffOutputSet outputSet) {
        super(file, outputStream, outputSet);
    }
}
