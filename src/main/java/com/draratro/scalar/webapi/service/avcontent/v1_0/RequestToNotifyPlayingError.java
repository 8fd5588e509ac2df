package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayingErrorRequest;

/**
 * Interface for method requestToNotifyPlayingError
 * <pre>Set whether or not to make notification request for Content Playback
 * occurred in Playback Mode.
 * If already requested, obtain request details.</pre>
 * <pre>Version:1.0</pre>
 */
public interface RequestToNotifyPlayingError extends Service {

    /**
     * Set whether or not to make notification request for Content Playback
     * occurred in Playback Mode.
     * If already requested, obtain request details.
     * (Version 1.0)
     * @param req
     *            Required:false
     * @param callback
     *            Implementation of {@link RequestToNotifyPlayingErrorCallback}
     */
    int requestToNotifyPlayingError(final PlayingErrorRequest req, RequestToNotifyPlayingErrorCallback callback);

}
