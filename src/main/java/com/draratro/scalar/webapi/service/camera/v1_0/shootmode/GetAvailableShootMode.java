package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableShootMode; the answer goes to the callback.
 */
public interface GetAvailableShootMode extends Service {
    public int getAvailableShootMode(GetAvailableShootModeCallback callback);
}
