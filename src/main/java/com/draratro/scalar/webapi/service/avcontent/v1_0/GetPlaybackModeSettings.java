package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackModeTarget;

/**
 * Interface for method getPlaybackModeSettings
 * <pre>Get current display settings for each display mode. Be able to get settings
 * also for non-current modes of playback.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetPlaybackModeSettings extends Service {

    /**
     * Get current display settings for each display mode. Be able to get settings
     * also for non-current modes of playback.
     * (Version 1.0)
     * @param target
     *            Display mode to be fetched.
     *            Required:true
     * @param callback
     *            Implementation of {@link GetPlaybackModeSettingsCallback}
     */
    int getPlaybackModeSettings(final PlaybackModeTarget target, GetPlaybackModeSettingsCallback callback);

}
