/*
 * Holds a speed as a unit string plus valNumer and valDenom integers.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Speed {
    public String unit;
    public int valDenom;
    public int valNumer;
}
