/*
 * Holds one usage string, which starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SettingsUsage {
    public String usage;

    public SettingsUsage() {
        this.usage = "";
    }
}
