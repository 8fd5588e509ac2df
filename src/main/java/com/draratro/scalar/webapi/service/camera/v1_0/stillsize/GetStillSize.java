/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.stillsize;

import com.draratro.mexi.webapi.Service;

public interface GetStillSize extends Service {
    public int getStillSize(GetStillSizeCallback callback);
}
