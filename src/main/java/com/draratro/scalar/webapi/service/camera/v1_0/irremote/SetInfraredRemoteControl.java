/*
 * Request side of setting the infrared remote control. The caller supplies the new params and the
 * callback that will get the outcome.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;

/**
 * Sends setInfraredRemoteControl; the answer goes to the callback.
 */
public interface SetInfraredRemoteControl extends Service {
    /**
     * The new setting goes out as a struct from common.struct. The outcome arrives through the
     * callback, apart from the int returned here.
     */
    public int setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, SetInfraredRemoteControlCallback callback);
}
