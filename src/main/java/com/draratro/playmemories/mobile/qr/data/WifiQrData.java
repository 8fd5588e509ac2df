/*
 * Holds parsed QR values in public fields that no code here sets. Password and SSID are handed out
 * only when the status is Valid and are empty strings otherwise, while getStatus returns the field
 * as stored, which may be null.
 */
package com.draratro.playmemories.mobile.qr.data;

import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class WifiQrData implements IQrData {

    public String mFriendlyName;
    public String mPassword;
    public String mPrefix;
    public EnumQrDataStatus mStatus;
    public int mVersion;

    @Override
    public final String getPassword() {
        AdbLog.trace();
        if (mStatus == EnumQrDataStatus.Valid) {
            return mPassword;
        }
        return "";
    }

    @Override
    public final String getSsid() {
        AdbLog.trace();
        if (mStatus == EnumQrDataStatus.Valid) {
            return QrDataUtil.getSsid(mPrefix, mFriendlyName);
        }
        return "";
    }

    @Override
    public final EnumQrDataStatus getStatus() {
        AdbLog.trace();
        return mStatus;
    }
}
