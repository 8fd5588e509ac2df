package androidx.recyclerview.widget;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;

/**
 * EnumFNumber with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class RecyclerView$5$$ExternalSyntheticOutline0 {
    private RecyclerView$5$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumFNumber.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumFNumber.values()[constant - 1].mString;
    }
}
