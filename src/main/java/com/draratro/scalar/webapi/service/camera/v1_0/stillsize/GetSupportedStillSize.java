/*
 * Declares a Service whose one method takes a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedStillSize extends Service {
    public int getSupportedStillSize(GetSupportedStillSizeCallback callback);
}
