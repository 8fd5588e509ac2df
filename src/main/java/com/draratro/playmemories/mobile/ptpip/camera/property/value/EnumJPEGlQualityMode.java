package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGQuality;

/**
 * The menu's values of EnumJPEGQuality: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumJPEGlQualityMode implements IPropertyValue {
    Undefined(EnumJPEGQuality.Undefined),
    ExtraFine(EnumJPEGQuality.ExtraFine),
    Fine(EnumJPEGQuality.Fine),
    Standard(EnumJPEGQuality.Standard),
    Light(EnumJPEGQuality.Light);

    public final EnumJPEGQuality mJPEGQuality;

    private EnumJPEGlQualityMode(final EnumJPEGQuality value) {
        this.mJPEGQuality = value;
    }

    @Override
    public final String toString() {
        return this.mJPEGQuality.mString;
    }

    @Override
    public final int integerValue() {
        return this.mJPEGQuality.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumJPEGlQualityMode parse(final int value) {
        for (final EnumJPEGlQualityMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
