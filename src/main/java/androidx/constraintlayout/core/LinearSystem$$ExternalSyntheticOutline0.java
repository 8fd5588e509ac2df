package androidx.constraintlayout.core;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumWiFiPowerOffEnableStatus;

/**
 * EnumWiFiPowerOffEnableStatus with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class LinearSystem$$ExternalSyntheticOutline0 {
    private LinearSystem$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumWiFiPowerOffEnableStatus.parse(string).ordinal() + 1;
    }

    public static int getValue(final int constant) {
        return EnumWiFiPowerOffEnableStatus.values()[constant - 1].value;
    }

    public static String name$1(final int constant) {
        return EnumWiFiPowerOffEnableStatus.values()[constant - 1].string;
    }
}
