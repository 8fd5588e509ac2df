package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;

/**
 * Callback function used when processing the getSupportedAutoPowerOff result.
 */
public interface GetSupportedAutoPowerOffCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param autoPowerOffSupportedParams Auto power off parameter candidates when the camera is viewed as the multi-purpose camera.
     */
    void returnCb(AutoPowerOffSupportedParams autoPowerOffSupportedParams);
}
