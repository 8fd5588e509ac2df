/*
 * Extends CallbackHandler with a returnCb method whose one argument is a
 * StillQualitySupportedParams object passed to the implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;

public interface GetSupportedStillQualityCallback extends CallbackHandler {
    void returnCb(StillQualitySupportedParams params);
}
