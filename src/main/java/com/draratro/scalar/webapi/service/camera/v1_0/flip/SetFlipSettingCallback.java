/*
 * Adds a parameterless void returnCb to CallbackHandler and nothing else.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetFlipSettingCallback extends CallbackHandler {

    /** set flip setting. */
    void returnCb();

}
