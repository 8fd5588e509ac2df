package com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the stopBulbShooting result.
 */
public interface StopBulbShootingCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
