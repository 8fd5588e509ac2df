package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMonitorLUTSetting;

/**
 * The menu's values of EnumMonitorLUTSetting: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumMonitorLutSetting implements IPropertyValue {
    Undefined(EnumMonitorLUTSetting.Undefined),
    Off(EnumMonitorLUTSetting.Off),
    On(EnumMonitorLUTSetting.On);

    public final EnumMonitorLUTSetting mMonitorLUTSetting;

    private EnumMonitorLutSetting(final EnumMonitorLUTSetting value) {
        this.mMonitorLUTSetting = value;
    }

    @Override
    public final String toString() {
        return this.mMonitorLUTSetting.string;
    }

    @Override
    public final int integerValue() {
        return this.mMonitorLUTSetting.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumMonitorLutSetting parse(final int value) {
        for (final EnumMonitorLutSetting mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
