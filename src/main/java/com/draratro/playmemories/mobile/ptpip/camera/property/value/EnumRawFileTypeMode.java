package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileType;

/**
 * The menu's values of EnumRawFileType: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumRawFileTypeMode implements IPropertyValue {
    Undefined(EnumRawFileType.UNDEFINED),
    Compressed(EnumRawFileType.COMPRESSED),
    LosslessL(EnumRawFileType.LOSSLESS_L),
    LosslessM(EnumRawFileType.LOSSLESS_M),
    LosslessS(EnumRawFileType.LOSSLESS_S),
    Uncompressed(EnumRawFileType.UNCOMPRESSED),
    Lossless(EnumRawFileType.LOSSLESS);

    public final EnumRawFileType mRawFileType;

    private EnumRawFileTypeMode(final EnumRawFileType value) {
        this.mRawFileType = value;
    }

    @Override
    public final String toString() {
        return this.mRawFileType.string;
    }

    @Override
    public final int integerValue() {
        return this.mRawFileType.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumRawFileTypeMode parse(final int value) {
        for (final EnumRawFileTypeMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
