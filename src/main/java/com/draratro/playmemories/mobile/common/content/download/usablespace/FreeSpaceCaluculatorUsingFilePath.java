/*
 * Checks free space through the usable-space figure of the file itself.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

public final class FreeSpaceCaluculatorUsingFilePath extends AbstractFreeSpaceCaluculator {
    public FreeSpaceCaluculatorUsingFilePath(File file, long fileSize) {
        super(file, fileSize);
    }

    @Override
    public boolean hasFreeSpace() {
        // The test is strictly greater: with 500 bytes usable and a 500-byte file, the result is
        // false.
        return mFile.getUsableSpace() > mFileSize;
    }
}
