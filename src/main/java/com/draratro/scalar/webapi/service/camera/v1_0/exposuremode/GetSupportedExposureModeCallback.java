/*
 * Declares one returnCb on CallbackHandler that receives a String array named modeCandidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedExposureModeCallback extends CallbackHandler {

    /** get Supported ExposureMode. */
    void returnCb(String[] modeCandidate);

}
