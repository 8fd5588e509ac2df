/*
 * Declares a Service whose one method takes only a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.Service;

public interface GetTrackingFocus extends Service {
    public int getTrackingFocus(GetTrackingFocusCallback callback);
}
