package com.draratro.playmemories.mobile.webapi.content.operation.result;

import android.text.TextUtils;

/**
 * How a content can be played from the camera (remotePlayType of getContentList). Null or empty text gives Empty, text matching no constant gives Unknown.
 */
public enum EnumRemotePlayType {
    Unknown,
    Empty,
    simpleStreaming;

    public static EnumRemotePlayType parse(final String value) {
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
