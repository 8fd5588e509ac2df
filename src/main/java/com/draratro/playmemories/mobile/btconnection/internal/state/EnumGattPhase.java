package com.draratro.playmemories.mobile.btconnection.internal.state;

/**
 * Constants are declared in connection order, so any ordinal comparison depends on keeping this
 * order.
 */
public enum EnumGattPhase {
    Idle, // 初期状態
    Connect, // BluetoothDeviceからGattを接続
    ChangeMtu, // MTUを変更
    DiscoverServices, // リモート機器のサービスを参照し、接続に必要なデータを得る
    Communication, // 接続後の通信
    Bonding, // ペアリング実行フェーズ
    Finished // 全ての通信が終了したフェーズ
}
