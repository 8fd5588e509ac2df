/*
 * Seven states, each one a possible result of the pairing list adapter's checkBleAdvertiseState.
 */
package com.draratro.playmemories.mobile.connect.pairing

enum class EnumBleAdvertiseState {
    Unknown,
    WifiConnectable,
    PairingAvailable,
    PairingFunctionDisabled,
    PairingUnavailableWithRegistered,
    UxpSupported,
    ShouldReleasePairing
}
