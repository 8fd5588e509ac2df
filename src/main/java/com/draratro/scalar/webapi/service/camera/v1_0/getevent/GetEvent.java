package com.draratro.scalar.webapi.service.camera.v1_0.getevent;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getEvent; the answer goes to the callback.
 */
public interface GetEvent extends Service {
    public int getEvent(boolean longPollingFlag, GetEventCallback callback);
}
