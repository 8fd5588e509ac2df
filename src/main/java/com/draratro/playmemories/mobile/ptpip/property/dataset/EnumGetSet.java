package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * The get/set byte of a device property info dataset, as in the PTP DevicePropDesc: 0 get only,
 * 1 get and set.
 */
public enum EnumGetSet {
    Get(0),
    GetSet(1),
    Undefined(255);

    public final int mValue;

    private EnumGetSet(int value) {
        this.mValue = value;
    }

    public static EnumGetSet valueOf(int i) {
        for (EnumGetSet getSet : values()) {
            if (getSet.mValue == i) {
                return getSet;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
