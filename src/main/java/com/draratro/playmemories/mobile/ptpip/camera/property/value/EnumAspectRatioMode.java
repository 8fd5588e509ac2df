package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio;

/**
 * The menu's values of EnumAspectRatio: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumAspectRatioMode implements IPropertyValue {
    Undefined(EnumAspectRatio.Undefined),
    AspectRatio3_2(EnumAspectRatio.AspectRatio3_2),
    AspectRatio16_9(EnumAspectRatio.AspectRatio16_9),
    AspectRatio4_3(EnumAspectRatio.AspectRatio4_3),
    AspectRatio1_1(EnumAspectRatio.AspectRatio1_1);

    public final EnumAspectRatio mAspectRatio;

    private EnumAspectRatioMode(final EnumAspectRatio value) {
        this.mAspectRatio = value;
    }

    @Override
    public final String toString() {
        return this.mAspectRatio.mString;
    }

    @Override
    public final int integerValue() {
        return this.mAspectRatio.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumAspectRatioMode parse(final int value) {
        for (final EnumAspectRatioMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
