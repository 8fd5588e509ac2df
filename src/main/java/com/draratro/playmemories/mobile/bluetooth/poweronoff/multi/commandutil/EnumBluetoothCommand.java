package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

/**
 * Enum class for Bluetooth commands.
 */
public enum EnumBluetoothCommand {
    /**
     * None means no command. The others are passed back through the command callbacks.
     */
    None,
    PowerOn,
    PowerOff,
    Pairing,
    SendLocation,
    GetWifiInfo,
}
