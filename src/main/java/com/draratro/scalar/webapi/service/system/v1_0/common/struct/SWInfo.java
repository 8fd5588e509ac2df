/*
 * Describes one software entry with a target, updatableVersion and estimatedTimeSec.
 * EstimatedTimeSec starts at -1 rather than 0.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class SWInfo {
    public int estimatedTimeSec;
    public String target;
    public String updatableVersion;

    public SWInfo() {
        this.target = "";
        this.estimatedTimeSec = -1;
    }
}
