package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレス背面調整機能設定データ
 */
public class WuTangSettings {
    /**
     * 対象機能
     */
    public String target;
    /**
     * 機能値
     */
    public String value;
}
