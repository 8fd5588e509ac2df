/*
 * Callbacks through which a streaming player reports playback: position changes, status changes
 * together with a factor value, errors tied to a camera and an error code, and the duration once
 * it is obtained.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;

public interface IStreamingStatusListener
{
    void currentPositionChanged(final int p0);
    
    void currentStatusChanged(final EnumStreamingStatus p0, final EnumStreamingStatusFactor p1);
    
    void errorOccurred(final Camera p0, final EnumErrorCode p1);
    
    void getDurationCompleted(final int p0);
}
