/*
 * Holds a bundledContentLicense flag, which the constructor sets false explicitly.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class GetRegistryData {
    public boolean bundledContentLicense;

    public GetRegistryData() {
        this.bundledContentLicense = false;
    }
}
