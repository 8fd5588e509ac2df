/*
 * Holds only the timeCodeFormat string, with no candidate array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

public class TimeCodeFormatParams {
    public String timeCodeFormat;
}
