package com.draratro.scalar.webapi.service.camera.v1_0.recmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of startRecMode.
 */
public interface StartRecModeCallback extends CallbackHandler {

    void returnCb(int result);
}
