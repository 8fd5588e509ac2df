package com.draratro.playmemories.mobile.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

/**
 * The app's own package information, read once when made; mPackageInfo is null if the lookup
 * fails.
 */
public final class PackageInfoUtility {
    public PackageInfo mPackageInfo;

    public PackageInfoUtility() {
        try {
            mPackageInfo = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /** The app's version code, or 0 when the package information could not be read. */
    public final int getVersionCode() {
        if (!AdbAssert.isNotNull(mPackageInfo)) {
            return 0;
        }
        return mPackageInfo.versionCode;
    }
}
