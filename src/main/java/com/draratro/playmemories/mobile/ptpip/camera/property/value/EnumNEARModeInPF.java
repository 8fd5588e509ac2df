package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * The menu's values of EnumNEARModeInPF: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumNEARModeInPF implements IPropertyValue {
    Undefined(com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF.Undefined),
    Off(com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF.Off),
    On(com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF.On);

    public final com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF mNEARModeInPF;

    private EnumNEARModeInPF(final com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF value) {
        this.mNEARModeInPF = value;
    }

    @Override
    public final String toString() {
        return this.mNEARModeInPF.mString;
    }

    @Override
    public final int integerValue() {
        return this.mNEARModeInPF.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumNEARModeInPF parse(final int value) {
        for (final EnumNEARModeInPF mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
