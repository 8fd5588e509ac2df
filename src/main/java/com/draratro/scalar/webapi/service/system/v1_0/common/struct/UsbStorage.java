package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * USB ストレージ
 */
public class UsbStorage {
    /**
     * USB ストレージ一覧
     */
    public String[] connectedUri;
}
