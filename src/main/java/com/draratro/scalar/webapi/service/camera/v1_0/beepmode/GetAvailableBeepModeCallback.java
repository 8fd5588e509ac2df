package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the getAvailableBeepMode result.
 */
public interface GetAvailableBeepModeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param beepMode Operation beep setting.
     * @param candidate Available beep mode when the camera is viewed as a slave camera.
     */
    void returnCb(String beepMode, String[] candidate);
}
