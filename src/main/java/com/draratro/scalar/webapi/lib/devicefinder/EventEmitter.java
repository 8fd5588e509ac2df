/*
 * Receives discovery results: a device found, a device lost by uuid, or a send failure.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

public interface EventEmitter {
    void onDiscovered(DeviceInfo deviceInfo);

    void onFailedToSend(String message);

    void onLost(String uuid);
}
