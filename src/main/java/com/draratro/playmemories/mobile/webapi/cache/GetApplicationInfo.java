/*
 * Immutable pair of an application name and a version string, both stored exactly as passed, null
 * included.
 */
package com.draratro.playmemories.mobile.webapi.cache;

public final class GetApplicationInfo {
    public final String mApplicationName;
    public final String mApplicationVersion;

    public GetApplicationInfo(String applicationName, String applicationVersion) {
        this.mApplicationName = applicationName;
        this.mApplicationVersion = applicationVersion;
    }
}
