/*
 * Commands that label each buffered GATT operation and its result task.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

public enum EnumBluetoothCommand {
    None,

    PowerOn,

    PowerOff,

    Pairing,

    SendLocation,

    GetWifiInfo,

    ContinuousConnection,

    ChangeTimeCorrection,

    ChangeAreaAdjustment
}
