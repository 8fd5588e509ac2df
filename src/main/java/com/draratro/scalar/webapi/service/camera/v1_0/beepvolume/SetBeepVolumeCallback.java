package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the setBeepVolume result.
 */
public interface SetBeepVolumeCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
