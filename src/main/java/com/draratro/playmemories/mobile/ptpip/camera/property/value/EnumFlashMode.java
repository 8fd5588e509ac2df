/*
 * Lists flash modes as property values. integerValue comes from the EnumFlashMode utility helper
 * applied to each stored int, and parse scans the seventeen constants to map a raw value back to
 * one of them.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode$EnumUnboxingLocalUtility;

public enum EnumFlashMode implements IPropertyValue {
    Undefined(1),
    AutoFlash(2),
    FlashOff(3),
    FillFlash(4),
    RedEyeAuto(5),
    RedEyeFill(6),
    ExternalSync(7),
    SlowSync(8),
    RearSync(9),
    Wireless(10),
    HSSAuto(11),
    HSSFill(12),
    HSSWL(13),
    SlowSyncRedEyeOn(14),
    SlowSyncRedEyeOff(15),
    SlowSyncWireless(16),
    RearSyncWireless(17);
    
    public final int mFlashMode;

    private EnumFlashMode(int flashMode) {
        this.mFlashMode = flashMode;
    }

    @Override
    public final int integerValue() {
        return EnumFlashMode$EnumUnboxingLocalUtility.getMValue(this.mFlashMode);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        // Unlike the other value enums here, the text is the constant's own name, such as HSSAuto,
        // not a string from a helper.
        return name();
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumFlashMode parse(final int value) {
        // Matching uses integerValue, so it depends on the helper's result, not on the stored ints
        // 1 to 17.
        for (final EnumFlashMode mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
