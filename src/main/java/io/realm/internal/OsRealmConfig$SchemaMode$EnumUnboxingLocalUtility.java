package io.realm.internal;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * The status-code conversion of EnumErrorCodeConverter under the name an optimizer gave it.
 */
public final class OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility {
    private OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility() {
    }

    public static EnumErrorCode m(int code, String tag) {
        return EnumErrorCodeConverter.convert(code, tag);
    }
}
