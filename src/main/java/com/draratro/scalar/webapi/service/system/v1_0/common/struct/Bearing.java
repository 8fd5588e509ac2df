/*
 * Holds a bearing as valNumer and valDenom integers, both 0 by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Bearing {
    public int valDenom;
    public int valNumer;
}
