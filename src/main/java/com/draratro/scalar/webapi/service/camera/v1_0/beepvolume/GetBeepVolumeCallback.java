package com.draratro.scalar.webapi.service.camera.v1_0.beepvolume;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;

/**
 * Callback function used when processing the getBeepVolume result.
 */
public interface GetBeepVolumeCallback extends CallbackHandler {

    /**
     * Callback function.
     * @param beepVolumeParams Beep volume setting.
     */
    void returnCb(BeepVolumeParams beepVolumeParams);
}
