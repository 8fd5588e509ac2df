package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Like TimeCodePresetFrameRangeParams, but with an isDropFrame flag beside min, max and step.
 */
public class TimeCodePresetFrameRangeDropFrameParams {
    public int min;
    public int max;
    public int step;
    public boolean isDropFrame;
}
