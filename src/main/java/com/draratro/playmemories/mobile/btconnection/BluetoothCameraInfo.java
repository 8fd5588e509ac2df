package com.draratro.playmemories.mobile.btconnection;

/**
 * Camera information read or notified over BLE.
 */
public final class BluetoothCameraInfo {
    /** The firmware version and model name a camera reports. */
    public static final class Device {
        public final String mFirmwareVersion;

        public final String mModelName;

        public Device(final String firmwareVersion, final String modelName) {
            mFirmwareVersion = firmwareVersion;
            mModelName = modelName;
        }

        @Override
        public final String toString() {
            return mModelName + "/" + mFirmwareVersion;
        }
    }

    /** The order is that of TurningWifiOnState's switch on the ordinal. */
    public enum EnumWifiStatus {
        Launching,
        Launched,
        Terminating,
        Terminated
    }

    public enum EnumWifiError {
        None,
        Processing,
        Blocked,
        Timeout,
        Misc,
        NoMedia
    }

    /** The camera's Wi-Fi status and the error that came with it. */
    public static final class WifiStatus {
        public final EnumWifiStatus mStatus;

        public final EnumWifiError mError;

        public WifiStatus(final EnumWifiStatus status, final EnumWifiError error) {
            mStatus = status;
            mError = error;
        }

        @Override
        public final String toString() {
            return mStatus + "/" + mError;
        }
    }
}
