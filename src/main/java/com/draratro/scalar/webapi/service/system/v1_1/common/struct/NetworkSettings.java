package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * ネットワーク情報の取得
 */
public class NetworkSettings {
    /**
     * ネットワークインターフェース名
     */
    public String netif = "";
    /**
     * MAC アドレス
     */
    public String hwAddr = "";
    /**
     * IPv4 アドレス
     */
    public String ipAddrV4 = "";
    /**
     * IPv6 アドレス
     */
    public String ipAddrV6 = "";
    /**
     * ネットマスク
     */
    public String netmask = "";
    /**
     * ゲートウェイ
     */
    public String gateway = "";
    /**
     * DNS アドレス
     */
    public String[] dns = null;
    /**
     * ネットワーク接続状態
     */
    public String linkConnection = "";
    /**
     * ネットワーク設定状態
     */
    public String provisioningConnection = "";
    /**
     * インターフェース接続状態
     */
    public String interfaceConnection = "";
}
