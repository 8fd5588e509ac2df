package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setZoomSetting; returnCb carries no value, only that the call came back.
 */
public interface SetZoomSettingCallback extends CallbackHandler {

    void returnCb();
}
