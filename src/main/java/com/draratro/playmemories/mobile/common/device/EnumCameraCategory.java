package com.draratro.playmemories.mobile.common.device;

import java.util.Locale;

/**
 * The camera category recorded per connection and in analytics. The description's ILCA and ILCE
 * are one ILC here; an unknown or missing category is OTHER.
 */
public enum EnumCameraCategory {
    LSC,
    CAM,
    PXC,
    DSC,
    ILC,
    RX0,
    OTHER;

    /** From the category string of the camera's digital imaging description. */
    public static EnumCameraCategory getCategory(final DeviceDescription deviceDescription) {
        return fromString(deviceDescription.mDidXml.mDeviceInfo.mCategory);
    }

    /** From the model name's part before its first '-', e.g. "ILCE-1" gives ILC. */
    public static EnumCameraCategory getCategoryFromFriendlyName(final String modelName) {
        final int index = modelName.indexOf('-');
        return fromString(index < 0 ? modelName : modelName.substring(0, index));
    }

    private static EnumCameraCategory fromString(final String category) {
        if (category == null) {
            return OTHER;
        }
        switch (category.toUpperCase(Locale.US)) {
            case "ILCA":
            case "ILCE":
                return ILC;
            case "LSC":
                return LSC;
            case "CAM":
                return CAM;
            case "PXC":
                return PXC;
            case "DSC":
                return DSC;
            case "RX0":
                return RX0;
            default:
                return OTHER;
        }
    }
}
