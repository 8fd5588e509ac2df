package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getApplicationInfo; the answer goes to the callback.
 */
public interface GetApplicationInfo extends Service {
    public int getApplicationInfo(GetApplicationInfoCallback callback);
}
