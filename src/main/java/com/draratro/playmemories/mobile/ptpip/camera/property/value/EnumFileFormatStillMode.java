package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStill;

/**
 * The menu's values of EnumFileFormatStill: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumFileFormatStillMode implements IPropertyValue {
    Undefined(EnumFileFormatStill.Undefined),
    RAW(EnumFileFormatStill.RAW),
    RAW_JPEG(EnumFileFormatStill.RAW_JPEG),
    JPEG(EnumFileFormatStill.JPEG),
    RAW_HEIF(EnumFileFormatStill.RAW_HEIF),
    HEIF(EnumFileFormatStill.HEIF);

    public final EnumFileFormatStill mFileFormatStill;

    private EnumFileFormatStillMode(final EnumFileFormatStill value) {
        this.mFileFormatStill = value;
    }

    @Override
    public final String toString() {
        return this.mFileFormatStill.mString;
    }

    @Override
    public final int integerValue() {
        return this.mFileFormatStill.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumFileFormatStillMode parse(final int value) {
        for (final EnumFileFormatStillMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
