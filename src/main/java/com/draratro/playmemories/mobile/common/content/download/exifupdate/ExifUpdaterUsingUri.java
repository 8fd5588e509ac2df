/*
 * Rewrites a JPEG's EXIF losslessly into mOutputStream, reading the source through a Storage
 * Access Framework DocumentFile that DocumentFileCache returns for the file's name. update checks
 * that the File exists, that a cached DocumentFile exists, and that the document exists and is a
 * regular file. Any failed check goes to AdbAssert and returns without writing. ExifRewriter then
 * copies the image from the document's content URI with mOutputSet as the new EXIF.
 */
package com.draratro.playmemories.mobile.common.content.download.exifupdate;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.saf.DocumentFileCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.common.bytesource.ByteSource;
import org.apache.commons.imaging.common.bytesource.ByteSourceInputStream;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

public final class ExifUpdaterUsingUri extends AbstractExifUpdater {
    @Override
    public final void update() {
        if (!mFile.exists()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        // The cache lookup uses only the file name, not its directory.
        DocumentFile documentFile = DocumentFileCache.get(mFile.getName());
        if (documentFile == null) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (!documentFile.exists()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        if (!documentFile.isFile()) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        // Try-with-resources closes the document's input stream. mOutputStream stays open for the
        // caller to close.
        try (InputStream inputStream = App.mInstance.getContentResolver().openInputStream(documentFile.getUri())) {
            ByteSource byteSource = new ByteSourceInputStream(inputStream, null);
            ExifRewriter exifRewriter = new ExifRewriter();
            exifRewriter.updateExifMetadataLossless(byteSource, mOutputStream, mOutputSet);
        } catch (final ImageReadException | ImageWriteException | IOException ignored) {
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
    public ExifUpdaterUsingUri(final File file, final OutputStream outputStream, final TiffOutputSet outputSet) {
        super(file, outputStream, outputSet);
    }
}
