/*
 * Parses the manufacturer-specific bytes of a BLE advertisement into public flag fields that the
 * scan utilities read when deciding which cameras to list. The constructor does all the work in
 * one pass. It checks a fixed header and reads a version and a two-byte model code. Only if the
 * version is accepted does it walk a list of three-byte tag entries, whose second byte carries bit
 * flags. Null input or fewer than 11 bytes leaves every field at its default, so mRawData stays
 * null and the query methods all return false.
 */
package com.draratro.playmemories.mobile.bluetooth;

import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class ManufacturerData {
    public byte[] mRawData;

    public boolean mIsSony = false;

    public boolean mIsSonyCamera = false;

    public int mVersion = -1;

    public String mModelCode = "";

    public boolean mIsWirelessPowerOnEnabled = false;

    public boolean mIsWifiHandoverSupported = false;

    public boolean mIsWifiHandoverEnabled = false;

    public boolean mIsCameraOn = false;

    public boolean mIsPairingEnabled = false;

    public boolean mIsLocationFunctionEnabled = false;

    public boolean mIsPairingSupported = false;

    public boolean mIsLocationFunctionSupported = false;

    public ManufacturerData(byte[] data) {
        GooglePlayServicesSettingUtil.trace(new Object[] { data });
        // Eleven bytes is the eight-byte header plus one three-byte tag entry.
        if (data == null || data.length < 11) {
            return;
        }
        mRawData = data;
        if (mRawData.length >= 8) {
            // Bytes 0 and 1 must be 45 and 1, which read little-endian give 0x012D (301).
            mIsSony = (mRawData[0] == 45 && mRawData[1] == 1);
            if (mIsSony) {
                mIsSonyCamera = (mRawData[2] == 3 && mRawData[3] == 0);
                if (mIsSonyCamera) {
                    // Stored as a signed byte widened to int, and isCompatibleVersion() accepts
                    // only 100. Byte 5 is never read.
                    mVersion = mRawData[4];
                    // The two raw bytes are decoded with the platform default charset.
                    mModelCode = new String(new byte[] { mRawData[6], mRawData[7] });
                }
            }
        }
        // Tag entries are parsed only when the header and version pass; otherwise every capability
        // flag stays false.
        if (isSony() && isSonyCamera() && isCompatibleVersion()) {
            // Tag entries of three bytes each, terminated by a zero tag
            for (int offset = 8; mRawData.length > offset + 1 && mRawData[offset] != 0; offset += 3) {
                // With an 11-byte array the loop runs once at offset 8, reading the tag at 8 and
                // its flags at 9; at offset 11 the bound 11 > 12 fails. The third byte of each
                // entry is never read.
                switch (mRawData[offset]) {
                case 33:
                    if (mRawData[offset] == 33) {
                        // Tag 33 takes its flags from bits 7 down to 4 of the entry's second byte.
                        // For example, 0xC0 sets power-on enabled and camera on, and leaves both
                        // handover flags false.
                        mIsWirelessPowerOnEnabled = ((mRawData[offset + 1] >> 7 & 0x1) == 1);
                        mIsCameraOn = ((mRawData[offset + 1] >> 6 & 0x1) == 1);
                        mIsWifiHandoverSupported = ((mRawData[offset + 1] >> 5 & 0x1) == 1);
                        mIsWifiHandoverEnabled = ((mRawData[offset + 1] >> 4 & 0x1) == 1);
                    }
                    break;
                case 34:
                    if (mRawData[offset] == 34) {
                        // Same bit positions as tag 33, tested with masks: 0x80 and 0x40 are the
                        // pairing flags, 0x20 and 0x10 the location flags.
                        mIsPairingSupported = ((mRawData[offset + 1] & 0x80) == 128);
                        mIsPairingEnabled = ((mRawData[offset + 1] & 0x40) == 64);
                        mIsLocationFunctionSupported = ((mRawData[offset + 1] & 0x20) == 32);
                        mIsLocationFunctionEnabled = ((mRawData[offset + 1] & 0x10) == 16);
                    }
                    break;
                default:
                    // Any other nonzero tag is logged and skipped, and the loop still advances
                    // three bytes.
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("unknown length/tag");
                    break;
                }
            }
        }
    }

    public boolean isSony() {
        return mIsSony;
    }

    public boolean isSonyCamera() {
        return mIsSonyCamera;
    }

    public boolean isCompatibleVersion() {
        return (mVersion == 100);
    }

    /**
     * Maps each function to its enabled flag; null or an unlisted constant gives false.
     */
    public boolean isFunctionEnabled(EnumBleFunction function) {
        GooglePlayServicesSettingUtil.trace(function);
        if (function == null) {
            return false;
        }
        switch (function) {
        case RemotePowerOnOff:
            return mIsWirelessPowerOnEnabled;
        case Pairing:
            return mIsPairingEnabled;
        case LocationInfoTransfer:
            return mIsLocationFunctionEnabled;
        case WifiHandover:
            return mIsWifiHandoverEnabled;
        }
        return false;
    }

    public boolean isFunctionSupported(EnumBleFunction function) {
        GooglePlayServicesSettingUtil.trace(function);
        if (function == null) {
            return false;
        }
        switch (function) {
        case RemotePowerOnOff:
            // RemotePowerOnOff has no separate supported flag, so its enabled flag is returned
            // after logging.
            GooglePlayServicesSettingUtil.shouldNeverReachHere("use isFuntionEnabled() instead");
            return mIsWirelessPowerOnEnabled;
        case Pairing:
            return mIsPairingSupported;
        case LocationInfoTransfer:
            return mIsLocationFunctionSupported;
        case WifiHandover:
            return mIsWifiHandoverSupported;
        }
        return false;
    }
}
