package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * WOLモード
 */
public class WolMode {
    /**
     * WOLモードの対象となるデバイスリスト
     */
    public MacAddrList[] macAddrList;
}
