/*
 * Holds a target and a value for an app-specific command; value starts empty while target stays
 * null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class AppSpecificCommandInfo {
    public String target;
    public String value;

    public AppSpecificCommandInfo() {
        this.value = "";
    }
}
