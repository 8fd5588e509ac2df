package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレスアンプ対象機能設定データ
 */
public class WirelessAmpTarget {
    /**
     * 機能値
     */
    public String target = "";
}
