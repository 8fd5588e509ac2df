/*
 * Three Wi-Fi states: the current one, enabled or disabled.
 */
package com.draratro.playmemories.mobile.wificonnection

enum class EnumWifiStatus {
    Current,
    Enable,
    Disable
}
