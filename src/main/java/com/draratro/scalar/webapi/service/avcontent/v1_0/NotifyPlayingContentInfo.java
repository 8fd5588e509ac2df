package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method setPlayingContentInfoHandler
 * <pre>setPlayingContentInfoHandler</pre>
 * <pre>Version:1.0</pre>
 */
public interface NotifyPlayingContentInfo extends Service {

    /**
     * setPlayingContentInfoHandler
     * (Version 1.0)
     * @param playingContentInfoHandler
     *            implementation of PlayingContentInfoHandler
     */
    void setPlayingContentInfoHandler(PlayingContentInfoHandler playingContentInfoHandler);
}
