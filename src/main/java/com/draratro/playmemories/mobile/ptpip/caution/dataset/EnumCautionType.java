package com.draratro.playmemories.mobile.ptpip.caution.dataset;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * The kind of a caution the camera reports (PTPIP-CODES): shown on the phone as it comes, or one
 * the camera also shows. UNDEFINED is 0xFFFF, as in EnumCautionLayoutType.
 */
public enum EnumCautionType {
    UNDEFINED(65535),
    NONE(0),
    PHONE(1),
    CAMERA(2);

    public final int mType;

    EnumCautionType(int type) {
        this.mType = type;
    }

    public static EnumCautionType valueOf(int type) {
        for (EnumCautionType cautionType : values()) {
            if (cautionType.mType == type) {
                return cautionType;
            }
        }
        zzih.toHexString(type);
        SetsKt.shouldNeverReachHere();
        return UNDEFINED;
    }
}
