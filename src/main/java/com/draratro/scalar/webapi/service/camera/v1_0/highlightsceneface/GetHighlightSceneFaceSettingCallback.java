/*
 * Declares the callback for getHighlightSceneFaceSetting, which receives the setting wrapped in a
 * HighlightSceneFaceSettingParams object rather than as a bare string.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;

/**
 * Receives the result of getHighlightSceneFaceSetting.
 */
public interface GetHighlightSceneFaceSettingCallback extends CallbackHandler {

    void returnCb(HighlightSceneFaceSettingParams highlightSceneFaceSettingParams);
}
