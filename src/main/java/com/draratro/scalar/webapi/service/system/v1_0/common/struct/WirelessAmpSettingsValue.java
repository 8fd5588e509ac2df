package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 環境音調整機能設定データ
 */
public class WirelessAmpSettingsValue {
    /**
     * 設定データ一覧
     */
    public WirelessAmpSettings[] settings;
}
