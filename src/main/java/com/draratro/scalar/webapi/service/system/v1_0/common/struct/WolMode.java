package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * WOL 機能設定データ
 */
public class WolMode {
    /**
     * WOL 機能設定
     */
    public boolean enabled;
}
