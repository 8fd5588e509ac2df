package androidx.activity;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumProgressNumberOfPixelShiftShooting;

/**
 * EnumProgressNumberOfPixelShiftShooting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class ComponentActivity$$ExternalSyntheticOutline0 {
    private ComponentActivity$$ExternalSyntheticOutline0() {
    }

    public static String getMString(final int constant) {
        return EnumProgressNumberOfPixelShiftShooting.values()[constant - 1].mString;
    }
}
