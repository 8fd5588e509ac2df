/*
 * Callback contract whose returnCb gets the supported view angles as a plain int array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedViewAngle.
 */
public interface GetSupportedViewAngleCallback extends CallbackHandler {

    void returnCb(int[] viewAngleCandidates);
}
