package com.draratro.playmemories.mobile.bluetooth.continuous

public enum class EnumBluetoothContinuousConnectionStatus {
    Inactive,
    Paused,
    Scanning,
    NotPaired,
    Found,
    Connecting,
    Connected,
    NotSupportedModelCode
}
