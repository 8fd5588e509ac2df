/*
 * Single-method CallbackHandler; returnCb receives one String named currentMode.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetFlashModeCallback extends CallbackHandler {

    /** get flash mode. */
    void returnCb(String currentMode);

}
