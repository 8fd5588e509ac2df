/*
 * Extends CallbackHandler; returnCb receives one shoot mode string plus a string array of
 * candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableShootModeCallback extends CallbackHandler {
    void returnCb(String currentShootMode, String[] availableShootModeCandidates);
}
