package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレス背面調整対象機能設定データ
 */
public class WuTangTarget {
    /**
     * 機能値
     */
    public String target = "";
}
