/*
 * Extends CallbackHandler; returnCb receives a single shutter speed string as its argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetShutterSpeedCallback extends CallbackHandler {
    void returnCb(String currentShutterSpeed);
}
