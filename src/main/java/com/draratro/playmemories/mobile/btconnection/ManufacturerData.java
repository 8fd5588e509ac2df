package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

/**
 * Parses the manufacturer-specific record of a camera's advertisement (company id 301 first, low
 * byte first): [2..3] 03 00 for a camera, [4..5] the version big-endian (0x6400, 0x6500, 0x6600),
 * [6..7] the model code, then three-byte entries from 8 up to a zero tag: 0x21 power and Wi-Fi
 * flags, 0x22 pairing and location flags. Too short or foreign data keeps every default.
 */
public class ManufacturerData {
    public byte[] mRawData;

    public boolean mIsSony;

    public boolean mIsSonyCamera;

    public int mVersion = -1;

    public String mModelCode = "";

    public boolean mIsWirelessPowerOnEnabled;

    public boolean mIsCameraOn;

    public boolean mIsWifiHandoverSupported;

    public boolean mIsWifiHandoverEnabled;

    public boolean mIsPairingSupported;

    public boolean mIsPairingEnabled;

    public boolean mIsLocationFunctionSupported;

    public boolean mIsLocationFunctionEnabled;

    /** The flag bit after the location flags of entry 0x22: a model of the newer platform. */
    public boolean mIsUxpSupported;

    public ManufacturerData(final byte[] data) {
        if (data == null || data.length < 11) {
            return;
        }
        mRawData = data;
        mIsSony = data[0] == 0x2D && data[1] == 0x01;
        if (!mIsSony) {
            return;
        }
        mIsSonyCamera = data[2] == 0x03 && data[3] == 0x00;
        if (!mIsSonyCamera) {
            return;
        }
        mVersion = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        mModelCode = new String(new byte[] { data[6], data[7] });
        for (int offset = 8; offset + 1 < data.length && data[offset] != 0; offset += 3) {
            final int flags = data[offset + 1] & 0xFF;
            switch (data[offset]) {
            case 0x21:
                mIsWirelessPowerOnEnabled = (flags & 0x80) != 0;
                mIsCameraOn = (flags & 0x40) != 0;
                mIsWifiHandoverSupported = (flags & 0x20) != 0;
                mIsWifiHandoverEnabled = (flags & 0x10) != 0;
                break;
            case 0x22:
                mIsPairingSupported = (flags & 0x80) != 0;
                mIsPairingEnabled = (flags & 0x40) != 0;
                mIsLocationFunctionSupported = (flags & 0x20) != 0;
                mIsLocationFunctionEnabled = (flags & 0x10) != 0;
                mIsUxpSupported = (flags & 0x08) != 0;
                break;
            default:
                AdbLog.warning("unknown tag " + data[offset]);
                break;
            }
        }
    }

    public boolean isUxpSupported() {
        return mIsUxpSupported;
    }

    /** True when every function given is enabled (EnumBleFunction.RemotePowerOnOff gives two). */
    public boolean isFunctionEnabled(final EnumBleFunction... functions) {
        for (final EnumBleFunction function : functions) {
            final boolean enabled;
            switch (function) {
            case RemotePowerOn:
            case RemotePowerOff:
                enabled = mIsWirelessPowerOnEnabled;
                break;
            case Pairing:
                enabled = mIsPairingEnabled;
                break;
            case LocationInfoTransfer:
                enabled = mIsLocationFunctionEnabled;
                break;
            case WifiHandover:
                enabled = mIsWifiHandoverEnabled;
                break;
            default:
                enabled = false;
                break;
            }
            if (!enabled) {
                return false;
            }
        }
        return functions.length > 0;
    }

    public boolean isFunctionSupported(final EnumBleFunction function) {
        switch (function) {
        case Pairing:
            return mIsPairingSupported;
        case LocationInfoTransfer:
            return mIsLocationFunctionSupported;
        case WifiHandover:
            return mIsWifiHandoverSupported;
        default:
            return isFunctionEnabled(function);
        }
    }
}
