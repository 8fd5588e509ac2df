package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of stopMovieRec.
 */
public interface StopMovieRecCallback extends CallbackHandler {

    void returnCb(String thumbnailUrl);
}
