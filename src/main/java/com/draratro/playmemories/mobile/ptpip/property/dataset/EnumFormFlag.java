/*
 * Maps form-flag codes to constants by exact match; unknown codes fall back to Undefined, which
 * also owns code 254.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumFormFlag {
    None(0),
    Range(1),
    Enumeration(2),
    DateTime(3),
    FixedLengthArray(4),
    RegularExpression(5),
    ByteArray(6),
    Undefined(254),
    LongString(255);
    
    public final int mFlag;

    private EnumFormFlag(int flag) {
        this.mFlag = flag;
    }

    public static EnumFormFlag valueOf(int i) {
        EnumFormFlag[] values = values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EnumFormFlag flag = values[index];
            // No masking here, unlike EnumDataType.valueOf: 256 matches nothing rather than None
            // and ends at Undefined after SetsKt.shouldNeverReachHere.
            if (flag.mFlag == i) {
                return flag;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
