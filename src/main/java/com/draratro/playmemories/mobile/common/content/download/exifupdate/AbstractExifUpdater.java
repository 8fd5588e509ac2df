/*
 * Holds what every EXIF updater needs: the source image file, the stream that receives the
 * rewritten image, and the EXIF fields to write. Each subclass implements update to read the
 * source its own way.
 */
package com.draratro.playmemories.mobile.common.content.download.exifupdate;

import java.io.File;
import java.io.OutputStream;

import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

public abstract class AbstractExifUpdater {
    public final File mFile;
    public final OutputStream mOutputStream;
    public final TiffOutputSet mOutputSet;

    public AbstractExifUpdater(final File file, final OutputStream outputStream, final TiffOutputSet outputSet) {
        mFile = file;
        mOutputStream = outputStream;
        mOutputSet = outputSet;
    }

    public abstract void update();
}
