package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLocationInfoLink;

/**
 * The menu's values of EnumLocationInfoLink: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumLocationInfoLinkMode implements IPropertyValue {
    Undefined(EnumLocationInfoLink.Undefined),
    Off(EnumLocationInfoLink.Off),
    On(EnumLocationInfoLink.On);

    public final EnumLocationInfoLink mLocationInfoLink;

    private EnumLocationInfoLinkMode(final EnumLocationInfoLink value) {
        this.mLocationInfoLink = value;
    }

    @Override
    public final String toString() {
        return this.mLocationInfoLink.mString;
    }

    @Override
    public final int integerValue() {
        return this.mLocationInfoLink.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumLocationInfoLinkMode parse(final int value) {
        for (final EnumLocationInfoLinkMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
