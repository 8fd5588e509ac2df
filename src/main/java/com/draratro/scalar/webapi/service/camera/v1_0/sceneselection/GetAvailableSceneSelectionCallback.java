/*
 * Callback type for getAvailableSceneSelection. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;

/**
 * Receives the result of getAvailableSceneSelection.
 */
public interface GetAvailableSceneSelectionCallback extends CallbackHandler {

    /**
     * One struct from common.struct carries the answer; its fields are defined in that package.
     */
    void returnCb(SceneSelectionAvailableParams sceneSelectionAvailableParams);
}
