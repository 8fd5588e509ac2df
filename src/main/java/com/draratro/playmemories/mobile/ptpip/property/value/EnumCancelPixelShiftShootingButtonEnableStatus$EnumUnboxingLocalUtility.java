package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * EnumCancelPixelShiftShootingButtonEnableStatus with each constant as an int (its ordinal + 1), the form the callers hold it in.
 */
public final class EnumCancelPixelShiftShootingButtonEnableStatus$EnumUnboxingLocalUtility {
    public static String getMString(final int constant) {
        return EnumCancelPixelShiftShootingButtonEnableStatus.values()[constant - 1].mString;
    }

    public static int getMValue(final int constant) {
        return EnumCancelPixelShiftShootingButtonEnableStatus.values()[constant - 1].mValue;
    }
}
