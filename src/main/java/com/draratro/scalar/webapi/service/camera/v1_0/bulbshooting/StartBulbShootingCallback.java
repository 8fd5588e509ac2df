package com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the startBulbShooting result.
 */
public interface StartBulbShootingCallback extends CallbackHandler {

    /**
     * Callback function.
     */
    void returnCb();
}
