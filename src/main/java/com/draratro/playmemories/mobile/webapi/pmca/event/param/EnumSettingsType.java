package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import android.text.TextUtils;

/**
 * Type of an entry of a camera application's settings tree. Null or empty text gives Empty, text matching no constant gives Unknown.
 */
public enum EnumSettingsType {
    Unknown,
    Empty,
    menu,
    item;

    public static EnumSettingsType parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        try {
            return valueOf(value);
        } catch (final IllegalArgumentException e) {
            return Unknown;
        }
    }
}
