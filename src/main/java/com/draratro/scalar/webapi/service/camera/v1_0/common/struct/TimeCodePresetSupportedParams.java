package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Wraps only the candidate ranges, with no current preset value.
 */
public class TimeCodePresetSupportedParams {
    public TimeCodePresetSupportedCandidateParams candidate;
}
