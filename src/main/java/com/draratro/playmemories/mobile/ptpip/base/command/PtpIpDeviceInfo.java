/*
 * Holds what the camera reported in its command-channel acknowledgement: UUID, friendly name,
 * protocol version and connection number.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.google.android.gms.internal.vision.zzih;

import java.util.UUID;

public final class PtpIpDeviceInfo {
    public final String mFriendlyName;
    public final UUID mUuid;
    public final int mConnectionNumber;
    public final int mProtocolVersion;

    public PtpIpDeviceInfo(UUID uuid, String friendlyName, int protocolVersion, int connectionNumber) {
        this.mUuid = uuid;
        this.mFriendlyName = friendlyName;
        this.mProtocolVersion = protocolVersion;
        this.mConnectionNumber = connectionNumber;
    }

    /**
     * Used in log text: UUID, name and protocol version in hex; the connection number is left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.mUuid.toString());
        sb.append(",");
        sb.append(this.mFriendlyName);
        sb.append(",");
        sb.append(zzih.toHexString(this.mProtocolVersion));
        return sb.toString();
    }
}
