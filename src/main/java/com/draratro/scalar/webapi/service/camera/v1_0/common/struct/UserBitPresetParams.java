package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Holds a single userBitPreset string, which is null until it is set.
 */
public class UserBitPresetParams {
    public String userBitPreset;
}
