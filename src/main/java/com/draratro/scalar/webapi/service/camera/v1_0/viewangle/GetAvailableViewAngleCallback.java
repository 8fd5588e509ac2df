/*
 * Callback contract whose returnCb gets the current view angle and the array of available ones
 * together.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailableViewAngle.
 */
public interface GetAvailableViewAngleCallback extends CallbackHandler {

    void returnCb(int current, int[] available);
}
