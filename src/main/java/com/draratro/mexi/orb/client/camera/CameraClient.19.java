package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;

public class CameraClient extends OrbClient {

	/**
	 * Fully qualified because the simple name GetEventCallback refers to the imported v1_0 type.
	 */
	public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback) {
        return this.getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }
}
