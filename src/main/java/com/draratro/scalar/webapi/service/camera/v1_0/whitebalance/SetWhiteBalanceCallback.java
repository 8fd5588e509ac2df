/*
 * Callback contract whose returnCb hands back a single int named colorTemperature.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setWhiteBalance.
 */
public interface SetWhiteBalanceCallback extends CallbackHandler {

    void returnCb(int colorTemperature);
}
