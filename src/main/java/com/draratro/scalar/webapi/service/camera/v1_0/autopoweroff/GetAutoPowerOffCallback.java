package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;

/**
 * Callback function used when processing the getAutoPowerOff result.
 */
public interface GetAutoPowerOffCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param autoPowerOffParams Auto power off parameter.
     */
    void returnCb(AutoPowerOffParams autoPowerOffParams);
}
