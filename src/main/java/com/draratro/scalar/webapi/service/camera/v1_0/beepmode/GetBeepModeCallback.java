package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the getBeepMode result.
 */
public interface GetBeepModeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param beepMode Operation beep setting.
     */
    void returnCb(String beepMode);
}
