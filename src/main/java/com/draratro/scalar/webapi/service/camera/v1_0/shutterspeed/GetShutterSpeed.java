/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.Service;

public interface GetShutterSpeed extends Service {
    public int getShutterSpeed(GetShutterSpeedCallback callback);
}
