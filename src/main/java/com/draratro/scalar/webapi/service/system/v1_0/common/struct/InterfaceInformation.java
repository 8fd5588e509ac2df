/*
 * Holds product category, product name, model name, server name and interface version strings.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class InterfaceInformation {
    public String interfaceVersion;
    public String modelName;
    public String productCategory;
    public String productName;
    public String serverName;
}
