package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PresetInfo;

/**
 * Interface for method presetBroadcastStation
 * <pre>Adds/removes a station from a preset list.
 * The tuner mode which is specified by Broadcast/SetTunerSettings
 * should be same as preset list category.
 * e.g. even if D-TV(DVB-C) is specified in "ps" field,
 * SetTunerSettings should already specify DVB-C at the time.</pre>
 * <pre>Version:1.0</pre>
 */
public interface PresetBroadcastStation extends Service {

    /**
     * Adds/removes a station from a preset list.
     * The tuner mode which is specified by Broadcast/SetTunerSettings
     * should be same as preset list category.
     * e.g. even if D-TV(DVB-C) is specified in "ps" field,
     * SetTunerSettings should already specify DVB-C at the time.
     * (Version 1.0)
     * @param info
     *            Required:true
     * @param callback
     *            Implementation of {@link PresetBroadcastStationCallback}
     */
    int presetBroadcastStation(final PresetInfo info, PresetBroadcastStationCallback callback);

}
