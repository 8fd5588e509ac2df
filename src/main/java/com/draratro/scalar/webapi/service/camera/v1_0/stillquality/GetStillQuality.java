/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillquality;

import com.draratro.mexi.webapi.Service;

public interface GetStillQuality extends Service {
    public int getStillQuality(GetStillQualityCallback callback);
}
