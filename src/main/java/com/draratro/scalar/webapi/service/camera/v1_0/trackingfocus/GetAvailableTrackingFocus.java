/*
 * Declares a Service with one method that takes only a callback object and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableTrackingFocus extends Service {
    public int getAvailableTrackingFocus(GetAvailableTrackingFocusCallback callback);
}
