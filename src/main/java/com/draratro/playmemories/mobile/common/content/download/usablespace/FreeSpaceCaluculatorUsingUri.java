/*
 * Checks free space on the configured saving-destination folder. It opens that folder's URI
 * read-only through the content resolver, then asks the OS for filesystem statistics on the
 * resulting descriptor.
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
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FreeSpaceCaluculatorUsingUri extends AbstractFreeSpaceCaluculator {
    public FreeSpaceCaluculatorUsingUri(File file, long fileSize) {
        super(file, fileSize);
    }

    @Override
    public boolean hasFreeSpace() {
        SavingDestinationSettingUtil.getInstance();
        DocumentFile root = SavingDestinationSettingUtil.getSavingDestinationFolder();
        // A null, nonexistent or non-directory destination yields false after the assertion call,
        // before any descriptor is opened.
        if (root == null) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
        if (!root.exists()) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
        if (!root.isDirectory()) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
        boolean result = false;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = App.getInstance().getContentResolver().openFileDescriptor(root.getUri(), "r");
            if (AdbAssert.isNull$75ba1f9f(parcelFileDescriptor)) {
                return false;
            }
            StructStatVfs stat = Os.fstatvfs(parcelFileDescriptor.getFileDescriptor());
            // Available blocks times block size gives the bytes free for unprivileged use. For
            // example, 1000 blocks of 4096 bytes is 4,096,000, so a file of exactly 4,096,000
            // bytes fails the strict test.
            if (stat.f_bavail * stat.f_bsize > mFileSize) {
                result = true;
            } else {
                result = false;
            }
        } catch (FileNotFoundException | ErrnoException e) {
            // A failed open or a failed stat is reported as no free space instead of being thrown
            // to the caller.
            AdbAssert.shouldNeverReachHere$786b7c60();
            result = false;
        } finally {
            // The descriptor is closed on every path, including the early return above. A failure
            // to close only triggers the assertion call and leaves the result unchanged.
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (IOException e) {
                AdbAssert.shouldNeverReachHere$786b7c60();
            }
        }
        return result;
    }
}
