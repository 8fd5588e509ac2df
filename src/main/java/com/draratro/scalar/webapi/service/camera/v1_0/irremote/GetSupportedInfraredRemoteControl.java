package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedInfraredRemoteControl; the answer goes to the callback.
 */
public interface GetSupportedInfraredRemoteControl extends Service {
    public int getSupportedInfraredRemoteControl(GetSupportedInfraredRemoteControlCallback cb);
}
