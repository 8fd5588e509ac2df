package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Wraps one TimeCodePresetCurrentParams, with no candidate ranges attached.
 */
public class TimeCodePresetParams {
    public TimeCodePresetCurrentParams timeCodePreset;
}
