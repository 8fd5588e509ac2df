package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Pairs the current timeCodeRunMode string with an array of candidate strings.
 */
public class TimeCodeRunModeAvailableParams {
    public String timeCodeRunMode;
    public String[] candidate;
}
