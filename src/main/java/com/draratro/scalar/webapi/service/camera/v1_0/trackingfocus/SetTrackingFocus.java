/*
 * Declares a Service whose one method takes a TrackingFocusParams structure from the common struct
 * package plus a callback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;

public interface SetTrackingFocus extends Service {
    public int setTrackingFocus(TrackingFocusParams trackingFocus, SetTrackingFocusCallback callback);
}
