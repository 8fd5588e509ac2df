package com.draratro.playmemories.mobile.webapi.cache;

/**
 * The versions a service lists in the camera's description (X_ScalarWebAPI_Version, several
 * separated by commas), kept in place of a getVersions call. Null text gives no version.
 */
public final class GetVersions {
    public final String[] mVersion;

    public GetVersions(final String versions) {
        this.mVersion = versions == null ? new String[0] : versions.split(",");
    }
}
