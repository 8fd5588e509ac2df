package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the setColorSetting result.
 */
public interface SetColorSettingCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
