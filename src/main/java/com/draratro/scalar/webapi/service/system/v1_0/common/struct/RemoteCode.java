/*
 * Holds a remote code and its name; name starts empty while code stays null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class RemoteCode {
    public String code;
    public String name;

    public RemoteCode() {
        this.name = "";
    }
}
