package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;

/**
 * The menu's values of EnumHighResolutionSSSetting: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumHighResolutionSSSettingMode implements IPropertyValue {
    Undefined(EnumHighResolutionSSSetting.Undefined),
    Off(EnumHighResolutionSSSetting.Off),
    On(EnumHighResolutionSSSetting.On);

    public final EnumHighResolutionSSSetting mHighResolutionSSSetting;

    private EnumHighResolutionSSSettingMode(final EnumHighResolutionSSSetting value) {
        this.mHighResolutionSSSetting = value;
    }

    @Override
    public final String toString() {
        return this.mHighResolutionSSSetting.string;
    }

    @Override
    public final int integerValue() {
        return this.mHighResolutionSSSetting.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumHighResolutionSSSettingMode parse(final int value) {
        for (final EnumHighResolutionSSSettingMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
