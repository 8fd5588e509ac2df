/*
 * Callback type for the supported highlight scene face setting query. The caller hands an
 * implementation over with the request and reads the answer in returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingSupportedParams;

/**
 * Receives the result of getSupportedHighlightSceneFaceSetting.
 */
public interface GetSupportedHighlightSceneFaceSettingCallback extends CallbackHandler {

    /**
     * The answer arrives as one struct from the shared common.struct package.
     */
    void returnCb(HighlightSceneFaceSettingSupportedParams highlightSceneFaceSettingSupportedParams);
}
