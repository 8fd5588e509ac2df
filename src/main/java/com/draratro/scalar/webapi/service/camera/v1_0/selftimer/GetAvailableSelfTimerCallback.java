/*
 * Callback for getAvailableSelfTimer. Its values are ints, not strings or structs.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailableSelfTimer.
 */
public interface GetAvailableSelfTimerCallback extends CallbackHandler {

    /**
     * Gets the current self timer value and the array of available values together.
     */
    void returnCb(int currentselftimer, int[] selftimer);
}
