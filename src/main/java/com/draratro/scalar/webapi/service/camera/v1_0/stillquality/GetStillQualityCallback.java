/*
 * Extends CallbackHandler with one returnCb method that takes a StillQualityParams object as its
 * only value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;

public interface GetStillQualityCallback extends CallbackHandler {
    void returnCb(StillQualityParams params);
}
