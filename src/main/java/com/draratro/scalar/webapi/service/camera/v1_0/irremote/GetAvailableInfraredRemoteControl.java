package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableInfraredRemoteControl; the answer goes to the callback.
 */
public interface GetAvailableInfraredRemoteControl extends Service {
    public int getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback);
}
