/*
 * Holds a bundledContentLicense flag to set, which is false by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SetRegistryData {
    public boolean bundledContentLicense;
}
