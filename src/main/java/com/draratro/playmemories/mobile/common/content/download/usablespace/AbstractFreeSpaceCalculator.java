/*
 * Holds the target file and the number of bytes it needs; each subclass decides in hasFreeSpace
 * whether its storage can take that many.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

public abstract class AbstractFreeSpaceCalculator {
    public final long mFileSize;
    public final File mFile;

    public AbstractFreeSpaceCalculator(final File file, final long fileSize) {
        this.mFile = file;
        this.mFileSize = fileSize;
    }

    public abstract boolean hasFreeSpace();
}
