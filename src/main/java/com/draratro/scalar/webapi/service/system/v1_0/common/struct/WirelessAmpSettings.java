package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * 環境音調整機能設定データ
 */
public class WirelessAmpSettings {
    /**
     * 対象機能
     */
    public String target;
    /**
     * 機能値
     */
    public String value;
}
