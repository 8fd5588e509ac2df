/*
 * Models the mode dial operation setting as a property value with three constants and int codes.
 * Each constant holds a code, integerValue reports it after the getMValue conversion, and parse
 * looks a constant up by that converted form.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting$EnumUnboxingLocalUtility;

public enum EnumModeDialOperation implements IPropertyValue {
    Unknown(1),
    Camera(2),
    Remote(3);

    private EnumModeDialOperation(final int value) {
        this.mValue = value;
    }

    public final int mValue;

    /**
     * Compares the input with each constant's code after getMValue, the same form integerValue
     * reports, and returns the first match in declaration order. An input with no match hits the
     * assertion and falls back to Unknown.
     */
    public static EnumModeDialOperation parse(final int value) {
        for (final EnumModeDialOperation e : EnumModeDialOperation.values()) {
            if (EnumPositionKeySetting$EnumUnboxingLocalUtility.getMValue(e.mValue) == value) {
                return e;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return EnumModeDialOperation.Unknown;
    }

    @Override
    public final int integerValue() {
        return EnumPositionKeySetting$EnumUnboxingLocalUtility.getMValue(this.mValue);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }
}
