package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;

/**
 * Callback function used when processing the getSupportedColorSetting result.
 */
public interface GetSupportedColorSettingCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param params Result parameter.
     */
    void returnCb(ColorSettingSupportedParams params);
}
