package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;

public class CameraClient extends OrbClient {

    /**
     * Gets events from the camera using the v1.8 callback, without an explicit timeout.
     *
     * @param longPollingFlag whether the request should use long polling
     * @param params callback that receives the result
     * @return error information
     */
    public Status getEvent(boolean longPollingFlag,
                           com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback params) {
        // Integer.MIN_VALUE fills the timeout argument of the three-argument overload, so this
        // call sets no explicit timeout of its own.
        return getEvent(longPollingFlag, params, Integer.MIN_VALUE);
    }

}
