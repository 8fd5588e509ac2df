/*
 * Outcome values for pairing, None first, then failure kinds.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumBluetoothPairingError {
    None,
    Unknown,
    TimeOut,
    CommandFailure,
    BluetoothOffOnRequired;
}
