/*
 * Callback type for getSupportedSceneSelection. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.sceneselection;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;

/**
 * Receives the result of getSupportedSceneSelection.
 */
public interface GetSupportedSceneSelectionCallback extends CallbackHandler {

    /**
     * The answer arrives as one struct, whose fields are defined in common.struct.
     */
    void returnCb(SceneSelectionSupportedParams sceneSelectionSupportedParams);
}
