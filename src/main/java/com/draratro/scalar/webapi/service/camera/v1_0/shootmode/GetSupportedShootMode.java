package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedShootMode; the answer goes to the callback.
 */
public interface GetSupportedShootMode extends Service {
    public int getSupportedShootMode(GetSupportedShootModeCallback cb);
}
