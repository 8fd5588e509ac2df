package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;

/**
 * Callback function used when processing the getAvailableBeepVolume result.
 */
public interface GetAvailableBeepVolumeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param beepVolumeAvailableParams Available beep volume when the camera is viewed as a slave camera.
     */
    void returnCb(BeepVolumeAvailableParams beepVolumeAvailableParams);
}
