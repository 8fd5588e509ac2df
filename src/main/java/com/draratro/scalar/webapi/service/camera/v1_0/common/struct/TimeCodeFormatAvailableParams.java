/*
 * Pairs the current timeCodeFormat string with an array of candidate strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

public class TimeCodeFormatAvailableParams {
    public String timeCodeFormat;
    public String[] candidate;
}
