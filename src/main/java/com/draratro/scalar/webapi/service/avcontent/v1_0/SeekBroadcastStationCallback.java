/*
 * Callback for SeekBroadcastStation.seekBroadcastStation; returnCb takes no arguments and carries
 * no data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SeekBroadcastStationCallback extends Callbacks {

    /**
     * SeekBroadcastStationCallback.
     *
     */
    void returnCb();
}
