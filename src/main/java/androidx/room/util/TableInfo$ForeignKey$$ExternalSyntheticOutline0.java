package androidx.room.util;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterModeSetting;

/**
 * EnumShutterModeSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class TableInfo$ForeignKey$$ExternalSyntheticOutline0 {
    private TableInfo$ForeignKey$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumShutterModeSetting.parse(string).ordinal() + 1;
    }

    public static String getDescription(final int constant) {
        return EnumShutterModeSetting.values()[constant - 1].string;
    }
}
