/*
 * Callback contract whose returnCb delivers the current tracking-focus setting as a single
 * TrackingFocusParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;

/**
 * Receives the result of getTrackingFocus.
 */
public interface GetTrackingFocusCallback extends CallbackHandler {

    void returnCb(TrackingFocusParams trackingFocusParams);
}
