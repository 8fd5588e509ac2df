/*
 * Extends CallbackHandler; returnCb receives the current shutter speed string and a string array
 * of candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableShutterSpeedCallback extends CallbackHandler {
    void returnCb(String currentShutterSpeed, String[] shutterSpeedCandidates);
}
