package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSetting;

/**
 * The menu's values of EnumRecordingFrameRateSetting: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumRecordingFrameRateSettingMode implements IPropertyValue {
    Undefined(EnumRecordingFrameRateSetting.UNDEFINED),
    Fps120(EnumRecordingFrameRateSetting.FPS_120),
    Fps100(EnumRecordingFrameRateSetting.FPS_100),
    Fps60(EnumRecordingFrameRateSetting.FPS_60),
    Fps50(EnumRecordingFrameRateSetting.FPS_50),
    Fps30(EnumRecordingFrameRateSetting.FPS_30),
    Fps25(EnumRecordingFrameRateSetting.FPS_25),
    Fps24(EnumRecordingFrameRateSetting.FPS_24);

    public final EnumRecordingFrameRateSetting mRecordingFrameRateSetting;

    private EnumRecordingFrameRateSettingMode(final EnumRecordingFrameRateSetting value) {
        this.mRecordingFrameRateSetting = value;
    }

    @Override
    public final String toString() {
        return this.mRecordingFrameRateSetting.string;
    }

    @Override
    public final int integerValue() {
        return this.mRecordingFrameRateSetting.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumRecordingFrameRateSettingMode parse(final int value) {
        for (final EnumRecordingFrameRateSettingMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
