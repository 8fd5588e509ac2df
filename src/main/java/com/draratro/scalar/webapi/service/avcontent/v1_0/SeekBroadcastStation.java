package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekMethod;

/**
 * Interface for method seekBroadcastStation
 * <pre>Seek broadcasting station.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SeekBroadcastStation extends Service {

    /**
     * Seek broadcasting station.
     * (Version 1.0)
     * @param method
     *            Required:true
     * @param callback
     *            Implementation of {@link SeekBroadcastStationCallback}
     */
    int seekBroadcastStation(final SeekMethod method, SeekBroadcastStationCallback callback);

}
