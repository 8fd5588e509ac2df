/*
 * Callback whose returnCb receives a single PlayingError from the v1_1 common struct package.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.PlayingError;

public interface RequestToNotifyPlayingErrorCallback extends Callbacks {
    void returnCb(PlayingError playingError);
}
