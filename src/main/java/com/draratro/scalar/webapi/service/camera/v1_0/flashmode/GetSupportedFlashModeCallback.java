/*
 * CallbackHandler subtype declaring only returnCb, which takes a String array modeCandidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedFlashModeCallback extends CallbackHandler {

    /** get supported flash mode. */
    void returnCb(String[] modeCandidate);

}
