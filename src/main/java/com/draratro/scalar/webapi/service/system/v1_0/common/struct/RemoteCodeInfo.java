/*
 * Describes a remote code with its name and an enabled flag; enabled starts true and name starts
 * empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class RemoteCodeInfo {
    public String code;
    public boolean enabled;
    public String name;

    public RemoteCodeInfo() {
        this.name = "";
        this.enabled = true;
    }
}
