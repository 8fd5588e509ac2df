/*
 * Callback for getSupportedSelfTimer, which receives the supported self timer values.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedSelfTimer.
 */
public interface GetSupportedSelfTimerCallback extends CallbackHandler {

    /**
     * The values arrive together as one int array.
     */
    void returnCb(int[] values);
}
