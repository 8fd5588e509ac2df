/*
 * Bluetooth functions a device may report, each as a numbered version or as unsupported, plus
 * Unknown.
 */
package com.draratro.playmemories.mobile.common.device.did;

public enum EnumBluetoothFunction
{
    Unknown,
    LocationInfoFromSmartPhone_1_0,
    LocationInfoFromSmartPhone_1_1,
    LocationInfoFromSmartPhone_Unsupported,
    RemotePowerControl_1_0,
    RemotePowerControl_Unsupported,
    WifiPowerControl_1_0,
    WifiPowerControl_Unsupported;

}
