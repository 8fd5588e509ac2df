package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the setAutoPowerOff result.
 */
public interface SetAutoPowerOffCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
