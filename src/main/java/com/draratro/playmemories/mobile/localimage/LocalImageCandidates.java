package com.draratro.playmemories.mobile.localimage;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

/**
 *  Discover the Content folder files and managing existence information.
 */
public final class LocalImageCandidates {
    /**
     * Cached result of the folder scan; valid only while mInitialized is true.
     */
    private boolean mExists;

    private boolean mInitialized;

    /**
     * Reset initialization information.
     */
    public synchronized void reset() {
        mExists = false;
        mInitialized = false;
    }

    /**
     * Checking and sets the presence of file in the Content folder.
     * @return Whether there is a file in the Content folder.
     */
    public synchronized boolean exists() {
        // After the first call the stored answer is returned until reset() or setExists() changes
        // it.
        if (mInitialized) {
            return mExists;
        }
        // Set before any check, so an empty path or a failed listing also counts as done and later
        // calls return false.
        mInitialized = true;

        final String path = SavingDestinationSettingUtil.getInstance().getWritableSavingDestinationPath();
        if (TextUtils.isEmpty(path)) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }

        final File directory = new File(path);
        if (directory.exists()) {
            final String[] files = directory.list();
            if (AdbAssert.isNotNull$75ba1f9f(files)) {
                AdbLog.trace$1b4f7664();
                // A folder holding nothing but ".cache" counts as empty.
                if (files.length == 0 || (files.length == 1 && files[0].equals(".cache"))) {
                    mExists = false;
                } else {
                    // Only a supported file sets mExists; a folder of unsupported files leaves it
                    // false after reset().
                    for (final String file : files) {
                        if (ContentEnumerator.isSupportedFile(file)) {
                            mExists = true;
                            break;
                        }
                    }
                }
            } else {
                return false;
            }
        } else {
            mExists = false;
        }
        return mExists;
    }

    /**
     * Notifiy that there is at least one file in the Content folder.
     */
    public synchronized void setExists() {
        mExists = true;
        mInitialized = true;
    }
}
