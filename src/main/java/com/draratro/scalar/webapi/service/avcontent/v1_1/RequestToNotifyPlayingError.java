/*
 * Declares requestToNotifyPlayingError, taking a PlayingErrorRequest and a callback whose returnCb
 * accepts a PlayingError; the method returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.PlayingErrorRequest;

public interface RequestToNotifyPlayingError extends Service {
    int requestToNotifyPlayingError(PlayingErrorRequest playingErrorRequest, RequestToNotifyPlayingErrorCallback requestToNotifyPlayingErrorCallback);
}
