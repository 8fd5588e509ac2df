package androidx.constraintlayout.motion.widget;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication;

/**
 * EnumAELockIndication with each constant as an int (its ordinal + 1), the form the callers hold it in, under the
 * name an optimizer gave these members.
 */
public final class MotionLayout$Model$$ExternalSyntheticOutline0 {
    private MotionLayout$Model$$ExternalSyntheticOutline0() {
    }

    /** The constant for a raw property value, as ordinal + 1. */
    public static int _valueOf(final int value) {
        return EnumAELockIndication.valueOf(value).ordinal() + 1;
    }
}
