/*
 * Holds a storage uri with its mounted and formatting strings; formatting starts empty while the
 * other two stay null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class StorageStatus {
    public String formatting;
    public String mounted;
    public String uri;

    public StorageStatus() {
        this.formatting = "";
    }
}
