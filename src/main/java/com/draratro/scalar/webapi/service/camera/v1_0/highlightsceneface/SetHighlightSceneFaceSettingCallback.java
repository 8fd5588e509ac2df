package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setHighlightSceneFaceSetting; returnCb carries no value, only that the call came back.
 */
public interface SetHighlightSceneFaceSettingCallback extends CallbackHandler {

    void returnCb();
}
