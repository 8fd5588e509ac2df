package androidx.room;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;

/**
 * EnumFileFormatMovie with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class InvalidationTracker$$ExternalSyntheticOutline0 {
    private InvalidationTracker$$ExternalSyntheticOutline0() {
    }

    public static String getMString(final int constant) {
        return EnumFileFormatMovie.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumFileFormatMovie.values()[constant - 1].mValue;
    }
}
