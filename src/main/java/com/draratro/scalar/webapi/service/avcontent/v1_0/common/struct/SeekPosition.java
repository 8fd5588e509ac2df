/*
 * Holds a target position in seconds as a double, starting at 0.0.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SeekPosition {
    public double positionSec;

    public SeekPosition() {
        this.positionSec = 0.0d;
    }
}
