/*
 * Outcome values for a location info transfer, None first, then failure kinds.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumBluetoothLocationTransferError {
    None,
    Unknown,
    TimeOut,
    CommandFailure,
    ReadTimeOut,
    AlreadyLocked,
    OffByCamera,
    Unavailable;
}
