package androidx.appcompat.widget;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus;

/**
 * EnumRemoteControlRestrictionStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0 {
    private AppCompatTextViewAutoSizeHelper$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumRemoteControlRestrictionStatus.parse(string).ordinal() + 1;
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumRemoteControlRestrictionStatus.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumRemoteControlRestrictionStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumRemoteControlRestrictionStatus.values()[constant - 1].mValue;
    }
}
