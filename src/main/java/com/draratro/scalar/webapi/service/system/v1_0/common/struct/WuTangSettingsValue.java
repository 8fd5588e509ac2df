package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレス背面調整機能設定データ
 */
public class WuTangSettingsValue {
    /**
     * 設定データ一覧
     */
    public WuTangSettings[] settings;
}
