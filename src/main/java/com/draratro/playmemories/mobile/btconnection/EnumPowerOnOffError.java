/*
 * Outcome values for remote power on or off, None first, then failures.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumPowerOnOffError {
    None,
    Unknown,
    TimeOut,
    CommandFailure;
}
