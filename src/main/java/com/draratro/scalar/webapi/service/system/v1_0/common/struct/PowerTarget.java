/*
 * Names one power setting target; it starts as an empty string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PowerTarget {
    public String target;

    public PowerTarget() {
        this.target = "";
    }
}
