package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Holds only the userBitTimeRec string, with no candidate array.
 */
public class UserBitTimeRecParams {
    public String userBitTimeRec;
}
