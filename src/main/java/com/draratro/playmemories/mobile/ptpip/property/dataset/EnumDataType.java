/*
 * Maps 16-bit data-type codes to constants; each A-prefixed code equals 0x4000 plus its scalar
 * code, so AINT16 is 16387, 0x4000 + 3.
 */
package com.draratro.playmemories.mobile.ptpip.property.dataset;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumDataType {
    Undefined(0),
    INT8(1),
    UINT8(2),
    INT16(3),
    UINT16(4),
    INT32(5),
    UINT32(6),
    INT64(7),
    UINT64(8),
    INT128(9),
    UINT128(10),
    AINT8(16385),
    AUINT8(16386),
    AINT16(16387),
    AUINT16(16388),
    AINT32(16389),
    AUINT32(16390),
    AINT64(16391),
    AUINT64(16392),
    AINT128(16393),
    AUINT128(16394),
    STR(65535);
    
    public final int mCode;

    private EnumDataType(int code) {
        this.mCode = code;
    }

    public static EnumDataType valueOf(int i) {
        EnumDataType[] values = values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EnumDataType type = values[index];
            // Only the low 16 bits are compared, so 0x10001 matches INT8; with no match,
            // SetsKt.shouldNeverReachHere is called and then Undefined is returned.
            if (type.mCode == (i & 65535)) {
                return type;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
