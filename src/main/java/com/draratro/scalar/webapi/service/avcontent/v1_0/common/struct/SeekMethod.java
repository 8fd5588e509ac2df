/*
 * Holds a direction, empty by default, and a tuning string defaulting to "manual".
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SeekMethod {
    public String direction;
    public String tuning;

    public SeekMethod() {
        this.direction = "";
        this.tuning = "manual";
    }
}
