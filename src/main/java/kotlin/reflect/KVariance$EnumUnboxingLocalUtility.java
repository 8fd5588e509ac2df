package kotlin.reflect;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumAFTrackingSensitivityStill;

/**
 * EnumAFTrackingSensitivityStill with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class KVariance$EnumUnboxingLocalUtility {
    private KVariance$EnumUnboxingLocalUtility() {
    }

    public static String getMString(final int constant) {
        return EnumAFTrackingSensitivityStill.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumAFTrackingSensitivityStill.values()[constant - 1].mValue;
    }
}
