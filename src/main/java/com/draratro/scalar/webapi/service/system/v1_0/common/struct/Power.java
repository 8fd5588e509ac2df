/*
 * Holds a single boolean power status, which is false by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Power {
    public boolean status;
}
