package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;

public class CameraClient extends OrbClient {
    /**
     * Two-argument form; every call goes through the three-argument getEvent overload.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback) {
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }
}
