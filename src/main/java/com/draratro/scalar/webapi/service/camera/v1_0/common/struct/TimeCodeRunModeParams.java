package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Holds only the timeCodeRunMode string, with no candidate array.
 */
public class TimeCodeRunModeParams {
    public String timeCodeRunMode;
}
