/*
 * Extends CallbackHandler; returnCb takes a String currentMode and then a String array
 * modeCandidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableFlashModeCallback extends CallbackHandler {

    /** get available flash mode. */
    void returnCb(
            String currentMode,
            String[] modeCandidate);

}
