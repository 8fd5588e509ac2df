/*
 * Checks local storage by asking the target's parent directory, or the target itself when it has
 * no parent, for its usable space.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import java.io.File;

public final class FreeSpaceCalculatorUsingFilePath extends AbstractFreeSpaceCalculator {
    public FreeSpaceCalculatorUsingFilePath(final File file, final long fileSize) {
        super(file, fileSize);
    }

    @Override
    public final boolean hasFreeSpace() {
        if (this.mFile.getParentFile() != null) {
            // The comparison is strict: with 100 bytes needed and exactly 100 usable, the answer
            // is false.
            if (this.mFile.getParentFile().getUsableSpace() > this.mFileSize) {
                return true;
            }
        } else if (this.mFile.getUsableSpace() > this.mFileSize) {
            return true;
        }

        return false;
    }
}
