package io.realm.internal;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Turns a status code that a Web API call reported into the app's EnumErrorCode, tracing it under tag.
 */
public final class EnumErrorCodeConverter {
    private EnumErrorCodeConverter() {
    }

    public static EnumErrorCode convert(int code, String tag) {
        StringsKt__AppendableKt.trace(tag, code);
        return EnumErrorCode.valueOf(code);
    }
}
