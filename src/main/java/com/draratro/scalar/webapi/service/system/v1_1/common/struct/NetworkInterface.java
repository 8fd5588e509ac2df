package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * ネットワークインターフェース名の取得
 */
public class NetworkInterface {
    /**
     * インターフェース名
     */
    public String netif = "";
}
