package com.draratro.playmemories.mobile.bluetooth;

/**
 * The camera functions the older scan utilities filter on and ManufacturerData reports.
 */
public enum EnumBleFunction {
    RemotePowerOnOff,
    Pairing,
    LocationInfoTransfer,
    WifiHandover
}
