package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackModeSettingsInfo;

/**
 * Callback for GetPlaybackModeSettings; returnCb delivers PlaybackModeSettingsInfo entries as an
 * array for the requested PlaybackModeTarget.
 */
public interface GetPlaybackModeSettingsCallback extends Callbacks {

    /**
     * GetPlaybackModeSettingsCallback.
     *
     * @param settingsInfo
     *            Array with elements of {@link PlaybackModeSettingsInfo}
     */
    void returnCb(PlaybackModeSettingsInfo[] settingsInfo);
}
