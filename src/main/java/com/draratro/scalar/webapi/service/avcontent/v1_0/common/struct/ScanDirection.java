/*
 * Holds a scan direction, null by default, and an output that starts empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class ScanDirection {
    public String direction;
    public String output;

    public ScanDirection() {
        this.direction = null;
        this.output = "";
    }
}
