package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;

/**
 * Callback function used when processing the getAvailableColorSetting result.
 */
public interface GetAvailableColorSettingCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param params Result parameter.
     */
    void returnCb(ColorSettingAvailableParams params);
}
