package com.draratro.playmemories.mobile.common.device.did;

/**
 * The device description's X_PTP_MediaServerSupport value: "Enable" or anything else, which counts as disabled (also the
 * value while the element is absent).
 */
public enum EnumMediaServerSupport {
    DISABLE,
    ENABLE;

    public static EnumMediaServerSupport parse(final String text) {
        return "Enable".equalsIgnoreCase(text) ? ENABLE : DISABLE;
    }
}
