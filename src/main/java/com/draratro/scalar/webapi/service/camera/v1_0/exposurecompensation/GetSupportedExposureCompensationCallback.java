/*
 * Extends CallbackHandler; returnCb receives three int arrays, candidate, minIndex and maxIndex,
 * and the interface itself enforces no relation between their lengths.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedExposureCompensationCallback extends CallbackHandler {

    /** get Supported Exposure Compensation. */
    void returnCb(
            int[] candidate,
            int[] minIndex,
            int[] maxIndex);

}
