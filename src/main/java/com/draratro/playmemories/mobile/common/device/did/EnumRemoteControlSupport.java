package com.draratro.playmemories.mobile.common.device.did;

/**
 * The device description's X_PTP_RemoteControlSupport value: "Enable" or anything else, which counts as disabled (also the
 * value while the element is absent).
 */
public enum EnumRemoteControlSupport {
    DISABLE,
    ENABLE;

    public static EnumRemoteControlSupport parse(final String text) {
        return "Enable".equalsIgnoreCase(text) ? ENABLE : DISABLE;
    }
}
