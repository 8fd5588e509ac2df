package com.google.android.material.animation;

import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainControlSetting;

/**
 * EnumGainControlSetting with each constant as an int (its ordinal + 1), the form the callers hold it in, under the name an
 * optimizer gave these members.
 */
public final class MotionSpec$$ExternalSyntheticOutline0 {
    private MotionSpec$$ExternalSyntheticOutline0() {
    }

    /** The constant for a label, as ordinal + 1. */
    public static int _parse(final String string) {
        return EnumGainControlSetting.parse(string).ordinal() + 1;
    }

    public static String getDescription(final int constant) {
        return EnumGainControlSetting.values()[constant - 1].string;
    }

    public static String _getDiscriminant(final String ssid) {
        return EnumDeviceType.getDiscriminant(ssid);
    }

    public static EnumDeviceType _getDeviceType(final String ssid, final boolean isUseUxp) {
        return EnumDeviceType.getDeviceType(ssid, isUseUxp);
    }

    public static boolean _isCompatibleCamera(final EnumDeviceType deviceType) {
        return deviceType.isCompatibleCamera();
    }
}
