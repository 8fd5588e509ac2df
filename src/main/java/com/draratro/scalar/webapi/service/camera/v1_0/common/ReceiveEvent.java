package com.draratro.scalar.webapi.service.camera.v1_0.common;

import com.draratro.mexi.webapi.Service;

/**
 * Sends receiveEvent; the answer goes to the callback.
 */
public interface ReceiveEvent extends Service {
    public int receiveEvent(boolean longPollingFlag, ReceiveEventCallback callback);
}
