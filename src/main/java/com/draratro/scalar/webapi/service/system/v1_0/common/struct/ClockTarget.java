/*
 * Names one clock setting target; it starts as an empty string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ClockTarget {
    public String target;

    public ClockTarget() {
        this.target = "";
    }
}
