/*
 * Holds an altitude as a sign string plus the integers valNumer and valDenom.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class Altitude {
    public String sign;
    public int valNumer;
    public int valDenom;
}
