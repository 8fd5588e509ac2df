package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Pairs the current userBitTimeRec string with an array of candidate strings.
 */
public class UserBitTimeRecAvailableParams {
    public String userBitTimeRec;
    public String[] candidate;
}
