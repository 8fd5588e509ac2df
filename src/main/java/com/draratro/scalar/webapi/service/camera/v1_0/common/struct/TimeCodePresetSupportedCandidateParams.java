package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

/**
 * Groups the hour, minute, second and frame ranges; here the frame range uses the plain type,
 * which has no isDropFrame flag, unlike the available variant.
 */
public class TimeCodePresetSupportedCandidateParams {
    public TimeCodePresetHourRangeParams hourRange;
    public TimeCodePresetMinuteRangeParams minuteRange;
    public TimeCodePresetSecondRangeParams secondRange;
    public TimeCodePresetFrameRangeParams frameRange;
}
