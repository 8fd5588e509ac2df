/*
 * Declares a Service with one method that takes only a callback object and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedShutterSpeed extends Service {
    public int getSupportedShutterSpeed(GetSupportedShutterSpeedCallback callback);
}
