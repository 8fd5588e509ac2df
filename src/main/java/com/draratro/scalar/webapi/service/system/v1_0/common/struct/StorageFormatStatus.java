/*
 * Holds an array of storage uri strings, which is null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class StorageFormatStatus {
    public String[] uri;
}
