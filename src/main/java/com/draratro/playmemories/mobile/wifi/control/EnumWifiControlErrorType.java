/*
 * Lists Wi-Fi control results: OK, or one reason connecting failed.
 */
package com.draratro.playmemories.mobile.wifi.control;

public enum EnumWifiControlErrorType {
    OK,
    NoWifiConfiguration,
    ErrorAuthenticating,
    ConnectionTimeOut,
    WifiOff;
}
