/*
 * Callback type passed to RequestToNotifyPlayingError.requestToNotifyPlayingError, whose request
 * argument is marked not required; returnCb takes one PlayingError object.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayingError;

public interface RequestToNotifyPlayingErrorCallback extends Callbacks {

    /**
     * RequestToNotifyPlayingErrorCallback.
     *
     * @param error
     *            Object of {@link PlayingError}
     */
    void returnCb(PlayingError error);
}
