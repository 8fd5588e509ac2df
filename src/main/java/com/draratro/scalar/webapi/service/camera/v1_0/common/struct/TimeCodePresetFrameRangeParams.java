package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Frame range given as min, max and step, with no drop-frame flag.
 */
public class TimeCodePresetFrameRangeParams {
    public int min;
    public int max;
    public int step;
}
