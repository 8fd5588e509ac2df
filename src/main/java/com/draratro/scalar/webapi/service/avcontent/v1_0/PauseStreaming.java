package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method pauseStreaming
 * <pre>Pauses video content streaming which is currently playing.</pre>
 * <pre>Version:1.0</pre>
 */
public interface PauseStreaming extends Service {

    /**
     * Pauses video content streaming which is currently playing.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link PauseStreamingCallback}
     */
    int pauseStreaming(PauseStreamingCallback callback);

}
