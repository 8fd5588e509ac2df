/*
 * Extends CallbackHandler; returnCb receives one string array of shutter speed candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedShutterSpeedCallback extends CallbackHandler {
    void returnCb(String[] shutterSpeedCandidates);
}
