/*
 * Extends CallbackHandler; returnCb receives a single int argument named rc.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetShutterSpeedCallback extends CallbackHandler {
    void returnCb(int rc);
}
