package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getFocusMode.
 */
public interface GetFocusModeCallback extends CallbackHandler {

    void returnCb(String value);
}
