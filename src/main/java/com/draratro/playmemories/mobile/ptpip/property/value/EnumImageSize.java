package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Values of the device property ImageSize, with display labels. The numbers are this app's vendor
 * codes (PTPIP-CODES); only the low 16 bits are compared.
 */
public enum EnumImageSize {
    Undefined(0, "Undefined"),
    Large(1, "L"),
    Medium(2, "M"),
    Small(3, "S"),
    // The sizes in megapixels number on from 4 in the order of the still image size menu
    // (EnumStillImageSize) and the status icons (StillSizeUpdater).
    ImageSize24M(4, "24M"),
    ImageSize16M(5, "16M"),
    ImageSize13M(6, "13M"),
    ImageSize11M(7, "11M"),
    ImageSize8_4M(8, "8.4M"),
    ImageSize6_1M(9, "6.1M"),
    ImageSize6M(10, "6M"),
    ImageSize5_6M(11, "5.6M"),
    ImageSize4M_1(12, "4M"),
    ImageSize2_6M(13, "2.6M"),
    ImageSize21M(14, "21M"),
    ImageSize20M(15, "20M"),
    ImageSize10M(16, "10M"),
    ImageSize9_2M(17, "9.2M"),
    ImageSize8_7M(18, "8.7M"),
    ImageSize6_9M(19, "6.9M"),
    ImageSize4_6M(20, "4.6M"),
    ImageSize4_1M(21, "4.1M"),
    ImageSize4M_2(22, "4M"),
    ImageSize3_9M(23, "3.9M"),
    ImageSize3_1M(24, "3.1M"),
    ImageSizeVGA(25, "VGA");

    public final int mValue;
    public final String mString;

    private EnumImageSize(int value, String string) {
        this.mValue = value;
        this.mString = string;
    }

    public final String toString() {
        return this.mString;
    }

    public static EnumImageSize valueOf(int i) {
        for (EnumImageSize value : values()) {
            if (value.mValue == (i & 65535)) {
                return value;
            }
        }
        zzih.toHexString(i);
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }

    /**
     * The reverse of toString: an unknown label gives Undefined.
     */
    public static EnumImageSize parse(String string) {
        for (EnumImageSize value : values()) {
            if (value.mString.equals(string)) {
                return value;
            }
        }
        SetsKt.shouldNeverReachHere();
        return Undefined;
    }
}
