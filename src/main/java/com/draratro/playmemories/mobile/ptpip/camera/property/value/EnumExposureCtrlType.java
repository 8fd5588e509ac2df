package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * The menu's values of EnumExposureCtrlType: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumExposureCtrlType implements IPropertyValue {
    Undefined(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType.Undefined),
    PASMMode(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType.PASMMode),
    FlexibleExposureMode(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType.FlexibleExposureMode);

    public final com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType mExposureCtrlType;

    private EnumExposureCtrlType(final com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType value) {
        this.mExposureCtrlType = value;
    }

    @Override
    public final String toString() {
        return this.mExposureCtrlType.string;
    }

    @Override
    public final int integerValue() {
        return this.mExposureCtrlType.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumExposureCtrlType parse(final int value) {
        for (final EnumExposureCtrlType mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
