/*
 * Extends CallbackHandler with returnCb taking a String currentMode followed by a String array of
 * candidates, in that order.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableExposureModeCallback extends CallbackHandler {

    /** get Available ExposureMode. */
    void returnCb(
            String currentMode,
            String[] candidate);

}
