package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the setBeepMode result.
 */
public interface SetBeepModeCallback extends CallbackHandler {

    /**
   * Callback function.
   */
    void returnCb(int beepMode);
}
