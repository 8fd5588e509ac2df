package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the getSupportedBeepMode result.
 */
public interface GetSupportedBeepModeCallback extends CallbackHandler {

    /**
   * Callback function.
   * @param candidate Available beep mode when the camera is viewed as the multi-purpose camera.
   */
    void returnCb(String[] candidate);
}
