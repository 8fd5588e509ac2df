package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setSceneSelection; returnCb carries no value, only that the call came back.
 */
public interface SetSceneSelectionCallback extends CallbackHandler {

    void returnCb();
}
