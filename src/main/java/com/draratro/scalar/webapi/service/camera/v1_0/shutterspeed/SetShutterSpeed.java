/*
 * Declares a Service whose one method takes the value as a String plus a callback, returning an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.Service;

public interface SetShutterSpeed extends Service {
    public int setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback callback);
}
