package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Groups the hour, minute, second and frame ranges; here the frame range type also carries an
 * isDropFrame flag, unlike the supported variant.
 */
public class TimeCodePresetAvailableCandidateParams {
    public TimeCodePresetHourRangeParams hourRange;
    public TimeCodePresetMinuteRangeParams minuteRange;
    public TimeCodePresetSecondRangeParams secondRange;
    public TimeCodePresetFrameRangeDropFrameParams frameRange;
}
