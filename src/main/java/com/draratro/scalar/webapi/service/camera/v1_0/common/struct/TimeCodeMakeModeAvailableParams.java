/*
 * Pairs the current timeCodeMakeMode string with an array of candidate strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

public class TimeCodeMakeModeAvailableParams {
    public String timeCodeMakeMode;
    public String[] candidate;
}
