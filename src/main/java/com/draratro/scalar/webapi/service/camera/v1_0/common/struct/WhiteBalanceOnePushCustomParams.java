package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Holds an inRange flag plus colorTemperature, colorCompensation and lightBalance ints, all false
 * or zero by default.
 */
public class WhiteBalanceOnePushCustomParams {
    public boolean inRange;
    public int colorTemperature;
    public int colorCompensation;
    public int lightBalance;
}
