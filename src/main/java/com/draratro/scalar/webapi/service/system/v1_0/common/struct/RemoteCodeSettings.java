/*
 * Has the same fields as RemoteCodeInfo, but enabled starts false by Java default instead of true.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class RemoteCodeSettings {
    public String code;
    public boolean enabled;
    public String name;

    public RemoteCodeSettings() {
        this.name = "";
    }
}
