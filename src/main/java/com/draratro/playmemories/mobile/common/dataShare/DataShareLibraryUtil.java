/*
 * Wraps an ImagingEdgeAppsLibrary held in a public static field that starts null. The uuid, region
 * and policy-version calls check it through AdbAssert first, and return null or do nothing when
 * that check fails.
 */
package com.draratro.playmemories.mobile.common.dataShare;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import jp.co.draratro.imagingedgemobile.library.datashare.ImagingEdgeAppsLibrary;

public final class DataShareLibraryUtil
{
    /**
     * Nothing in this class assigns it, so callers set it directly.
     */
    public static ImagingEdgeAppsLibrary sLibrary = null;

    public static String getUuid()
    {
        if (!AdbAssert.isNotNull$1a014757(sLibrary, "DataShareLibraryUtil"))
            return null;

        String uuid = sLibrary.getUuid();
        String str = "uuid:" + uuid;
        AdbLog.debug$16da05f7("DataShareLibraryUtil");
        return uuid;
    }

    public static String getUserSelectedRegion()
    {
        // Null while sLibrary is unset, as getUuid.
        if (!AdbAssert.isNotNull$1a014757(sLibrary, "DataShareLibraryUtil"))
            return null;

        return sLibrary.getUserSelectedRegion();
    }

    public static void updateAgreedPPVersion(int version)
    {
        if (!AdbAssert.isNotNull$1a014757(sLibrary, "DataShareLibraryUtil"))
            return;

        sLibrary.updateAgreedPPVersion(version);
    }

    /** The signed-in user's tokens as the library holds them now. */
    public static AuthUtil getAuthInfo()
    {
        // Unlike the other methods, this one makes no null check and passes sLibrary on unchanged.
        return new AuthUtil(sLibrary);
    }
}
