package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Preset time as four separate int fields, each zero until it is assigned.
 */
public class TimeCodePresetCurrentParams {
    public int hour;
    public int minute;
    public int second;
    public int frame;
}
