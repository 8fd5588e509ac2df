/*
 * Camera functions a scan can filter on; Any accepts every device, and RemotePowerOnOff is the
 * scanner's default target pair.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumBleFunction {
    Unknown,
    RemotePowerOn,
    RemotePowerOff,
    Pairing,
    LocationInfoTransfer,
    WifiHandover,
    SmartphoneRemoteControl,
    SmartphoneImageTransfer,
    PushTransferNotification,
    Any;

    /**
     * The scanner's mScanTargets starts as this very array, not a copy.
     */
    public static EnumBleFunction[] RemotePowerOnOff = {
        RemotePowerOn,
        RemotePowerOff,
    };
}
