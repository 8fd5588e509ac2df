/*
 * Enumerates connect-log error kinds: Default, missing Wi-Fi configuration, connection obstacle,
 * three timeouts.
 */
package com.draratro.playmemories.mobile.analytics.connectlog

public enum class EnumErrorInfo {
    Default,
    NoWifiConfiguration,
    ConnectionObstacle,
    ConnectionTimeout,
    MSearchTimeout,
    FunctionStartTimeout
}
