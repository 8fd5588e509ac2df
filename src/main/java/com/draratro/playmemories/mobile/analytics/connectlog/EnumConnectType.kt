/*
 * Enumerates connection types recorded in the connect log, with Default first.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

public enum class EnumConnectType {
    Default,
    QR,
    NFC,
    Manual,
    CameraList,
    BtPairing,
    OneTime
}
