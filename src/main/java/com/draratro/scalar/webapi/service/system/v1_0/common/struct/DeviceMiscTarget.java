/*
 * Names one miscellaneous device setting target; it starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class DeviceMiscTarget {
    public String target;

    public DeviceMiscTarget() {
        this.target = "";
    }
}
