/*
 * Declares a Service whose one method takes a StillQualityParams structure from the common struct
 * package plus a callback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;

public interface SetStillQuality extends Service {
    public int setStillQuality(StillQualityParams stillQuality, SetStillQualityCallback callback);
}
