package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Holds only a candidate string array, with no current timeCodeFormat field.
 */
public class TimeCodeFormatSupportedParams {
    public String[] candidate;
}
