/*
 * Wraps one repeat type string, which stays null until a caller sets it.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class RepeatType {
    public String type;

    public RepeatType() {
        this.type = null;
    }
}
