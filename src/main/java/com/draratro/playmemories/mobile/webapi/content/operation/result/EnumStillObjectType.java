package com.draratro.playmemories.mobile.webapi.content.operation.result;

import android.text.TextUtils;

/**
 * Still object types of a content (stillObject of getContentList). Null or empty text gives Empty, text matching no constant gives Unknown.
 */
public enum EnumStillObjectType {
    Unknown,
    Empty,
    jpeg,
    raw,
    mpo;

    public static EnumStillObjectType parse(final String value) {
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
