/*
 * Wraps each exposure metering mode from the ptpip.property.value package in an IPropertyValue
 * constant of the same name. integerValue and toString read the wrapped constant's mValue and
 * mString, and parse scans the constants to turn a raw int back into one of them.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumExposureMeteringMode implements IPropertyValue {
    Undefined(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.Undefined),
    Average(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.Average),
    CenterWeightedAverage(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.CenterWeightedAverage),
    MultiSpot(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.MultiSpot),
    CenterSpot(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.CenterSpot),
    Multi(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.Multi),
    CenterWeighted(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.CenterWeighted),
    EntireScreenAvg(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.EntireScreenAvg),
    SpotStandard(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.SpotStandard),
    SpotLarge(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.SpotLarge),
    Highlight(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode.Highlight);
    
    /**
     * The wrapped constant; it supplies both the number and the display text, so changing a
     * mapping here changes both.
     */
    public final com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode mExposureMeteringMode;

    private EnumExposureMeteringMode(com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode exposureMeteringMode) {
        this.mExposureMeteringMode = exposureMeteringMode;
    }

    @Override
    public final int integerValue() {
        return this.mExposureMeteringMode.mValue;
    }

    @Override
    public final Object objectValue() {
        // objectValue yields null after AdbAssert.notImplemented, so only integerValue and
        // toString carry data.
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mExposureMeteringMode.mString;
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumExposureMeteringMode parse(final int value) {
        // values() returns a new array on each call, and the scan is linear over the eleven
        // constants in declaration order.
        for (final EnumExposureMeteringMode mode : values()) {
            // The first constant whose integerValue equals the argument wins; Undefined is
            // declared first, so it matches ahead of any later constant with the same number.
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
