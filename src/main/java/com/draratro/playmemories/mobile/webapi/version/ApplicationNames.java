package com.draratro.playmemories.mobile.webapi.version;

import java.util.regex.Pattern;

/**
 * The server application names the version checks accept.
 */
public final class ApplicationNames {
    private static final Pattern SR_VERSION = Pattern.compile("SR/[0-9]+(\\.[0-9]+)*");

    /** True when one of the space-separated words of name is SR/ and a version, e.g. "Camera SR/2.0". */
    public static boolean isSupportedApplicationName(final String name) {
        if (name == null) {
            return false;
        }
        for (final String word : name.split(" ")) {
            if (SR_VERSION.matcher(word).matches()) {
                return true;
            }
        }
        return false;
    }
}
