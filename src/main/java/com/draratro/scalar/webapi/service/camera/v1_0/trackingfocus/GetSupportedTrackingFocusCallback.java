/*
 * Callback contract whose single returnCb delivers the supported tracking-focus answer packed in
 * one TrackingFocusSupportedParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;

/**
 * Receives the result of getSupportedTrackingFocus.
 */
public interface GetSupportedTrackingFocusCallback extends CallbackHandler {

    void returnCb(TrackingFocusSupportedParams trackingFocusSupportedParams);
}
