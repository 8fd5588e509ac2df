package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setFocusMode.
 */
public interface SetFocusModeCallback extends CallbackHandler {

    void returnCb(int returnCode);
}
