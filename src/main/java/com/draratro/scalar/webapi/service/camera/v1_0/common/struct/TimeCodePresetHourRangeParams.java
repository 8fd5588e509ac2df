package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Hour range given as int min, max and step values, each zero by default.
 */
public class TimeCodePresetHourRangeParams {
    public int min;
    public int max;
    public int step;
}
