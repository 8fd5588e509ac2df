package androidx.constraintlayout.core;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;

/**
 * EnumWirelessFlashSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class LinearSystem$$ExternalSyntheticOutline1 {
    private LinearSystem$$ExternalSyntheticOutline1() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumWirelessFlashSetting.parse(string).ordinal() + 1;
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumWirelessFlashSetting.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumWirelessFlashSetting.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumWirelessFlashSetting.values()[constant - 1].mValue;
    }

    /** Appends the number, then the text, and returns the whole builder's text. */
    public static String m(final StringBuilder builder, final String text, final int number) {
        return builder.append(number).append(text).toString();
    }
}
