package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;

/**
 * The menu's values of EnumRedEyeReduction: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumRedEyeReductionMode implements IPropertyValue {
    Undefined(EnumRedEyeReduction.Undefined),
    Off(EnumRedEyeReduction.Off),
    On(EnumRedEyeReduction.On);

    public final EnumRedEyeReduction mRedEyeReduction;

    private EnumRedEyeReductionMode(final EnumRedEyeReduction value) {
        this.mRedEyeReduction = value;
    }

    @Override
    public final String toString() {
        return this.mRedEyeReduction.mString;
    }

    @Override
    public final int integerValue() {
        return this.mRedEyeReduction.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumRedEyeReductionMode parse(final int value) {
        for (final EnumRedEyeReductionMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
