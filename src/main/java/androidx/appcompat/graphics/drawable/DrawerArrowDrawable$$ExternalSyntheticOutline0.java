package androidx.appcompat.graphics.drawable;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileType;

/**
 * EnumRawFileType with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class DrawerArrowDrawable$$ExternalSyntheticOutline0 {
    private DrawerArrowDrawable$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumRawFileType.parse(string).ordinal() + 1;
    }

    public static int getValue(final int constant) {
        return EnumRawFileType.values()[constant - 1].value;
    }

    public static String name(final int constant) {
        return EnumRawFileType.values()[constant - 1].string;
    }
}
