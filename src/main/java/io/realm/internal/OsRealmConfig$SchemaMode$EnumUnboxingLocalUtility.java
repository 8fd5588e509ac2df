package io.realm.internal;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumNearFarEnableStatus;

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

    /**
     * The last step of a bracket label (ResIdTable): appends the unit pattern filled with the shot count, then the
     * direction sign, and returns the whole text.
     */
    public static String m(String format, Object[] args, StringBuilder builder, String sign) {
        builder.append(String.format(format, args)).append(sign);
        return builder.toString();
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumNearFarEnableStatus.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumNearFarEnableStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumNearFarEnableStatus.values()[constant - 1].mValue;
    }
}
