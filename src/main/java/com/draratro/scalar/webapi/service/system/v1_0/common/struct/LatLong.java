/*
 * Holds one coordinate as degrees, minutes, a reference string and seconds split into secondsNumer
 * and secondsDenom.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LatLong {
    public int degrees;
    public int minutes;
    public String reference;
    public int secondsDenom;
    public int secondsNumer;
}
