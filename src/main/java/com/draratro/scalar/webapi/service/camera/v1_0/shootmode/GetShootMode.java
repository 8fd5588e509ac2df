package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getShootMode; the answer goes to the callback.
 */
public interface GetShootMode extends Service {
    public int getShootMode(GetShootModeCallback cb);
}
