/*
 * Pairs an API name with its version string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ApiInfo {
    public String name;
    public String version;
}
