package androidx.core.app;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio;

/**
 * EnumAspectRatio with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class JobIntentService$WorkEnqueuer$$ExternalSyntheticOutline0 {
    private JobIntentService$WorkEnqueuer$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw property value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumAspectRatio.valueOf(value).ordinal() + 1;
    }
}
