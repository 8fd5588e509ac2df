package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

/**
 * Dilution of precision as a fraction; both parts start at zero, so check valDenom before dividing.
 */
public class DOP {
    public int valDenom;
    public int valNumer;
}
