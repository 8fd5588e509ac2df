/*
 * Error reasons for Bluetooth command callbacks; the state classes pass None with success and
 * CommandFailure with failure.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

/**
 * Enum class for error reasons.
 */
public enum EnumBluetoothCommandError {
    None,
    TimeOut,
    CommandFailure,
    ReadTimeOut,
    BluetoothOffOnRequired,
    CommandFailureForNoMedia,
    CommandFailureForNoContentsInMedia,
    CommandFailureForOther,
}
