package androidx.constraintlayout.core.motion;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus;

/**
 * EnumZoomOperationEnableStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class Motion$$ExternalSyntheticOutline0 {
    private Motion$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumZoomOperationEnableStatus.parse(string).ordinal() + 1;
    }

    /** The constant for a raw value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumZoomOperationEnableStatus.valueOf(value).ordinal() + 1;
    }

    public static String getMString(final int constant) {
        return EnumZoomOperationEnableStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumZoomOperationEnableStatus.values()[constant - 1].mValue;
    }
}
