package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;

/**
 * Callback function used when processing the getColorSetting result.
 */
public interface GetColorSettingCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param params Result parameter.
     */
    void returnCb(ColorSettingParams params);
}
