/*
 * Enumerates connection methods, from camera-list touch and QR scan to one-time connection.
 */
package com.draratro.playmemories.mobile.analytics.app

public enum class EnumConnectionMethodType {
    CameraListTouch,
    CameraListTouchPassword,
    QRCodeScan,
    NFC,
    NewCameraSsidPassword,
    BTHandOver,
    RetryConnection,
    BTPairing,
    OneTimeConnection
}
