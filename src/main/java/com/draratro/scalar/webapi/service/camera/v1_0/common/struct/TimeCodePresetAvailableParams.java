package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Pairs a current preset time with a set of candidate ranges.
 */
public class TimeCodePresetAvailableParams {
    public TimeCodePresetCurrentParams timeCodePreset;
    public TimeCodePresetAvailableCandidateParams candidate;
}
