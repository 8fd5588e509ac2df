package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getInfraredRemoteControl; the answer goes to the callback.
 */
public interface GetInfraredRemoteControl extends Service {
    public int getInfraredRemoteControl(GetInfraredRemoteControlCallback callback);
}
