/*
 * Enumerates three camera connection modes: QrCode, Nfc and Manual.
 */
package com.draratro.playmemories.mobile.connect

enum class EnumCameraConnectMode {
    QrCode, Nfc, Manual
}
