package com.draratro.playmemories.mobile.qr.data;

/**
 * Result of reading a QR code. QrReaderCallbackController routes by ordinal: 1 connects, 2 to 6
 * show an error.
 */
public enum EnumQrDataStatus {
    Uninitialized,
    Valid,
    UnknownQrCode,
    HigherVersion,
    Invalid,
    LegacyQrCode,
    UnsupportedCamera
}
