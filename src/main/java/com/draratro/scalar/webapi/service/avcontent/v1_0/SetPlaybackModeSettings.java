/*
 * Declares a Service operation that takes a PlaybackModeSettingsValue together with a
 * SetPlaybackModeSettingsCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackModeSettingsValue;

public interface SetPlaybackModeSettings extends Service {
    int setPlaybackModeSettings(PlaybackModeSettingsValue playbackModeSettingsValue, SetPlaybackModeSettingsCallback setPlaybackModeSettingsCallback);
}
