package com.draratro.playmemories.mobile.webapi.camera.property.value;

import android.text.TextUtils;

/**
 * Result text of the camera's event; Unknown marks null, empty or unmatched text.
 */
public enum EnumFormatStatus {
    Unknown,
    Success,
    Failure;

    public static EnumFormatStatus parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Unknown;
        }
        try {
            return EnumFormatStatus.valueOf(value);
        } catch (final IllegalArgumentException e) {
            // text the app does not know
        }
        return Unknown;
    }
}
