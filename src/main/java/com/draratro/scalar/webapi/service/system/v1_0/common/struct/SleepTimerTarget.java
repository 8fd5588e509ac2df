/*
 * Names one sleep timer setting target; it starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SleepTimerTarget {
    public String target;

    public SleepTimerTarget() {
        this.target = "";
    }
}
