package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;

/**
 * Callback function used when processing the getAvailableAutoPowerOff result.
 */
public interface GetAvailableAutoPowerOffCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param autoPowerOffAvailableParams Auto power off parameter candidates when the camera is viewed as a slave camera.
     */
    void returnCb(AutoPowerOffAvailableParams autoPowerOffAvailableParams);
}
