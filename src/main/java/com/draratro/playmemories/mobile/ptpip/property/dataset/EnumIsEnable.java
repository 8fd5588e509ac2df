package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * The is-enable byte of a device property info dataset. The numbers are this app's vendor codes
 * (see PTPIP-CODES in the build notes): 0 not enabled, 1 enabled, 2 shown only, 3 enabled but
 * not operable now.
 */
public enum EnumIsEnable {
    False(0),
    True(1),
    DispOnly(2),
    TrueDisabled(3),
    Undefined(255);

    public final int mValue;

    private EnumIsEnable(int value) {
        this.mValue = value;
    }

    public static EnumIsEnable valueOf(int i) {
        for (EnumIsEnable isEnable : values()) {
            if (isEnable.mValue == i) {
                return isEnable;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
