/*
 * Declares a CallbackHandler whose lone returnCb takes one int, index.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetFlashModeCallback extends CallbackHandler {

    /** set flash mode. */
    void returnCb(int index);

}
