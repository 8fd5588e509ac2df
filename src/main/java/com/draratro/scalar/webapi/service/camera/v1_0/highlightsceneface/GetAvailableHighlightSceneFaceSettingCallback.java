/*
 * Declares the callback for getAvailableHighlightSceneFaceSetting, which receives the current
 * setting and its candidates bundled in one HighlightSceneFaceSettingAvailableParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;

/**
 * Receives the result of getAvailableHighlightSceneFaceSetting.
 */
public interface GetAvailableHighlightSceneFaceSettingCallback extends CallbackHandler {

    void returnCb(HighlightSceneFaceSettingAvailableParams highlightSceneFaceSettingAvailableParams);
}
