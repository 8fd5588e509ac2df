package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * macAddrList
 */
public class MacAddrList {
    /**
     * WOL ステータス
     */
    public boolean enabled;
    /**
     * ネットワークインターフェース名
     */
    public String interfaceName;
    /**
     * MAC アドレス
     */
    public String addr;
}
