/*
 * Callback contract whose single returnCb delivers the available tracking-focus answer packed in
 * one TrackingFocusAvailableParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;

/**
 * Receives the result of getAvailableTrackingFocus.
 */
public interface GetAvailableTrackingFocusCallback extends CallbackHandler {

    void returnCb(TrackingFocusAvailableParams trackingFocusAvailableParams);
}
