package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * ワイヤレスアンプ状態通知情報
 */
public class WirelessAmpStatus {
    /**
     * 有効化の対象
     */
    public String target;
    /**
     * 有効化の可否
     */
    public String status;
}
