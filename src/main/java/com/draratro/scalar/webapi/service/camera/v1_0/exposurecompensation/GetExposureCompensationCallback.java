/*
 * A CallbackHandler whose lone returnCb passes a single int, named index, to implementers.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetExposureCompensationCallback extends CallbackHandler {

    /** get ExposureCompensation. */
    void returnCb(int index);

}
