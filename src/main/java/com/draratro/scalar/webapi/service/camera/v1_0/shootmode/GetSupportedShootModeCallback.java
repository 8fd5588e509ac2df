/*
 * Extends CallbackHandler; returnCb receives one string array of shoot mode candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedShootModeCallback extends CallbackHandler {
    void returnCb(String[] shootModeCandidates);
}
