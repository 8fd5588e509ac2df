package androidx.appcompat.view;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSetting;

/**
 * EnumRecordingFrameRateSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class SupportMenuInflater$$ExternalSyntheticOutline0 {
    private SupportMenuInflater$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumRecordingFrameRateSetting.parse(string).ordinal() + 1;
    }

    /** Every constant, as ordinal + 1, in declaration order. */
    public static int[] _values() {
        final int[] values = new int[EnumRecordingFrameRateSetting.values().length];
        for (int index = 0; index < values.length; index++) {
            values[index] = index + 1;
        }
        return values;
    }

    public static String name(final int constant) {
        return EnumRecordingFrameRateSetting.values()[constant - 1].string;
    }
}
