/*
 * Declares a Service whose one method takes a PositionParams structure from the common struct
 * package plus a callback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;

public interface ActTrackingFocus extends Service {
    public int actTrackingFocus(PositionParams position, ActTrackingFocusCallback callback);
}
