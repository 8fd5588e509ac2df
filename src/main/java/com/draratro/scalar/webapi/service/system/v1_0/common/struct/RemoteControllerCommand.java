/*
 * Pairs a remote controller command name with its value.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class RemoteControllerCommand {
    public String name;
    public String value;
}
