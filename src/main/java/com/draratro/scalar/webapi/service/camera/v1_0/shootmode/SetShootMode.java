package com.draratro.scalar.webapi.service.camera.v1_0.shootmode;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setShootMode; the answer goes to the callback.
 */
public interface SetShootMode extends Service {
    public int setShootMode(String shootMode, SetShootModeCallback callback);
}
