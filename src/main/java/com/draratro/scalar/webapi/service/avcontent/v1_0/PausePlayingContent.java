package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method pausePlayingContent
 * <pre>Pauses a video content which is currently playing in Playback Mode.</pre>
 * <pre>Version:1.0</pre>
 */
public interface PausePlayingContent extends Service {

    /**
     * Pauses a video content which is currently playing in Playback Mode.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link PausePlayingContentCallback}
     */
    int pausePlayingContent(PausePlayingContentCallback callback);

}
