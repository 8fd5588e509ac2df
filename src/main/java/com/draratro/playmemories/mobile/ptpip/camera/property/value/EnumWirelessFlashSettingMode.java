package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;

/**
 * The menu's values of EnumWirelessFlashSetting: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumWirelessFlashSettingMode implements IPropertyValue {
    Undefined(EnumWirelessFlashSetting.Undefined),
    Off(EnumWirelessFlashSetting.Off),
    On(EnumWirelessFlashSetting.On);

    public final EnumWirelessFlashSetting mWirelessFlashSetting;

    private EnumWirelessFlashSettingMode(final EnumWirelessFlashSetting value) {
        this.mWirelessFlashSetting = value;
    }

    @Override
    public final String toString() {
        return this.mWirelessFlashSetting.mString;
    }

    @Override
    public final int integerValue() {
        return this.mWirelessFlashSetting.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumWirelessFlashSettingMode parse(final int value) {
        for (final EnumWirelessFlashSettingMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
