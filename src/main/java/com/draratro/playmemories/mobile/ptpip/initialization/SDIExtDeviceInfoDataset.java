/*
 * Holds two enum sets given at construction, one of device property codes and one of control
 * codes, and exposes them as public final fields.
 */
package com.draratro.playmemories.mobile.ptpip.initialization;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import java.util.EnumSet;

public final class SDIExtDeviceInfoDataset {
    public final EnumSet<EnumDevicePropCode> mDevicePropCodes;
    public final EnumSet<EnumControlCode> mControlCodes;

    /**
     * Keeps the caller's sets by reference without copying or null checks, so later changes to
     * those sets show through these fields.
     */
    public SDIExtDeviceInfoDataset(final EnumSet<EnumDevicePropCode> devicePropCodes, final EnumSet<EnumControlCode> controlCodes) {
        this.mDevicePropCodes = devicePropCodes;
        this.mControlCodes = controlCodes;
    }
}
