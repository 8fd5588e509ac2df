package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method getPlayingContentInfo
 * <pre>Get information about the content which is designated to in Playback Mode.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetPlayingContentInfo extends Service {

    /**
     * Get information about the content which is designated to in Playback Mode.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link GetPlayingContentInfoCallback}
     */
    int getPlayingContentInfo(GetPlayingContentInfoCallback callback);

}
