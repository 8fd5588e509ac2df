/*
 * Checks whether the saving destination folder has room for the file size. It opens a read-only
 * descriptor on the folder through the content resolver and queries its file system with fstatvfs.
 * An invalid folder or any failure yields false.
 */
package com.draratro.playmemories.mobile.common.content.download.usablespace;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStatVfs;

import androidx.documentfile.provider.DocumentFile;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;
import java.io.IOException;

public final class FreeSpaceCalculatorUsingUri extends AbstractFreeSpaceCalculator {
    public FreeSpaceCalculatorUsingUri(final File file, final long fileSize) {
        super(file, fileSize);
    }

    @Override
    public final boolean hasFreeSpace() {
        SavingDestinationSettingUtil.getInstance().getClass();
        DocumentFile parentDocumentFile = SavingDestinationSettingUtil.getSavingDestinationFolder();

        if (parentDocumentFile == null) {
            AdbAssert.shouldNeverReachHere();
            return false;
        } else if (!parentDocumentFile.exists()) {
            AdbAssert.shouldNeverReachHere();
            return false;
        } else if (!parentDocumentFile.isDirectory()) {
            AdbAssert.shouldNeverReachHere();
            return false;
        }

        // try-with-resources closes the descriptor on every path, including when fstatvfs throws.
        try (ParcelFileDescriptor parcelFileDescriptor = App.mInstance.getContentResolver().openFileDescriptor(parentDocumentFile.getUri(), "r")) {
            if (!AdbAssert.isNull(parcelFileDescriptor)) {
                StructStatVfs statFs = Os.fstatvfs(parcelFileDescriptor.getFileDescriptor());
                // f_bavail counts blocks available to unprivileged callers and f_bsize is the
                // block size, so 1000 blocks of 4096 bytes give 4,096,000 bytes. A file size equal
                // to or above that returns false.
                if (statFs.f_bavail * statFs.f_bsize > this.mFileSize)
                    return true;
            }
        } catch (ErrnoException | IOException e) {
            AdbAssert.shouldNeverReachHere$1();
        }

        return false;
    }
}
