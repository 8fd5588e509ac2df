package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * ストレージURI
 */
public class StorageUri {
    /**
     * URI
     */
    public String uri = "";
}
