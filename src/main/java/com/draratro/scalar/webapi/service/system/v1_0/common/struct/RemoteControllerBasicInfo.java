/*
 * Holds a remote controller type string and a bundled flag.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class RemoteControllerBasicInfo {
    public boolean bundled;
    public String type;
}
