/*
 * Callback type for getSceneSelection, which delivers the current setting through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;

/**
 * Receives the result of getSceneSelection.
 */
public interface GetSceneSelectionCallback extends CallbackHandler {

    /**
     * The setting arrives as a single struct from common.struct.
     */
    void returnCb(SceneSelectionParams sceneSelectionParams);
}
